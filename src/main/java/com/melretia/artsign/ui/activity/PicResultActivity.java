/*
 * Shows one photo for review and uploads it for the photo kind named by the "type" extra. onCreate
 * picks the source. Without an "imgUrl" extra, it uses the static PictureResult set through
 * setPicResultPhoto or a local file path ("imgFileUrl"). With one, it shows a remote image
 * read-only with a retake button. Confirming the enroll dialog runs submitImage, which hands a
 * file to UploadFilePresenter, and the reply arrives in showMessage. For "身份证照片" the uploaded file
 * then goes to the OCR presenter, whose showCodeStart or showCodeEnd ends the flow; every path
 * finishes in returnResult, which posts the result on EventBus and leaves.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.otaliastudios.cameraview.PictureResult;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.presenter.flow.BaiduOcrPresenter;
import com.melretia.artsign.presenter.flow.UploadFilePresenter;
import com.melretia.artsign.presenter.view.CodeView;
import com.melretia.artsign.presenter.view.MessageView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.utils.AppHelper;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.CameraUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PicResultActivity extends BaseStatusActivity
        implements MessageView, CodeView, CustomBottomButton.BottomBtnClickListener {

    @BindView(R.id.img_show)
    ImageView imgShow;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.bottom_btn)
    CustomBottomButton bottomBtn;

    /**
     * Photo kind from the "type" extra. It selects the upload endpoint, title and tip in onCreate,
     * the caching in setImg and the OCR step in showMessage, and it is posted back as the result
     * message. It must be non-null, since onCreate switches on it.
     */
    private String type;

    /**
     * True when no "imgUrl" extra was passed, so the image comes from the static photo or a local
     * file and can be uploaded; false means a remote image that is only shown.
     */
    private boolean isFile;
    private UploadFilePresenter dataPresenter;
    private BaiduOcrPresenter presenter;
    /**
     * Stays empty when type matches none of the four cases in onCreate.
     */
    private String uploadUrl = "";
    private String tipMessage;
    private String imgFileUrl;
    /**
     * Path of the file last sent for upload; showMessage starts OCR only when it is set.
     */
    private String uploadFilePath;
    private EnrollDialog enrollDialog;
    /**
     * Set through the toBitmap callback in onCreate, so submitImage uploads the camera photo only
     * once that callback has delivered a bitmap.
     */
    private Bitmap photoBitmap;
    /**
     * Upload reply text kept by showMessage and forwarded in the EventBus entry.
     */
    private String strRes;

    /**
     * Static so the camera screen can hand over a PictureResult without putting it in the Intent;
     * onDestroy clears it.
     */
    private static PictureResult photo;

    /**
     * Loads imgUrl as a bitmap with Glide, resizes imgShow through fitImageToWidth, then displays
     * the bitmap; used for both local paths and remote URLs.
     */
    private void setImg(String imgUrl) {
        Glide.with(PicResultActivity.this).
                asBitmap()
                .load(imgUrl);

        // Examinee photos are cached on disk and skip the memory cache; the other kinds use
        // Glide's defaults.
        if (type.equals("考生照片")) {
            Glide.with(this)
                    .asBitmap()
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                int with = resource.getWidth();
                                int height = resource.getHeight();

                                fitImageToWidth(with,height);

                                imgShow.setImageBitmap(resource);
                            }
                        }
                    });
        } else {
            Glide.with(PicResultActivity.this)
                    .asBitmap()
                    .load(imgUrl)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            if (resource != null) {
                                int with = resource.getWidth();
                                int height = resource.getHeight();

                                fitImageToWidth(with,height);

                                imgShow.setImageBitmap(resource);
                            }
                        }
                    });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, Color.WHITE);
        setContentView(R.layout.activity_pic_result);
        ButterKnife.bind(this);
        dataPresenter = new UploadFilePresenter();
        dataPresenter.setView(this);
        presenter = new BaiduOcrPresenter();
        presenter.setView(this);

        bottomBtn.setBtnEnable(true);
        bottomBtn.setBtnClickListener(this);
        toolbar.setCloseListener(this);

        // A missing "imgUrl" selects local mode, which decides below which bottom bar is shown and
        // how the image is loaded.
        isFile = getIntent().getStringExtra("imgUrl")==null;
        imgFileUrl = getIntent().getStringExtra("imgFileUrl");
        type = getIntent().getStringExtra("type");
        // Local mode shows the back and enroll bar (rl_bottom) and hides the retake button; remote
        // mode does the opposite.
        if (isFile) {
            rlBottom.setVisibility(View.VISIBLE);
            bottomBtn.setVisibility(View.GONE);
            // With neither a camera photo nor a file path there is nothing to show or upload, so
            // the screen closes before the switch runs.
            if (photo == null&&imgFileUrl==null) {
                finish();
                return;
            }
        } else {
            rlBottom.setVisibility(View.GONE);
            bottomBtn.setVisibility(View.VISIBLE);
        }
        switch (type){
            case "考生照片":
                uploadUrl = "reguser/uploadHeadImg";
                toolbar.setTitleText("考生照片");
                tipMessage = getResources().getString(R.string.upload_tip_headImg);
                break;
            case "身份证照片":
                // Only "身份证照片" keeps the loading up after the upload, through the OCR.
                dataPresenter.autoHideLoading=false;
                uploadUrl = "reguser/uploadSfz";
                toolbar.setTitleText("考生身份证");
                tipMessage = getResources().getString(R.string.upload_tip_id_card);
                break;
            case "手持身份证照片":
                uploadUrl = "reguser/uploadHoldIdCardUrl";
                toolbar.setTitleText("手持身份证");
                tipMessage = getResources().getString(R.string.upload_tip_hold_sfz);
                break;
            case "统考证照片":
                uploadUrl = "reguser/uploadUnionCert";
                tipMessage = getResources().getString(R.string.upload_tip_union_cert);
                toolbar.setTitleText("统考证");
                break;
        }


        //使用本地文件或者使用网络
        if (isFile) {

            if (photo != null) {
                // toBitmap hands the result to a callback; photoBitmap is stored even when null,
                // and the view is resized and filled only for a non-null bitmap.
                photo.toBitmap(rawphoto -> {
                    photoBitmap = rawphoto;
                    if (rawphoto != null) {
                        int with = photoBitmap.getWidth();
                        int height = photoBitmap.getHeight();
                        fitImageToWidth(with,height);
                        imgShow.setImageBitmap(photoBitmap);
                    }
                });
            }
            // When both a camera photo and a file path are present, both are loaded into the same
            // view.
            if(imgFileUrl!=null){
                setImg(imgFileUrl);
            }
        } else {
            setImg(getIntent().getStringExtra("imgUrl"));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 已完全退出销毁时，清除临时照片，销毁未释放对象
        if (!isChangingConfigurations()) {
            setPicResultPhoto(null);
        }
        dataPresenter.detachView();
        presenter.detachView();
    }

    // 返回统一
    private void returnResult() {
        // The entry's message is type and its result is strRes, the upload reply text.
        EventBusEntry entry = new EventBusEntry();
        entry.setMsg(type);
        entry.setStrRes(strRes);
        EventBus.getDefault().post(entry);
        // Also closes the camera screen if it is still open, so going back does not land on it.
        if (TakeKsPicActivity.instance != null) {
            TakeKsPicActivity.instance.finish();
        }
        onBackPressed();
    }

    @OnClick({R.id.back, R.id.enroll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.enroll:
                showEnrollDialog();
                break;
        }
    }

    @Override
    public void showMessage(String massage) {
        // Stored first, since returnResult forwards it either now or after OCR.
        strRes = massage;
        // Only the ID-card kind with a known uploaded file goes on to OCR; every other case
        // returns at once.
        if (!"身份证照片".equals(type)) {
            returnResult();
        } else {
            if (uploadFilePath != null) {
                // The loading shown here is closed in showCodeStart or showCodeEnd.
                showLoading();
                presenter.recognize(uploadFilePath);
            } else {
                returnResult();
            }
        }
    }

    @Override
    public void showCodeStart() {
        // runOnUiThread lets this callback run from any thread, since hiding the dialog and
        // leaving touch the UI; showCodeEnd ends the same way.
        runOnUiThread(() -> {
            hideLoading();
            returnResult();
        });
    }

    @Override
    public void showCodeEnd() {
        runOnUiThread(() -> {
            hideLoading();
            returnResult();
        });
    }

    @Override
    public void onBottomBtnClick() {
        // Retake button: if no camera screen exists, it opens one for the same type before
        // closing; otherwise closing this screen returns to the existing one.
        if (TakeKsPicActivity.instance == null) {
            Intent intent = new Intent(this, TakeKsPicActivity.class);
            intent.putExtra("type", type);
            startActivityByVersion(intent, Animal_alpha);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Must be called before starting this activity in camera mode, because onCreate reads the
     * value.
     */
    static public void setPicResultPhoto(PictureResult rawPhoto) {
        photo = rawPhoto;
    }

    /**
     * Sizes imgShow to the screen width minus 40 dp and keeps the image's aspect ratio; imageWidth
     * must be nonzero as it is the divisor.
     */
    private void fitImageToWidth(int imageWidth, int imageHeight) {
        Point point = AppUtils.getScreenSize(this);
        int originalScreenWidth = point.x;
        int marginStartAndEndWidth = AppUtils.dpToPx(this, 40.0F);
        int targetWidth = originalScreenWidth - marginStartAndEndWidth;
        // Example: a 1080 px screen with a 120 px margin gives 960, and a 3000x4000 image then
        // gives 4000*960/3000 = 1280. Multiplying before dividing keeps integer precision.
        int targetHeight = imageHeight*targetWidth / imageWidth;
        // The cast requires imgShow's parent in the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgShow.getLayoutParams();
        params.width = targetWidth;
        params.height = targetHeight;
        imgShow.setLayoutParams(params);
    }

    private void showEnrollDialog() {
        // The dialog is built once and reused, so tipMessage is read only on the first show.
        if (enrollDialog == null) {
            enrollDialog = new EnrollDialog(this);
            enrollDialog.setContentGravity(Gravity.LEFT);
            enrollDialog.setTxt("温馨提示", tipMessage, "取消", "确认上传");
            // The flag from the dialog's right button is passed through, and submitImage ignores a
            // cancelled call.
            enrollDialog.setRightListener(cancelled -> {
                submitImage(cancelled);
            });
        }
        enrollDialog.show();
    }



    // 上传拍照或相册图片
    private void submitImage(boolean cancelled) {
        if (cancelled) {
            return;
        }

        // 先上传拍照的图片得到imageUrl
        if (photoBitmap != null) {
            showLoading();
            uploadFilePath = AppHelper.getInstance().saveTempImage(this,photoBitmap);
            dataPresenter.uploadFile(uploadUrl, new File(uploadFilePath));
        }

        // for 相册图片
        if (imgFileUrl != null) {
            // Gallery file: compressed first. The callback uploads the compressed file if it
            // exists, otherwise shows an error toast and closes the screen. It returns null
            // because the callback's return type needs a value.
            CameraUtils.INSTANCE
                    .compressImage(this, imgFileUrl, path->{
                        File file = new File(path);
                        if(file.exists()&&file.isFile()){
                            uploadFilePath = path;
                            showLoading();
                            dataPresenter.uploadFile(uploadUrl, file);
                        }else {
                            showToast("异常,请返回重新选择图片尝试");
                            finish();
                        }
                        return null;
                    });
        }
    }

}
