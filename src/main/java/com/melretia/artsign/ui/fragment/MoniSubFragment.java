/*
 * Shows one mock-exam entry page whose exam type (1, 3 or 9) comes from the "type" argument, and
 * starts a music or dance mock exam for users who qualify. initViews must run first: it fixes
 * examType, builds both presenters and lays out the buttons for that type. A click refreshes the
 * user record, checks it against the exam type and category, and writes previousMode and
 * currentMode into MoNiRecordStore. It then takes the org-info status from MoNiRecordStore, or
 * loads it through testCodePresenter, and only a "false" status leads to examPresenter.addTestLog.
 */
package com.melretia.artsign.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.flow.TestLogPresenter;
import com.melretia.artsign.presenter.flow.UserInfoPresenter3;
import com.melretia.artsign.presenter.view.BindStatusView;
import com.melretia.artsign.presenter.view.EmptyStateView;
import com.melretia.artsign.ui.activity.MoniHomeActivity;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.MoNiRecordStore;

public class MoniSubFragment extends BaseExamFragment
        implements View.OnClickListener, BindStatusView, EmptyStateView {

    /**
     * Views are filled in by ButterKnife once the layout is bound, so they are null before that
     * and after unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_music)
    ImageView btnMusic;
    @BindView(R.id.btn_art_dance)
    ImageView btnArtDance;
    @BindView(R.id.btn_inter_dance)
    ImageView btnInterDance;

    // 考试类型
    private int examType;
    // 是否为省统考
    private boolean isGeneralExam;
    // 用户信息
    private MineInfoEntry mineInfo;
    // 当前选中的考试名称
    private String examName;

    private UserInfoPresenter3 testCodePresenter;
    private TestLogPresenter examPresenter;

    /**
     * 创建实例
     */
    static MoniSubFragment newInstance(int type) {
        MoniSubFragment fragment = new MoniSubFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_sub_moni;
    }

    @Override
    void initViews() {
        // 初始化参数
        if (getArguments() != null) {
            examType = getArguments().getInt("type", 1);
        } else {
            examType = 1;
        }

        // Only type 1 counts as the general exam; it decides the button layout and how currentMode
        // is chosen for dance.
        isGeneralExam = (examType == 1);

        // 设置标题
        switch (examType) {
            case 1:
                tvTitle.setText("河南省省统考模拟考试");
                break;
            case 3:
                tvTitle.setText("河南省专升本模拟考试");
                break;
            case 9:
                tvTitle.setText("河南省对口招生模拟考试");
                break;
        }

        // 初始化Presenter
        testCodePresenter = new UserInfoPresenter3();
        testCodePresenter.setView(this);

        examPresenter = new TestLogPresenter();
        examPresenter.setView(this);

        // 设置按钮
        setupButtons();

        // 获取用户信息
        mineInfo = DbRepository.getInstance().getUserInfo();
    }

    /**
     * Type 1 shows two buttons: the second image is swapped and given a 20dp bottom margin, and
     * the third is hidden with no click listener. Other types show all three, each with a click
     * listener.
     */
    private void setupButtons() {
        if (isGeneralExam) {
            // 省统考隐藏 btnInterDance
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) btnArtDance.getLayoutParams();
            layoutParams.bottomMargin = AppUtils.dpToPx(getContext(), 20.0f);
            btnArtDance.setLayoutParams(layoutParams);

            btnArtDance.setBackgroundResource(R.drawable.ico_moni_zs);
            btnInterDance.setVisibility(View.GONE);
        } else {
            // 其他类型显示两个舞蹈类按钮
            btnArtDance.setBackgroundResource(R.drawable.ico_moni_art);
            btnInterDance.setBackgroundResource(R.drawable.ico_moni_inter);
            btnInterDance.setOnClickListener(this);
        }

        // 设置点击事件
        btnMusic.setOnClickListener(this);
        btnArtDance.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Re-reading the user here lets checkQualification see changes made after the fragment was
        // created.
        mineInfo = DbRepository.getInstance().getUserInfo();
        MoNiRecordStore.previousMode = examType;

        switch (view.getId()) {
            case R.id.btn_music:
                if (checkQualification(true)) {
                    // checkQualification has already rejected a null or 0 YYZK, so YYZK 2 gives
                    // mode 2 and any other value gives mode 1.
                    if (mineInfo.getYYZK() == 2) {
                        MoNiRecordStore.currentMode = 2;
                    } else {
                        MoNiRecordStore.currentMode = 1;
                    }
                    examName = "音乐类模拟考试";
                    checkTestCode();
                }
                break;

            case R.id.btn_art_dance:
                if (checkQualification(false)) {
                    // For types 3 and 9 this button always means mode 3; for type 1 a WDZK of 2
                    // gives mode 3 and any other value gives mode 4.
                    if (!isGeneralExam) {
                        MoNiRecordStore.currentMode = 3;
                    } else {
                        if (mineInfo.getWDZK() == null) {
                            showToast("不是舞蹈类");
                            return;
                        }
                        MoNiRecordStore.currentMode =
                                (mineInfo.getWDZK() == 2)
                                        ? 3
                                        : 4;
                    }
                    examName = "舞蹈类模拟考试";
                    checkTestCode();
                }
                break;

            case R.id.btn_inter_dance:
                // This button is only visible with a listener for types other than 1, and it
                // always selects mode 4.
                if (checkQualification(false) && !isGeneralExam) {
                    MoNiRecordStore.currentMode = 4;
                    examName = "舞蹈类模拟考试";
                    checkTestCode();
                }
                break;
        }
    }

    /**
     * An empty stored status means no answer is cached yet, so the loading view is shown and the
     * org info is requested; any other value goes straight to handleTestCode.
     */
    private void checkTestCode() {
        String codeStatus = MoNiRecordStore.getSaveNeedOrgInfo();
        if (codeStatus.isEmpty()) {
            showLoading();
            testCodePresenter.loadOrgInfo();
        } else {
            handleTestCode(codeStatus);
        }
    }

    /**
     * 检查考试资质
     */
    private boolean checkQualification(boolean isMusic) {
        String examTypeName = getExamTypeName();
        String categoryName = isMusic ? "音乐类" : "舞蹈类";
        String warningMessage = "仅限" + examTypeName + categoryName + "考生使用";

        if (mineInfo.getKSLX() != examType) {
            showBottomDialog(warningMessage);
            return false;
        }

        if (isMusic) {
            if (mineInfo.getYYZK() == null || mineInfo.getYYZK() == 0) {
                showBottomDialog(warningMessage);
                return false;
            }
        } else {
            if (examType == 1) {
                if (mineInfo.getWDZK() == null || mineInfo.getWDZK() == 0) {
                    showBottomDialog(warningMessage);
                    return false;
                }
            } else {
                if (mineInfo.getYSTKKM() == null || !mineInfo.getYSTKKM().contains("0")) {
                    showBottomDialog(warningMessage);
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns "" for a type without a name, which leaves the warning text as "仅限" followed by the
     * category.
     */
    private String getExamTypeName() {
        switch (examType) {
            case 1:
                return "省统考";
            case 3:
                return "专升本";
            case 9:
                return "对口";
            default:
                return "";
        }
    }

    @Override
    public void showBindTestCode(TestCodeInfoEntry companyInfo) {
        // A code of 1 stores true and passes "yes", which handleTestCode ignores. Any other code
        // stores false and passes "false", which starts the test log.
        if (companyInfo.getCode() == 1) {
            MoNiRecordStore.setSaveNeedOrgInfo(true);
        } else {
            MoNiRecordStore.setSaveNeedOrgInfo(false);
        }
        handleTestCode((companyInfo.getCode() == 1) ? "yes" : "false");
    }

    /**
     * Only the exact string "false" acts; any other value, such as "yes", does nothing.
     */
    private void handleTestCode(String handle) {
        if (handle.equals("false")) {
            showLoading();
            examPresenter.addTestLog(examName);
        }
    }

    @Override
    public void showEmptyState() {
        Intent intent = new Intent(getContext(), MoniHomeActivity.class);
        // Opens the mock-exam home page with the same right-slide animation used elsewhere in
        // these fragments.
        startActivityByVersion(intent, animalRight);
    }

    @Override
    public void showBindStatus(BindInfoEntry bindInfoEntry) {
        // 不需要实现
    }

    @Override
    public void showBindEmpty() {
        // 不需要实现
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 802 for request 801 goes down the same path as a "false" status, so the test log
        // is added with the current examName.
        if (requestCode == 801 && resultCode == 802) {
            handleTestCode("false");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both presenters are built in initViews, so this needs initViews to have run.
        testCodePresenter.detachView();
        examPresenter.detachView();
    }
}
