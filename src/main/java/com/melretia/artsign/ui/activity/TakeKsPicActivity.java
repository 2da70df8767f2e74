/*
 * Runs a full-screen camera screen that takes one of four kinds of photo, chosen by the "type"
 * intent extra, and shows a matching title, guide overlay and tip dialog. A finished capture is
 * handed to PicResultActivity through its static setter, and that screen is opened with the same
 * type. A photo can also be picked from the gallery (request code 2); its file path goes to
 * PicResultActivity as "imgFileUrl". The camera opens in onResume and closes in onPause. Three of
 * the four types post their tip dialog 300 ms later on a shared Handler, and onDestroy clears that
 * Handler and any dialog still showing.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseActivity;
import com.melretia.artsign.ui.view.HoldIdPicDialog;
import com.melretia.artsign.ui.view.LkzPicDialog;
import com.melretia.artsign.ui.view.PhotoDialogItemView;
import com.melretia.artsign.ui.view.PhotoTitleDialog;
import com.melretia.artsign.utils.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 通过Intent传入type
 */
public class TakeKsPicActivity extends BaseActivity {


    @BindView(R.id.camera_view)
    CameraView cameraView;//摄像头

    @BindView(R.id.img_ks)
    ImageView imgKs;//虚拟头
    @BindView(R.id.img_id)
    ImageView imgId;//虚拟身份证

    @BindView(R.id.tv_title)
    TextView tvTitle; //标题

    /**
     * Read once from the intent before initCamera, which picks the UI from it; it is also
     * forwarded to PicResultActivity.
     */
    private String type;

    @BindView(R.id.camera)
    ImageView camera;
    private PhotoTitleDialog photoTitleDialog;
    private LkzPicDialog lkzPicDialog;
    private HoldIdPicDialog holdIdPicDialog;
    /**
     * Shared by the delayed dialog posts; onDestroy removes its pending callbacks so no dialog is
     * built for a finished activity.
     */
    private final Handler handler = new Handler();

    /**
     * Static reference to the live activity, set in onCreate after binding and cleared in
     * onDestroy.
     */
    public static TakeKsPicActivity instance;
    //提示文本
    private String[] textData = new String[]{"白色背景，对焦清晰", "眼睛直视镜头", "将头部对准红色提示框"};

    //提示图标
    private int[] icons = new int[]{R.drawable.ks_pic_tip_background, R.drawable.ks_pic_tip_eyes, R.drawable.ks_pic_tip_head};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //一定要在setContentView之前调用，不然会闪退
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //5.0以上
            requestWindowFeature( Window.FEATURE_NO_TITLE );
            Window window = getWindow();
            window.addFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN );
        }

        super.onCreate(savedInstanceState);

        //设置动画
        setAnimalType(Animal_right);

        setContentView(R.layout.activity_take_ks_pic);
        // Binding must come before readTypeFromIntent and initCamera, because initCamera touches
        // cameraView, tvTitle and the overlay images.
        ButterKnife.bind(this);
        instance = this;

        //读取type
        readTypeFromIntent();

        //初始化相机
        initCamera();

    }

    /**
     * A tap on the preview triggers autofocus, capture is in picture mode with no shutter sound,
     * and device orientation is ignored; then the type-specific title, overlay and dialog are set
     * up.
     */
    private void initCamera() {
        cameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        cameraView.setMode(Mode.PICTURE);

        cameraView.setPlaySounds(false);
        cameraView.setUseDeviceOrientation(false);

        //填充数据
        switch (type) {
            // A type matching no case leaves the title, overlays and dialogs untouched.
            case "考生照片":
                showKsPicDialog();
                break;
            case "身份证照片":
                showIdPicUi();
                break;
            case "统考证照片":
                showLkzPicDialog();
                break;
            case "手持身份证照片":
                showHoldIdPicDialog();
                break;
        }
        cameraView.setLifecycleOwner(this);
        // Listener attached once here; it restores the capture button and routes results.
        cameraView.addCameraListener(new CameraPictureListener());
    }

    private void readTypeFromIntent() {
        type = getIntent().getStringExtra("type");
    }

    /**
     * Builds one row per tip, pairing textData[i] with icons[i] by index; both arrays hold three
     * entries, so three rows.
     */
    private List<View> getCustomView() {
        List<View> views = new ArrayList<>();

        for (int i = 0; i < textData.length; i++) {
            PhotoDialogItemView itemView = new PhotoDialogItemView(this);
            itemView.setData(textData[i], icons[i]);

            views.add(itemView);
        }
        return views;
    }

    private void showHoldIdPicDialog() {

        tvTitle.setText("手持身份证拍摄");
        // Deferred by 300 ms on the shared handler; if the activity is destroyed first, the
        // callback is removed unposted.
        handler.postDelayed(() -> {
            holdIdPicDialog = new HoldIdPicDialog(this, R.style.pic_tip_dialog);
            holdIdPicDialog.show();
        }, 300);

    }

    private void showIdPicUi() {
        tvTitle.setText("身份证拍摄");
        imgId.setVisibility(View.VISIBLE);
    }

    private void showKsPicDialog() {
        tvTitle.setText("考生照片拍摄");
        imgKs.setVisibility(View.VISIBLE);

        handler.postDelayed(() -> {
            photoTitleDialog = new PhotoTitleDialog(this, R.style.pic_tip_dialog);
            //设置适配器
            photoTitleDialog.setAdapter(getCustomView());
            photoTitleDialog.show();
        }, 300);

    }

    private void showLkzPicDialog() {

        // Although posted before the title is set, the delayed dialog appears after the title
        // change.
        handler.postDelayed(() -> {
            lkzPicDialog = new LkzPicDialog(this, R.style.pic_tip_dialog);
            lkzPicDialog.show();
        }, 300);
        tvTitle.setText("统考证拍摄");
    }

    public void showStoragePermissionDenied() {
        showToast("存储权限被拒绝,无法打开相册");

    }

    public void openGallery() {
        pickImage();
    }

    /**
     * Opens a gallery picker limited to images; request code 2 is the one onActivityResult checks.
     */
    private void pickImage() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }


    @OnClick({R.id.cancel, R.id.camera_front, R.id.camera, R.id.permission})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                onBackPressed();
                break;
            case R.id.camera_front:
                cameraView.toggleFacing();
                break;
            case R.id.camera:
                // Disabled before capture to block repeated shots. onPictureTaken or onCameraError
                // turns it back on.
                camera.setEnabled(false);
                // If a capture is already running, the button stays disabled and that capture's
                // callback re-enables it.
                if (cameraView.isTakingPicture()) {
                    return;
                }
                cameraView.takePicture();

                break;
            case R.id.permission:
                // Permission checking and the gallery follow-up are handled by
                // TakeKsPicPermissions.
                TakeKsPicPermissions.requestStoragePermissionWithCheck(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 2 is handled; a cancelled pick does nothing.
        if (requestCode == 2 && resultCode == RESULT_OK) {

            // The picked content URI is turned into a file path by AppHelper before being passed
            // on with the type.
            String filePath = AppHelper.getFilePath(this, data.getData());
            Intent intent = new Intent(this, PicResultActivity.class);
            intent.putExtra("imgFileUrl", filePath);
            intent.putExtra("type", type);
            startActivityByVersion(intent, Animal_right);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with close in onPause, so the camera is held only while the screen is in the
        // foreground.
        cameraView.open();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.close();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera, drops pending dialog posts, dismisses any dialog still showing,
        // then clears the static instance.
        cameraView.destroy();
        handler.removeCallbacksAndMessages(null);
        if (holdIdPicDialog != null && holdIdPicDialog.isShowing()) {
            holdIdPicDialog.dismiss();
        }
        if (photoTitleDialog != null && photoTitleDialog.isShowing()) {
            photoTitleDialog.dismiss();
        }
        if (lkzPicDialog != null && lkzPicDialog.isShowing()) {
            lkzPicDialog.dismiss();
        }
        instance = null;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        TakeKsPicPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Both callbacks re-enable the capture button disabled in onViewClicked, so it is never left
     * disabled after a capture ends.
     */
    private class CameraPictureListener extends CameraListener {

        @Override
        public void onPictureTaken(@NonNull PictureResult result) {
            camera.setEnabled(true);
            // The picture goes through a static setter rather than the intent, which carries only
            // the type.
            PicResultActivity.setPicResultPhoto(result);
            Intent intent = new Intent(TakeKsPicActivity.this, PicResultActivity.class);
            intent.putExtra("type", type);
            startActivityByVersion(intent, Animal_right);
        }

        @Override
        public void onCameraError(@NonNull CameraException exception) {
            camera.setEnabled(true);
        }

    }
}
