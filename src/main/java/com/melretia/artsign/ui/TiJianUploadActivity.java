/*
 * Lets the user collect photos from the camera or gallery for a health-check exam and upload them
 * one after another. The grid list starts with a single add tile. Picked images are compressed and
 * inserted just before that tile, and the bottom button is enabled only while at least one image
 * sits in front of it. After the user confirms, uploadNextImage walks the images by currentIndex.
 * Each next upload is started from one of the presenter's two progress callbacks, which advance
 * the index and call it again. When the index passes the last image, an event is posted and a
 * success dialog leads on to the exam detail screen.
 */
package com.melretia.artsign.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.entry.ExamChinaEntry;
import com.melretia.artsign.entry.TiJianUploadEntry;
import com.melretia.artsign.presenter.flow.ImageUploadPresenter;
import com.melretia.artsign.presenter.view.ProgressView;
import com.melretia.artsign.ui.activity.ExamChinaDetailActivity;
import com.melretia.artsign.ui.adapter.StaggeredDividerItemDecoration;
import com.melretia.artsign.ui.adapter.TiJianUploadAdapter;
import com.melretia.artsign.ui.view.CameraBottomDialog;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.utils.AppHelper;
import com.melretia.artsign.utils.CameraUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TiJianUploadActivity extends BaseStatusActivity implements ProgressView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, CustomBottomButton.BottomBtnClickListener {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.mRvList)
    RecyclerView mRvList;

    @BindView(R.id.mBottomBar)
    CustomBottomButton mBottomBar;
    @BindView(R.id.mToolbar)
    CustomToolBarView mToolbar;
    private TiJianUploadAdapter uploadAdapter;
    private EnrollDialog enrollDialog;
    private CameraBottomDialog cameraDialog;
    //体检考试实体
    private ExamChinaEntry.ExamChinaListEntry examEntry;
    /**
     * Backing list shared with uploadAdapter. Images occupy indices 0 to size - 2, and the add
     * tile stays at the end because new images are inserted at size - 1.
     */
    private List<TiJianUploadEntry> uploadList;
    private ImageUploadPresenter uploadPresenter;
    /**
     * One-based number of the image being uploaded. The image itself is read at currentIndex - 1,
     * so the add tile at the last index is never reached.
     */
    private int currentIndex = 1;
    /**
     * Only passed on to the detail screen after a finished run; the uploads themselves use the
     * exam's major id.
     */
    private String majorWillId;

    /**
     * Called last in onCreate, after the views are bound. With no exam entry in the intent, the
     * screen closes before any title is set.
     */
    private void readIntentData() {
        examEntry = (ExamChinaEntry.ExamChinaListEntry) getIntent().getSerializableExtra("data");
        majorWillId = getIntent().getStringExtra("majorWillId");
        //数据出错的话 回退
        if (examEntry == null) {
            finish();
            return;
        }
        tvTitle.setText("" + examEntry.getHealthCheckExplain());
        mToolbar.setTitleText("" + examEntry.getHealthCheckTitle());
    }


    private void initRecyclerView() {
        uploadList = new ArrayList<>();
        // Type 2 with no path is the add tile. onItemClick opens the source dialog only for this
        // type, while picked images use type 1.
        uploadList.add(new TiJianUploadEntry(2, null));
        uploadAdapter = new TiJianUploadAdapter(uploadList);
        mRvList.setLayoutManager(new StaggeredGridLayoutManager(3, OrientationHelper.VERTICAL));
        mRvList.addItemDecoration(new StaggeredDividerItemDecoration(this, 20));
        mRvList.setAdapter(uploadAdapter);
        uploadAdapter.openLoadAnimation();
        uploadAdapter.setOnItemClickListener(this);
        uploadAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Both progress callbacks advance to the next image, so the chain continues whichever of the
     * two the presenter calls after an upload.
     */
    @Override
    public void showLoading2() {
        currentIndex++;
        uploadNextImage();
    }

    @Override
    public void hideLoading2() {
        currentIndex++;
        uploadNextImage();
    }

    /**
     * Example with two images: the list is [img0, img1, add], so lastIndex is 2. currentIndex 1
     * uploads img0, 2 uploads img1, and 3 exceeds lastIndex and ends the run.
     */
    private void uploadNextImage() {
        int lastIndex = uploadAdapter.getData().size() - 1;
        if (currentIndex <= lastIndex) {
            String imgPath = uploadAdapter.getData().get(currentIndex - 1).getImgPath();
            File imgFile = new File(imgPath);
            // A path whose file no longer exists is skipped by recursing with the next index,
            // without waiting for any presenter callback.
            if (imgFile.exists()) {
                uploadPresenter.uploadImage(examEntry.getMajorId().toString(), imgFile);
            } else {
                currentIndex++;
                uploadNextImage();
            }
        } else {
            // Reached once every image has been handed to the presenter; closes the loading shown
            // in onBottomBtnClick.
            hideLoading();

            //通知体检考试reload数据
            EventBusEntry eventBusEntry = new EventBusEntry();
            eventBusEntry.setMsg("notifyExam");
            EventBus.getDefault().post(eventBusEntry);

            // A new local dialog, separate from the confirmation dialog kept in the enrollDialog
            // field.
            EnrollDialog enrollDialog = new EnrollDialog(TiJianUploadActivity.this);
            //提示上传成功
            enrollDialog.setTxt("提示", examEntry.getHealthCheckTitle() + "成功", "确定", null);
            // Whenever this listener fires, its boolean is ignored: the detail screen opens with
            // the same extras and this screen closes.
            enrollDialog.setRightListener(b -> {
                Intent intent = new Intent(TiJianUploadActivity.this, ExamChinaDetailActivity.class);
                intent.putExtra("data", examEntry);
                intent.putExtra("majorWillId", majorWillId);
                startActivityByVersion(intent, Animal_right);
                finish();
            });
            enrollDialog.show();
        }
    }


    public void openCamera() {
        CameraUtils.INSTANCE.takePhoto(this, 201);
    }

    public void openGallery() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * Only successful results are handled. Code 2 (from openGallery) turns the picked content URI
     * into a file path, and code 201 (from openCamera) reads the captured photo. In both cases the
     * compressed copy is inserted at size - 1, just before the add tile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String path = null;
            if (requestCode == 2) {
                path = AppHelper.getFilePath(TiJianUploadActivity.this, data.getData());
                CameraUtils.INSTANCE.compressImage(this, path, resPath -> {
                    uploadList.add(uploadList.size() - 1, new TiJianUploadEntry(1, resPath));
                    uploadAdapter.notifyDataSetChanged();
                    if (uploadList.size() > 1) {
                        //判断条件是大于item_add
                        mBottomBar.setBtnEnable(true);
                    }
                    return null;
                });
            } else if (requestCode == 201) {
                String imagePath = CameraUtils.INSTANCE.getImagePathFromResult(this, data);
                CameraUtils.INSTANCE.compressImage(this, imagePath, resPath -> {
                    uploadList.add(uploadList.size() - 1, new TiJianUploadEntry(1, resPath));
                    uploadAdapter.notifyDataSetChanged();
                    if (uploadList.size() > 1) {
                        //判断条件是大于item_add
                        mBottomBar.setBtnEnable(true);
                    }
                    return null;
                });
            }
        }
    }

    @Override
    public void onBottomBtnClick() {
        // The confirmation dialog is built once and reused on later presses.
        if (enrollDialog == null) {
            enrollDialog = new EnrollDialog(this);
            String textTishi1 = "为了不影响您的考试及录取，请确认上传的信息准确无误。上传后不能修改！";
            String textTishi2 = "提示";
            String textTishi3 = "返回修改";
            String textTishi4 = "确定上传";
            enrollDialog.setTxt(textTishi2  //提示
                    , textTishi1
                    , textTishi3  //返回修改
                    , textTishi4 //确定上传
            );
            enrollDialog.setRightListener(b -> {
                // The upload starts only when the listener reports false. Resetting currentIndex
                // to 1 makes every run begin again with the first image.
                if (!b) {
                    //上传图片 index在1
                    showLoading();
                    currentIndex = 1;
                    uploadNextImage();
                }
            });
        }
        enrollDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_jian_upload);
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, Color.WHITE);
        mToolbar.setCloseListener(this);
        initRecyclerView();
        mBottomBar.setBtnClickListener(this);
        uploadPresenter = new ImageUploadPresenter();
        uploadPresenter.setView(this);
        readIntentData();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Removes the row whose child view was clicked and redraws the whole list.
        uploadList.remove(position);
        uploadAdapter.notifyDataSetChanged();
        if (uploadList.size() == 1) {
            //判断条件是最小只有1个item_add
            mBottomBar.setBtnEnable(false);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the add tile opens the source dialog; taps on image items do nothing.
        if (uploadAdapter.getData().get(position).getItemType() == 2) {
            // Built once. Its camera and gallery choices go through TiJianUploadPermissions, which
            // opens the source directly when access is already granted and asks for it otherwise.
            if (cameraDialog == null) {
                cameraDialog = new CameraBottomDialog(this);
                cameraDialog.setCameraListener(() -> TiJianUploadPermissions.checkCameraPermission(this));
                cameraDialog.setPicListener(() -> TiJianUploadPermissions.checkStoragePermission(this));
            }
            cameraDialog.show();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,  @NonNull String[] permissions,  @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The answer is handed on to TiJianUploadPermissions, which maps code 5 to the camera and
        // code 6 to the gallery.
        TiJianUploadPermissions.onPermissionResult(this, requestCode, grantResults);
    }
}
