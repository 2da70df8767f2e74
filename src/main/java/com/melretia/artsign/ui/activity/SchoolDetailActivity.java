/*
 * Drives a school detail screen: once the enter transition ends it asks the presenter for school
 * info, then, depending on the SignUtils flags, either shows the content at once or loads user
 * info first and adds an audit-state button. A major choice arrives as an EventBus Bundle that is
 * held in pendingBundle and applied in onResume; a zhiYuan choice comes back through
 * onActivityResult. Tapping enroll runs checkMajorEnroll, and the code it returns to
 * showMineTestCode either opens a dialog or calls loadExtraProduct, whose answer in showAddValue
 * opens the enroll info page. pendingAction decides whether loaded user info is shown on this
 * page, opened for viewing, or opened for editing.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.AddValueEntry;
import com.melretia.artsign.entry.EnrollInfoEntry;
import com.melretia.artsign.entry.MajorInfoEntry;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.entry.SchoolDetailEntry;
import com.melretia.artsign.entry.SubmitAuditEntry;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.entry.XkEnrollOrderEntry;
import com.melretia.artsign.presenter.flow.MajorEnrollPresenter;
import com.melretia.artsign.presenter.view.MineDetailView;
import com.melretia.artsign.ui.BaseExamDetailActivity;
import com.melretia.artsign.ui.view.CommonToolbarView;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.ui.view.ExamCommonView;
import com.melretia.artsign.ui.view.ExamStateButton;
import com.melretia.artsign.ui.view.SchoolInfoView;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.SignUtils;
import com.melretia.artsign.utils.glide.GlideImageLoader;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述:  院校详情
 */
public class SchoolDetailActivity extends BaseExamDetailActivity implements MineDetailView {
    @BindView(R.id.mBannerView)
    Banner mBannerView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.enroll_money)
    TextView enrollMoney;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.enroll)
    Button enroll;
    @BindView(R.id.extra_school_info)
    SchoolInfoView extraSchoolInfo;
    @BindView(R.id.btnProfession)
    ExamCommonView btnProfession;
    @BindView(R.id.btnXiFen)
    ExamCommonView btnXiFen;
    @BindView(R.id.btnExamTime)
    ExamCommonView btnExamTime;
    @BindView(R.id.btnAddress)
    ExamCommonView btnAddress;
    @BindView(R.id.view_tool_header)
    CommonToolbarView viewToolHeader;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.btnAudit)
    ExamStateButton btnAudit;
    @BindView(R.id.rlEnroll)
    RelativeLayout rlEnroll;
    private String majorName;
    private String schoolId;
    private MajorEnrollPresenter presenter;
    /**
     * Index into schoolInfo's major list; -1 means no major is chosen yet, so there is no earlier
     * select flag to clear.
     */
    private int selectedPos = -1;
    private String urlPath;
    /**
     * Null until refreshMajorSelection runs; the enroll click, showEnrollConfirm, showAddValue and
     * buildEnrollInfoList all read it.
     */
    private SchoolDetailEntry.SchoolInfoBean.MajorListBean selectedMajor;
    private SchoolDetailEntry.SchoolInfoBean schoolInfo;
    private int state;//0 时不显示志愿方向选择，1、2 时显示
    private EnrollDialog enrollDialog;
    /**
     * Fee in yuan, taken from the integer "money" of the major event divided by 100.
     */
    private float money;
    private String zhiYuanId;
    private String zhiYuanName;
    //state 为 2 时保存已选的志愿位置
    private List<Integer> zhiYuanPositions;
    //state 为 1 时保存已选的志愿位置
    private String zhiYuanPos;
    //专业方向
    private List<MajorInfoEntry.MajorInfoBean.MajorWillListBean> majorWillList;
    private String majorType;
    private String pendingAction = "btnVisible";//决定获取用户信息后如何处理：btnVisible 显示页面内容，btnMineInfo 查看信息，其他为修改信息
    private boolean timeTitle;//时间是否是即将截止
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static SchoolDetailActivity instance;
    /**
     * Last EventBus Bundle not yet applied; a second event before onResume replaces the first.
     */
    private Bundle pendingBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and bind must come before
        // readIntentExtras, which loads an image into imgBg.
        setContentView(R.layout.activity_institution_detail);
        instance = this;
        setImmersiveStatusBar(false);
        ButterKnife.bind(this);

        setAnimalType(Animal_alpha);
        // Registered here and not in onResume, so events posted while another page is in front are
        // still received.
        EventBus.getDefault().register(this);//注册EventBus

        // The presenter exists before any callback can arrive; onDestroy detaches it.
        presenter = new MajorEnrollPresenter();
        presenter.setView(this);
        setupToolbar(appbar, toolbar, viewToolHeader);
        readIntentExtras();

        setupSharedElementTransition(false);

    }

    @Override
    protected void onDestroy() {
        // Clearing instance first keeps the static reference from outliving this page.
        instance = null;
        super.onDestroy();
        presenter.detachView();
        EventBus.getDefault().unregister(this);//解绑EventBus
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Bundle bundle) {
        // Only stored here; the view is updated in onResume, when this page is back in front.
        pendingBundle = bundle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only flag "major" changes the selection, but every pending bundle is dropped afterwards,
        // so it is applied at most once.
        if (pendingBundle != null){
            String string = pendingBundle.getString("flag");
            if ("major".equals(string)) {
                refreshMajorSelection();
            }
            pendingBundle = null;
        }
    }

    private void refreshMajorSelection() {
        // Requires schoolInfo to be loaded; the previous major loses its select flag before the
        // new index is marked.
        if (selectedPos != -1) schoolInfo.getMajorList().get(selectedPos).setSelect(false);
        selectedPos = pendingBundle.getInt("pos");
        selectedMajor = schoolInfo.getMajorList().get(selectedPos);
        schoolInfo.getMajorList().get(selectedPos).setSelect(true);
        btnProfession.setContent(selectedMajor.getMajorName());
        state = pendingBundle.getInt("state");
        // State 0 needs no zhiYuan, so enroll is enabled at once; for 1 or 2 btnXiFen is blanked
        // and enroll stays disabled until onActivityResult brings back a choice.
        if (state == 0) {
            btnXiFen.setVisibility(View.GONE);
            enroll.setEnabled(true);
        }
        else {
            btnXiFen.setVisibility(View.VISIBLE);
            btnXiFen.setContent("");
            enroll.setEnabled(false);

        }

        // Example: an int of 12000 gives 120.0, shown as "¥ 120.0"; dividing by the float 100f
        // keeps the fraction.
        money = pendingBundle.getInt("money") / 100f;
        enrollMoney.setText("¥ " + money);

        // Earlier zhiYuan picks belong to the previous major, so they are dropped and are not sent
        // back to XiFenActivity for the new one.
        if (zhiYuanPositions != null) {
            zhiYuanPositions.clear();
            zhiYuanPositions = null;
        }
        if (zhiYuanPos != null) zhiYuanPos = null;
        majorWillList = (List<MajorInfoEntry.MajorInfoBean.MajorWillListBean>) pendingBundle.getSerializable("data");
    }

    /**
     * Choosing "继续报名" takes the same path as code 1 in showMineTestCode.
     */
    private void showEnrollConfirm(String msg) {
        enrollDialog = new EnrollDialog(this);
        enrollDialog.setTxt("提示", msg, "取消", "继续报名");
        enrollDialog.show();
        enrollDialog.setRightListener(isCancelled -> {
            if (!isCancelled) {
                presenter.loadExtraProduct(selectedMajor.getMajorId() + "");
            }
        });

    }

    /**
     * Builds the summary rows for the enroll page and, as a side effect, puts zhiYuanId into the
     * given bundle.
     */
    private List<EnrollInfoEntry> buildEnrollInfoList(Bundle bundle) {
        String[][] data = {
                {"报考院校", schoolInfo.getSchoolName()},
                {"报考专业", selectedMajor.getMajorName()},
                {"考试时间", schoolInfo.getExamTime()},
                {"考点", schoolInfo.getPointName()},
        };
        List<EnrollInfoEntry> enrolls = presenter.toEnrollInfoList(data);
        // Drops the point row when it has no content. This happens before the insert at index 2,
        // so index 3 still means the fourth row built from data.
        if (enrolls.get(3).getContent() == null) {
            enrolls.remove(3);
        }
        //===========志愿方向相关===========
        if (state != 0) {
            // 志愿方向id存入bundle，名称加入报名信息列表
            bundle.putString("zhiYuanId", zhiYuanId);
            EnrollInfoEntry bean = new EnrollInfoEntry();
            bean.setTitle("志愿方向");
            bean.setContent(zhiYuanName);
            enrolls.add(2, bean);
        }
        return enrolls;
    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        majorName = intent.getStringExtra("majorName");
        schoolId = intent.getStringExtra("SchoolId");
        urlPath = intent.getStringExtra("urlPath");
        // imgBg shows the image from urlPath while school info is loading; showContent hides it
        // later.
        loadImage(urlPath, imgBg);
        // Defaults to false, so the deadline label is left empty when the extra is missing.
        timeTitle = intent.getBooleanExtra("timeTitle",false);
        majorType = intent.getStringExtra("majorType");
    }

    /**
     * entry may be null; it is only used in the branch where showSchoolDetail loaded user info
     * before calling here, which runs under the same SignUtils condition.
     */
    private void showContent(MineInfoEntry entry) {
        btnExamTime.setContent(schoolInfo.getExamTime());  //考试时间
        btnAddress.setContent(schoolInfo.getPointName() + ""); //考点
        bindSchoolInfo(schoolInfo);

        //图片轮播
        if (schoolInfo.getPicUrlList() != null) {
            // The first banner picture is replaced by urlPath. Example: [a, b, c] becomes
            // [urlPath, b, c], and an empty list becomes [urlPath]. A null list is passed on
            // unchanged.
            if (schoolInfo.getPicUrlList().size() > 0)
                schoolInfo.getPicUrlList().remove(0);
            schoolInfo.getPicUrlList().add(0, urlPath);
        }
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setImageLoader(new GlideImageLoader())
                .setBannerStyle(1)
                .setImages(schoolInfo.getPicUrlList())
                .setIndicatorGravity(1)
                .start();

        // imgBg stays over the banner for 500 ms before it is hidden.
        new Handler().postDelayed(() -> imgBg.setVisibility(View.GONE), 500);
        llContainer.setVisibility(View.VISIBLE);
        // The audit button is only possible when needsInit is true and isAreaZero is false;
        // otherwise the plain enroll row is shown.
        if (SignUtils.needsInit() && !SignUtils.isAreaZero()) {
            showAuditState(entry);
        } else {
            rlEnroll.setVisibility(View.VISIBLE);
        }

    }

    private void bindSchoolInfo(SchoolDetailEntry.SchoolInfoBean mSchoolInfo) {
        this.extraSchoolInfo.setText(mSchoolInfo.getSchoolName(), mSchoolInfo.getEnrollDateEnd(), mSchoolInfo.getAuditEndTime(), timeTitle ? "即将截止" : "");
        this.extraSchoolInfo.setMajorName(majorName != null ? majorName : "");
        // The condition is the opposite of the one that leads to showAuditState, so setHnStyle
        // applies exactly when no audit button is shown.
        if (!SignUtils.needsInit() || SignUtils.isAreaZero()) {
            this.extraSchoolInfo.setHnStyle();
        }
    }

    /**
     * orderNum is captured by the listener and passed to DealDetailActivity when the user
     * confirms.
     */
    private void showViewOrderDialog(String msg, final String orderNum) {
        enrollDialog = new EnrollDialog(this);
        enrollDialog.setTxt("提示", msg, "取消", "查看订单");
        enrollDialog.show();
        enrollDialog.setRightListener(isCancelled -> {
            if (!isCancelled) {
                Intent toDetail = new Intent(SchoolDetailActivity.this, DealDetailActivity.class);
                toDetail.putExtra("schoolDialog", "院校");
                toDetail.putExtra("orderNum", orderNum);
                startActivityByVersion(toDetail, Animal_right);
            }
        });
    }

    /**
     * 判断身份信息填写状态(需要注意这里的 return 用法)
     */
    private void showAuditState(MineInfoEntry entry) {

        // An audit status of 3 on the school, or needsInit being false, means the enroll row is
        // shown and the method returns before the audit button is set up.
        rlBottom.setVisibility(View.VISIBLE);
        if (!SignUtils.needsInit() || schoolInfo.getAuditStatus() == 3) {
            rlEnroll.setVisibility(View.VISIBLE);
            btnAudit.setVisibility(View.GONE);
            return;
        }
        rlEnroll.setVisibility(View.GONE);
        btnAudit.setVisibility(View.VISIBLE);
        // The button gets both the school's and the user's audit status. fixUserInfo loads user
        // info with "fixStuInfo", which sends showMineDetail to MineFixInfoActivity;
        // requestAudit's answer arrives in showMineAudit.
        btnAudit.setAuditState(schoolInfo.getAuditStatus(), entry.getAuditStatus(),
                new ExamStateButton.IAuditListener() {
                    @Override
                    public void fixUserInfo() {
                        pendingAction = "fixStuInfo";
                        showLoading();
                        presenter.loadUserInfo();
                    }

                    @Override
                    public void requestAudit() {
                        presenter.submitAudit(schoolInfo.getSchoolId() + "", majorType);
                    }
                });

    }

    private void showAuditRequiredDialog() {
        enrollDialog = new EnrollDialog(this);
        enrollDialog.setTxt("提示", "考生信息审核通过后，才可报名。请确认审核状态！", "取消", "去确认");
        // Confirming loads user info with "btnMineInfo", so showMineDetail opens MineInfoActivity.
        enrollDialog.setRightListener(isCancelled -> {
            if (!isCancelled) {
                showLoading();
                pendingAction = "btnMineInfo";
                presenter.loadUserInfo();
            }
        });
        enrollDialog.show();
    }

    private void showUnlockAccountDialog(String msg) {
        enrollDialog = new EnrollDialog(this);
        enrollDialog.setTxt("提示", msg, "取消", "解锁账号");
        enrollDialog.show();
        enrollDialog.setRightListener(isCancelled -> {
            if (!isCancelled) {
                // The loading indicator stays on until the presenter answers applyUnlock.
                showLoading();
                presenter.applyUnlock();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // The toolbar header is hidden and imgBg shown again before the page closes.
        viewToolHeader.setVisibility(View.GONE);
        imgBg.setVisibility(View.VISIBLE);
        // When isAreaTwo is true or isSDKInt21 is false, the page finishes with the right-slide
        // animation instead of the default back handling.
        if (SignUtils.isAreaTwo() || !isSDKInt21()) {
            setAnimalType(Animal_right);
            finishActivity();

        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.btnProfession, R.id.btnXiFen, R.id.btnTestTiaoJIan, R.id.enroll})
    public void onViewClicked(View view) {
        // schoolInfo is null before showSchoolDetail succeeds, so every button here is blocked
        // until then.
        if (schoolInfo == null) {
            showPopupWindow("获取数据失败,请返回重试");
            return;
        }
        switch (view.getId()) {
            case R.id.btnProfession://专业大类选择
                Intent toProfession = new Intent(this, SelectProfessionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", schoolInfo);
                // canSelect is only put when needsInit is true: it is always true in area zero,
                // and elsewhere it depends on the stored user having audit status 3.
                if (SignUtils.needsInit()) {
                    if (SignUtils.isAreaZero()) {
                        bundle.putBoolean("canSelect", true);
                    } else {
                        bundle.putBoolean("canSelect", DbRepository.getInstance().getUserInfo().getAuditStatus() == 3);
                    }
                }
                toProfession.putExtra("bundle", bundle);
                startActivityByVersion(toProfession, Animal_right);
                break;
            case R.id.btnTestTiaoJIan://校考
                Intent toPdf = new Intent(this, PdfActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("title", schoolInfo.getSchoolName());
                toPdf.putExtra("type", "校考");
                toPdf.putExtra("url", schoolInfo.getZsjzUrl());
                toPdf.putExtra("bundle", bundle2);
                startActivityByVersion(toPdf, Animal_right);
                break;
            case R.id.btnXiFen://志愿方向选择
                Intent toSelect = new Intent(this, XiFenActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putInt("state", state);
                bundle3.putSerializable("data", (Serializable) majorWillList);
                toSelect.putExtra("bundle", bundle3);
                //将已经选择的数据回显
                if (state == 2) bundle3.putSerializable("zhiYuanPos", (Serializable) zhiYuanPositions);
                else if (state == 1) bundle3.putString("zhiYuanPos", zhiYuanPos);
                // onActivityResult checks the result code 101, not the request code.
                startActivityForResultByVersion(toSelect, 101, Animal_right);

                break;
            //去报名
            case R.id.enroll:
                showLoading();
                // Depends on selectedMajor being set by a major event; the answer arrives in
                // showMineTestCode.
                presenter.checkMajorEnroll(selectedMajor.getMajorId() + "");

                break;
        }
    }

    @Override
    protected void onEnterTransitionEnd() {
        viewToolHeader.setVisibility(View.VISIBLE);
        showLoading();
        // School info is only requested after the enter transition ends; showSchoolDetail handles
        // the answer.
        presenter.loadSchoolInfo(schoolId + "", majorType);

    }

    /*==================================回调=========================================*/

    @Override
    public void showMineXkOrder(XkEnrollOrderEntry data) {
        // Code 1 opens XkPayActivity with the returned order and type "解锁"; any other code only
        // shows its message.
        if (data.getCode() == 1) {
            Intent intent = new Intent(this, XkPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", data.getOrder());
            bundle.putString("type", "解锁");
            intent.putExtra("schoolDialog", "院校");
            intent.putExtra("bundle", bundle);
            startActivityByVersion(intent, Animal_right);
        } else showToast(data.getMsg());
    }

    @Override
    public void showMineEmpty() {
        // Same message as showMineRefresh.
        showToast("获取信息失败，请检查网络");
    }

    /**
     * 跳转填写报名信息页面，有附加产品时一并传递
     *
     * @param data
     */
    @Override
    public void showAddValue(AddValueEntry data) {
        if (data.getCode() == 1) {
            Intent intent = new Intent(this, XKEnrollInfoActivity.class);
            Bundle bundle = new Bundle();
            // The same bundle goes to buildEnrollInfoList, so zhiYuanId is added to it along with
            // the summary rows.
            bundle.putSerializable("user", (Serializable) buildEnrollInfoList(bundle));
            if (data.getExtraProductList() != null)
                bundle.putSerializable("addValue", (Serializable) data.getExtraProductList());
            bundle.putString("majorId", selectedMajor.getMajorId() + "");
            // Fee in yuan, as worked out in refreshMajorSelection.
            bundle.putFloat("money", money);
            intent.putExtra("bundle", bundle);
            startActivityByVersion(intent, Animal_right);
        } else showToast(data.getMsg());

    }

    @Override
    public void showMineDetail(MineInfoEntry user) {
        // pendingAction keeps its value until it is set again; showSchoolDetail resets it to
        // "btnVisible" before its own user info request.
        if (pendingAction.equals("btnVisible")) {
            showContent(user);
        } else if (pendingAction.equals("btnMineInfo")) {
            Intent intent = new Intent(this, MineInfoActivity.class);
            intent.putExtra("flag", "chinaSchoolDetail");
            intent.putExtra("data", user);
            startActivityByVersion(intent, Animal_right);
        } else {
            Intent intent = new Intent(this, MineFixInfoActivity.class);
            intent.putExtra("data", user);
            startActivityByVersion(intent, Animal_right);
        }
    }

    @Override
    public void showSchoolDetail(SchoolDetailEntry data) {
        // A code other than 1 only shows a toast, so schoolInfo stays null and the button guard in
        // onViewClicked stays active.
        if (data.getCode() == 1) {
            schoolInfo = data.getSchoolInfo();
            // In this branch loading continues while user info is fetched, and showMineDetail
            // finishes the page setup.
            if (SignUtils.needsInit() && !SignUtils.isAreaZero()) {
                pendingAction = "btnVisible";
                presenter.loadUserInfo();

            } else {
                if (SignUtils.isAreaZero()) {
                    showContent(null);
                    hideLoading();
                    // In area zero the point row is hidden after showContent has filled it.
                    btnAddress.setVisibility(View.GONE);
                } else {
                    showContent(null);
                    hideLoading();
                }
            }
        } else showToast(data.getMsg());
    }

    @Override
    public void showMineTestCode(TestCodeInfoEntry data) {
        // Maps the enroll check result to a next step: code 1 goes straight to loading extra
        // products, 3, 4 and 13 ask the user first, 14 opens HbSosPhoneActivity, 19 to 21 ask for
        // audit confirmation, and any other code shows the message in a styled popup.
        switch (data.getCode()) {
            case 1://直接报名
                presenter.loadExtraProduct(selectedMajor.getMajorId() + "");
                break;
            case 3://提示查看订单
                showViewOrderDialog(data.getMsg(), data.getOrderNum());
                break;
            case 4://提示解锁账号
                showUnlockAccountDialog(data.getMsg());
                break;
            case 13://确认后继续报名
                showEnrollConfirm(data.getMsg());
                break;
            case 14:
                Intent intent = new Intent(this, HbSosPhoneActivity.class);
                startActivityByVersion(intent, Animal_right);
                break;
            case 19:
            case 20:
            case 21://需先确认审核状态
                showAuditRequiredDialog();
                break;
            default:
                showPopupWindow(data.getMsg())
                        .setBgColor(R.color.default_btn_text_color)
                        .setTitleColor(R.color.default_text_color)
                        .setContentColor(R.color.default_text_color)
                        .setImgRes(R.drawable.ic_cry)
                        .show();
                break;

        }
    }

    @Override
    public void showMineRefresh() {

        showToast("获取信息失败，请检查网络");
    }

    /**
     * @param data 返回code：1 跳转审核缴费结果页面；2 跳转支付页面；3 弹出提示信息
     */
    @Override
    public void showMineAudit(SubmitAuditEntry data) {
        // Codes other than 1, 2 and 3 do nothing.
        switch (data.getCode()) {
            case 1:
                Intent intent = new Intent(this, AuditPayResultActivity.class);
                startActivityByVersion(intent, Animal_right);
                break;
            case 2:
                Intent intent1 = new Intent(this, AuditPayActivity.class);
                intent1.putExtra("data", data.getOrder());
                startActivityByVersion(intent1, Animal_right);
                break;
            case 3:
                showPopupWindow(data.getMsg());
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned bundle is read without a null check. The zhiYuan id and name, and the
        // updated list, replace the current ones.
        if (resultCode == 101 && data != null) {
            Bundle bundle = data.getBundleExtra("bundle");
            zhiYuanId = bundle.getString("id");
            zhiYuanName = bundle.getString("name");
            majorWillList = (List<MajorInfoEntry.MajorInfoBean.MajorWillListBean>) bundle.getSerializable("data");

            // Which pick field is filled depends on state; state 0 leaves both unchanged.
            if (state == 2) zhiYuanPositions = (List<Integer>) bundle.getSerializable("zhiYuanPos");
            else if (state == 1) zhiYuanPos = bundle.getString("zhiYuanPos");
            btnXiFen.setContent(zhiYuanName);
            // A zhiYuan choice is what makes enroll usable for states 1 and 2.
            enroll.setEnabled(true);


        }
    }
}
