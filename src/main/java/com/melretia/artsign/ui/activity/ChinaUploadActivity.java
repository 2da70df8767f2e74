/*
 * Runs the recording and upload screen for one exam subject. It reads the school and major passed
 * in, lists the videos already saved on the device for that school, major and item, and lets the
 * user pick one, play it, record another or upload the selected one. Recording starts from a
 * confirm dialog and a permission request. requestRecordCheck then sends the device id to the
 * presenter, and showUploadState and showVerifyToken start the exam, with a real-person check when
 * needed, before showCompleteExam opens ChinaRecordActivity. Uploading sends the selected file
 * with the Alibaba VOD client and passes progress through a main-thread Handler into the upload
 * dialog. Visible controls are recomputed from remainTimes and the saved files after each change.
 */
package com.melretia.artsign.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.security.cloud.CloudRealIdentityTrigger;
import com.alibaba.security.realidentity.ALRealIdentityResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.MyApp;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.ChinaUploadEntry;
import com.melretia.artsign.entry.CompleteExamEntry;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.entry.ExamChinaDetailEntry;
import com.melretia.artsign.entry.ExamChinaEntry;
import com.melretia.artsign.entry.VideoAdapterEntry;
import com.melretia.artsign.presenter.flow.ExamFlowPresenter;
import com.melretia.artsign.presenter.view.ExamUploadView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.StaggeredDividerItemDecoration;
import com.melretia.artsign.ui.adapter.VideoAdapter;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.ui.view.UploadVideoDialog;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.DurationFormatter;
import com.melretia.artsign.utils.StringUtils;
import com.melretia.artsign.utils.media.ImageUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 录制并上传视频
 */

public class ChinaUploadActivity extends BaseStatusActivity
        implements ExamUploadView, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.mToolbar)
    CustomToolBarView mToolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.mRvList)
    RecyclerView mRvList;

    @BindView(R.id.mBottomBtn)
    CustomBottomButton mBottomBtn;

    @BindView(R.id.btnStart)
    Button btnStart;

    @BindView(R.id.tvImgTitle)
    TextView tvImgTitle;

    @BindView(R.id.tvMajorName)
    TextView tvMajorName;

    @BindView(R.id.tvErrorTitle)
    TextView tvErrorTitle;

    private VideoAdapter videoAdapter;

    /**
     * Position of the highlighted entry in videoEntries and the file that showVideoUpload uploads.
     * It starts at 0 to match initVideoList, which selects the first entry.
     */
    private int selectedIndex = 0;

    /**
     * One entry per video file, backing the adapter; onActivityResult appends each new recording
     * here.
     */
    private List<VideoAdapterEntry> videoEntries;

    /**
     * Re-read from storage in updateButtonVisibility, so the button state follows the files on
     * disk rather than videoEntries.
     */
    private List<String> videoPaths;
    private ExamFlowPresenter presenter;

    private ExamChinaEntry.ExamChinaListEntry schoolData;
    private ExamChinaDetailEntry.ExamChinaMajorEntry majorData;

    /**
     * Passed unchanged to presenter.startExam.
     */
    private String majorWillId;

    /**
     * 剩余录制次数
     */
    private int remainTimes = 0;

    /**
     * 设备imei码
     */
    private String deviceId;

    /**
     * Created on the first showVideoUpload and reused; its progress at dismiss time decides
     * whether the success dialog appears.
     */
    private UploadVideoDialog uploadDialog;
    /**
     * Built on the first click and reused, so its listener is attached only once.
     */
    private EnrollDialog finishDialog;
    /**
     * Built once, but its text is reset before every show so it states the current remainTimes.
     */
    private EnrollDialog recordDialog;


    /**
     * 读取上一个页面的数据
     */
    private void readIntentData() {
        // Both extras must be present; the getters below are called on them without a null check.
        schoolData = (ExamChinaEntry.ExamChinaListEntry) getIntent().getSerializableExtra("schoolData");

        majorData = (ExamChinaDetailEntry.ExamChinaMajorEntry) getIntent().getSerializableExtra("majorData");

        majorWillId = getIntent().getStringExtra("majorWillId");

        mToolbar.setTitleText(schoolData.getSchoolName());

        tvMajorName.setText(schoolData.getMajorName() + "/"
                + majorData.getNamePrefix() + "/" + majorData.getMajorItemName());

        mToolbar.setToolBarStyle(1);
        mToolbar.getRightTxtView().setText("考生须知");

        // Seeds remainTimes; showCompleteExam then lowers it locally after each successful exam
        // start.
        remainTimes = majorData.getRemainTimes();
    }

    /**
     * 初始化列表
     */
    private void initVideoList() {
        // Lists the saved videos under the school, major and item ids, each passed as a string.
        videoPaths = ImageUtils.getVideoPaths(schoolData.getSchoolId() + "",
                schoolData.getMajorId() + "",
                majorData.getMajorItmeId() + "");

        videoEntries = new ArrayList<>();
        for (String path : videoPaths) {
            videoEntries.add(new VideoAdapterEntry(path, false));
        }

        // Pre-selects the first video to agree with selectedIndex starting at 0; an empty list
        // leaves nothing selected.
        if (videoEntries.size() > 0) {
            videoEntries.get(0).setIsSelect(true);
        }

        videoAdapter = new VideoAdapter(videoEntries);

        // Three-column vertical staggered grid, with a spacing decoration of 20.
        mRvList.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRvList.addItemDecoration(new StaggeredDividerItemDecoration(this, 20));
        mRvList.setAdapter(videoAdapter);

        videoAdapter.setOnItemChildClickListener(this);
    }

    /**
     * 设置标题文本
     */
    private void initTitleText() {
        String fullTitle = tvTitle.getText().toString();
        // Swaps the layout's fixed duration and count text for this subject's values, e.g. "3次"
        // becomes "5次" when getMaxExamTimes returns 5.
        fullTitle = fullTitle.replace("30秒", DurationFormatter.formatDuration(majorData.getShootTime()));
        fullTitle = fullTitle.replace("3次", majorData.getMaxExamTimes() + "次");

        SpannableStringBuilder textStyle = new SpannableStringBuilder(fullTitle);
        // The accent colour covers the text after the first "后" up to, but not including, the
        // first "自". setSpan throws if the end comes before the start, so the text must hold both
        // characters in that order. Example: "后" at 4 and "自" at 10 colours characters 5 to 9.
        int fromIndex = fullTitle.indexOf("后") + 1;
        int toIndex = fullTitle.indexOf("自");

        textStyle.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)),
                fromIndex, toIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTitle.setText(textStyle);
    }

    private void setupContent() {
        initVideoList();
        updateButtonVisibility();
    }

    private void updateButtonVisibility() {
        videoPaths = ImageUtils.getVideoPaths(schoolData.getSchoolId() + "",
                schoolData.getMajorId() + "",
                majorData.getMajorItmeId() + "");
        // Four states. No attempts and no files shows only the error text. No attempts but some
        // files hides recording and keeps upload. Attempts but no files offers only recording.
        // Otherwise both are shown; e.g. remainTimes 2 with one saved file takes the last branch.
        boolean stateA = remainTimes == 0;
        boolean stateB = videoPaths.size() == 0;
        if (stateA && stateB) {
            btnStart.setVisibility(View.GONE);
            tvImgTitle.setVisibility(View.GONE);
            tvErrorTitle.setVisibility(View.VISIBLE);
            tvErrorTitle.setText("录制机会已用完，未检测到视频，请使用已录制视频的手机。");
            mBottomBtn.setVisibility(View.GONE);
        } else if (remainTimes == 0) {
            btnStart.setVisibility(View.GONE);
            tvImgTitle.setVisibility(View.VISIBLE);
            tvErrorTitle.setVisibility(View.VISIBLE);
            tvErrorTitle.setText("录制机会已用完");
            mBottomBtn.setVisibility(View.VISIBLE);
        } else if (videoPaths.size() == 0) {
            btnStart.setVisibility(View.VISIBLE);
            tvImgTitle.setVisibility(View.GONE);
            tvErrorTitle.setVisibility(View.GONE);
            mBottomBtn.setVisibility(View.GONE);
        } else {
            btnStart.setVisibility(View.VISIBLE);
            tvImgTitle.setVisibility(View.VISIBLE);
            tvErrorTitle.setVisibility(View.GONE);
            mBottomBtn.setVisibility(View.VISIBLE);
        }

        // The centred "start" label shows only while no attempt is used, i.e. remainTimes equals
        // the maximum; otherwise the button is right-aligned as "record again".
        updateStartButton(remainTimes == majorData.getMaxExamTimes());
    }

    private void updateStartButton(boolean show) {
        // The cast requires btnStart's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnStart.getLayoutParams();
        params.gravity = show ? Gravity.CENTER : Gravity.RIGHT;
        btnStart.setLayoutParams(params);
        btnStart.setText(show ? "开始录制" : "再次录制");
    }

    private void bindListeners() {
        mToolbar.setCloseListener(this);
        mBottomBtn.setBtnEnable(true);
        // Upload confirmation: the loading indicator and the presenter call run only when the
        // dialog listener receives false.
        mBottomBtn.setBtnClickListener(() -> {
            if (finishDialog == null) {
                finishDialog = new EnrollDialog(this);
                finishDialog.setTxt("提示", "上传后无法修改，该科目考试结束。确定上传已选择的录制视频吗？", "取消", "确定");
                finishDialog.setRightListener(result -> {
                    if (!result) {
                        showLoading();
                        presenter.createUploadVideo(majorData.getMajorItmeId());
                    }
                });
            }
            finishDialog.show();
        });

        btnStart.setOnClickListener(v -> {
            if (recordDialog == null) {
                recordDialog = new EnrollDialog(this);
                recordDialog
                        .setRightListener(result -> {
                            if (!result) {
                                // Hands the permission request to ChinaUploadPermissions; the
                                // grant result comes back through onRequestPermissionsResult.
                                ChinaUploadPermissions.requestPhoneStateWithCheck(this);
                            }
                        });
            }
            recordDialog.setTxt("提示", "您还有" + remainTimes + "次录制机会，确定要录制吗？", "取消", "确定");
            recordDialog.show();
        });

        mToolbar.getRightTxtView().setOnClickListener(v -> {
            // A null notice URL shows a toast; otherwise the notice opens in OtherWebView.
            String studentNotice = schoolData.getStudentNotice();
            if (studentNotice == null) {
                showToast("暂未发现考生须知");
            } else {
                Intent intent = new Intent(this, OtherWebView.class);
                intent.putExtra("data", "isNeed");
                intent.putExtra("url", studentNotice);
                startActivityByVersion(intent, Animal_bottom);
            }
        });
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item's play button shares the btnStart id. Tapping it plays that entry's file; a tap
        // on any other child moves the selection.
        if (view.getId() == R.id.btnStart) {
            Intent intent = new Intent(this, ChinaVideoActivity.class);
            intent.putExtra("imgPath", videoEntries.get(position).getImgPath());
            startActivityByVersion(intent, Animal_alpha);
        } else {
            // Tapping the already selected item does nothing, so the selection can never be
            // cleared.
            if (selectedIndex == position) {
                return;
            }
            videoEntries.get(position).setIsSelect(true);
            videoEntries.get(selectedIndex).setIsSelect(false);

            // Both the new and the old position are redrawn with the "diff" payload, so the
            // adapter can rebind just the selection state.
            videoAdapter.notifyItemChanged(position, "diff");
            videoAdapter.notifyItemChanged(selectedIndex, "diff");

            // Updated only after both notifications, which still need the old index.
            selectedIndex = position;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the permission helper can act on them.
        ChinaUploadPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 is the request code used by startRecordActivity; only result code 102 with a
        // non-null intent counts as a finished recording.
        if (resultCode == 102 && requestCode == 101 && data != null) {
            String path = data.getStringExtra("path");
            if (path != null) {
                // The returned path is relative to the app's files directory. The new entry is
                // selected only if the list was empty, matching selectedIndex 0.
                videoEntries.add(new VideoAdapterEntry(getFilesDir() + File.separator + path, videoEntries.size() == 0));
                videoAdapter.notifyDataSetChanged();
                // Refreshes the controls, which re-reads the saved files and remainTimes.
                updateButtonVisibility();
            }
        }
    }

    @SuppressLint("MissingPermission")
    public void requestRecordCheck() {
        // Kept in deviceId for checkNeedVerify here and for the later startExam calls.
        deviceId = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();

        showLoading();
        presenter.checkNeedVerify(schoolData.getMajorId() + "", deviceId);
    }

    public void showPermissionDenied() {
        showToast("权限被拒绝,无法开始录制");
    }

    @Override
    public void showUploadState(boolean isNeedVerify) {
        if (isNeedVerify) {
            presenter.loadVerifyToken();
        } else {
            presenter.startExam(majorWillId,
                    schoolData.getMajorId(),
                    majorData.getMajorItmeId(),
                    majorData.getTopicId(),
                    deviceId, null);
        }
    }

    /**
     * 实人认证，通过后开始考试
     */
    @Override
    public void showVerifyToken(String verifyToken, String verifyId) {
        // Only an AUDIT_PASS result starts the exam, passing verifyId along; every other outcome
        // only shows a failure toast.
        CloudRealIdentityTrigger.start(this, verifyToken, (result, message) -> {
            int audit = result.audit;
            if (audit == ALRealIdentityResult.AUDIT_PASS.audit) {
                showLoading();
                presenter.startExam(majorWillId,
                        schoolData.getMajorId(),
                        majorData.getMajorItmeId(),
                        majorData.getTopicId(),
                        deviceId, verifyId);
            } else if (audit == ALRealIdentityResult.AUDIT_FAIL.audit) {
                showToast("认证失败");
            } else if (audit == ALRealIdentityResult.AUDIT_NOT.audit) {
                showToast("认证失败");
            } else {
                showToast("认证失败");
            }
        });
    }

    @Override
    public void showUploadStart() {
        if (uploadDialog != null) {
            uploadDialog.setProgress(0);
            uploadDialog.dismiss();
        }
    }

    @Override
    public void showCompleteExam(CompleteExamEntry entry) {
        // Code 1 means the exam started. The recorder opens, hasRecorded makes back navigation
        // post the "end" event, and one attempt is deducted locally.
        if (entry.getCode() == 1) {
            startRecordActivity();
            hasRecorded = true;
            remainTimes--;
        } else {
            showToast(entry.getMsg());
        }
    }

    @Override
    public void showCompleteExamRetry(CompleteExamEntry entry) {
        // On code 1 the dialog is set to 100 before dismissing, which the dismiss listener reads
        // as success. On failure it is set to 0, so no success dialog appears.
        if (entry.getCode() == 1) {
            if (uploadDialog != null && uploadDialog.isShowing()) {
                uploadDialog.setProgress(100);
                uploadDialog.dismiss();
            }
        } else {
            if (uploadDialog != null && uploadDialog.isShowing()) {
                uploadDialog.setProgress(0);
                uploadDialog.dismiss();
            }
            showToast(entry.getMsg());
        }
    }

    @Override
    public void showVideoUpload(ChinaUploadEntry.VideoUploadBean bean) {
        if (uploadDialog == null) {
            uploadDialog = new UploadVideoDialog(this);
            // At progress 100 this shows the success dialog. Its button deletes this subject's
            // saved videos, posts "end" on EventBus and closes the screen.
            uploadDialog.setOnDismissListener(dialog -> {
                if (uploadDialog.getProgress() == 100) {
                    EnrollDialog dialog1 = new EnrollDialog(this);
                    dialog1.setTxt("提示", "视频上传成功，考试结束！", "我知道了", null);
                    dialog1.setRightListener(view -> {
                        ImageUtils.deleteVideos(schoolData.getSchoolId() + "",
                                schoolData.getMajorId() + "",
                                majorData.getMajorItmeId() + "");

                        EventBusEntry refreshEntry = new EventBusEntry();
                        refreshEntry.setMsg("end");
                        EventBus.getDefault().post(refreshEntry);

                        finish();
                    });
                    dialog1.show();
                }
            });
        }

        // A new client is made for each upload and holds the callback below.
        VODUploadClient uploader = new VODUploadClientImpl(getApplicationContext());

// 设置上传回调
        uploader.init(new VODUploadCallback() {

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // Once the file is stored, the bean's video id is reported together with the
                // school, major, item and topic ids.
                presenter.completeExam(schoolData.getMajorId() + "",
                        majorData.getMajorItmeId() + "",
                        majorData.getTopicId() + "",
                        bean.getVideoId());
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                hideLoading();
                StringUtils.showToast(MyApp.getContext(), "上传失败");

                // The non-cancelable progress dialog is closed and the bottom button re-enabled,
                // so the user can retry.
                uploadDialog.dismiss();
                mBottomBtn.setBtnEnable(true);
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                // Percentage minus one, floored at 0, so this path tops out at 99 and only
                // showCompleteExamRetry sets 100. Example: 150 of 300 bytes gives 50 - 1 = 49.
                int progress = (int) (uploadedSize * 100L / totalSize) - 1;
                progress = progress < 0 ? 0 : progress;
                // Reads the field once; after onDestroy nulls it, progress is dropped. The
                // percentage travels as the message's what value.
                Handler handler = progressHandler;
                if (handler != null) {
                    handler.sendEmptyMessage(progress);
                }
            }

            @Override
            public void onUploadTokenExpired() {
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
                showToast("上传失败,请重新尝试上传");
            }

            @Override
            public void onUploadRetry(String code, String message) {
                if (uploadDialog != null) {
                    uploadDialog.dismiss();
                }
                showToast("上传失败,请重新尝试上传");
            }

            @Override
            public void onUploadRetryResume() {
                if (uploadDialog != null && !uploadDialog.isShowing()) {
                    uploadDialog.show();
                }
            }

            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                // The bean's upload auth and address are attached when the client starts the file;
                // the dialog is then shown at 0.
                uploader.setUploadAuthAndAddress(uploadFileInfo, bean.getUploadAuth(), bean.getUploadAddress());
                ChinaUploadActivity.this
                        .uploadDialog
                        .setProgress(0);
                ChinaUploadActivity.this
                        .uploadDialog
                        .show();
            }
        });

        VodInfo vodInfo = new VodInfo();
        // Only the currently selected file is queued.
        uploader.addFile(videoEntries.get(selectedIndex).getImgPath(), vodInfo);
        uploader.start();
    }

    /**
     * Set in showCompleteExam; makes back navigation post "end" before finishing.
     */
    private boolean hasRecorded = false;

    @Override
    public void onBackPressed() {
        if (hasRecorded) {
            EventBusEntry entry1 = new EventBusEntry();
            entry1.setMsg("end");
            EventBus.getDefault().post(entry1);
            finish();
        } else {
            super.onBackPressed();
        }

    }

    private void startRecordActivity() {
        Intent intent = new Intent(this, ChinaRecordActivity.class);
        intent.putExtra("time", majorData.getShootTime());
        intent.putExtra("videoNamePrefix", buildVideoNamePrefix());
        startActivityForResultByVersion(intent, 101, Animal_alpha);
    }

    /**
     * 构建视频名称前缀
     */
    private String buildVideoNamePrefix() {
        // Falls back to 0 when the user lookup throws.
        int userId = 0;
        try {
            userId = DbRepository.getInstance().getUserInfo().getUserId();
        } catch (Exception e) {
        }
        // int plus String concatenates the parts, so user 12, school 3, major 45 and item 6 give
        // "123456-".
        return userId
                + schoolData.getSchoolId().toString()
                + schoolData.getMajorId().toString()
                + majorData.getMajorItmeId()
                + "-";
    }

    @SuppressLint("HandlerLeak")
    private Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            uploadDialog.setProgress(msg.what);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_china_upload);
        ButterKnife.bind(this);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(Animal_bottom);

        // Created before readIntentData and the listeners, so every later call finds it.
        presenter = new ExamFlowPresenter();
        presenter.setView(this);

        // Order matters: readIntentData fills schoolData and majorData, which the title, the list
        // and the listeners all read.
        readIntentData();
        initTitleText();
        setupContent();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        // Pending progress messages are dropped and the field nulled, so late upload callbacks
        // skip it.
        if (progressHandler != null) {
            progressHandler.removeCallbacksAndMessages(null);
            progressHandler = null;
        }
        super.onDestroy();
        // The presenter is detached only after super.onDestroy has run.
        presenter.detachView();
    }
}
