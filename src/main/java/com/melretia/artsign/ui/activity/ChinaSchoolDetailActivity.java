/*
 * Shows one school's exam detail screen and walks the user from picking a major to the enroll
 * confirmation. Loading starts once the shared-element enter transition ends, and the presenter's
 * answer fills the banner, info view and exam time. A major pick arrives as an EventBus Bundle
 * that is stored and applied only in onResume, while a direction pick returns through
 * onActivityResult with result code 101. The enroll button starts a check whose result code in
 * showMineTestCode picks a dialog or next screen. pendingAction tells showMineDetail which screen
 * to open once user info loads.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melretia.artsign.ui.view.SchoolInfoView;
import com.melretia.artsign.utils.glide.GlideImageLoader;
import com.melretia.artsign.utils.SignUtils;
import com.youth.banner.Banner;

import java.io.Serializable;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChinaSchoolDetailActivity extends BaseExamDetailActivity implements MineDetailView {

    @BindView(R.id.banner_view)
    Banner mBannerView;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.enroll_money)
    TextView enrollMoney;
    @BindView(R.id.btn_enroll)
    Button enroll;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.extra_school_info)
    SchoolInfoView extraSchoolInfo;
    @BindView(R.id.btn_profession)
    ExamCommonView btnProfession;
    @BindView(R.id.btn_xifen)
    ExamCommonView btnXiFen;
    @BindView(R.id.btn_exam_time)
    ExamCommonView btnExamTime;
    @BindView(R.id.view_toolHeader)
    CommonToolbarView viewToolHeader;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    private MajorEnrollPresenter presenter;
    /**
     * -1 means no major has been picked yet, so refreshSelectedMajor has no earlier selection flag
     * to clear.
     */
    private int selectedPos = -1;
    /**
     * Price in yuan, taken from an int in cents: 12050 becomes 120.5.
     */
    private float money;
    /**
     * 0 means no direction is needed. 1 keeps the direction pick as a String in zhiYuanPosition,
     * and 2 keeps it as a list in zhiYuanPositions.
     */
    private int enrollState;
    private List<MajorInfoEntry.MajorInfoBean.MajorWillListBean> majorWillList;
    private SchoolDetailEntry.SchoolInfoBean.MajorListBean selectedMajor;
    /**
     * "btnVisible" makes showMineDetail redraw the school content, and "btnMineInfo" (set by the
     * audit dialog) opens MineInfoActivity. Any other value opens MineFixInfoActivity.
     */
    private String pendingAction = "btnVisible";
    /**
     * Written by onMoonEvent and cleared in onResume after it is applied.
     */
    private Bundle pendingBundle;
    private List<Integer> zhiYuanPositions;
    private String zhiYuanPosition;
    private String zhiYuanId;
    private String zhiYuanName;
    private String urlPath;
    private String majorName;
    private String schoolId;
    private EnrollDialog dialog;
    private boolean showTimeTitle;
    private String majorType;
    private SchoolDetailEntry.SchoolInfoBean schoolInfo;

    /**
     * Builds a new dialog on each call; only the right button ("继续报名") goes on to load the extra
     * products for the selected major.
     */
    private void showEnrollConfirm(String msg) {
        dialog = new EnrollDialog(this);
        dialog.setTxt("提示", msg, "取消", "继续报名");
        dialog.show();
        // isLeft is false when the right-hand button was pressed.
        dialog.setRightListener(isLeft -> {
            if (!isLeft) {
                presenter.loadExtraProduct(selectedMajor.getMajorId() + "");
            }
        });
    }

    /**
     * Needs schoolInfo to be loaded and pendingBundle to hold "pos", "state", "money" and "data".
     * The old major's select flag is cleared first, so only one major in the list stays marked.
     */
    private void refreshSelectedMajor() {
        if (selectedPos != -1) {
            schoolInfo.getMajorList().get(selectedPos).setSelect(false);
        }
        selectedPos = pendingBundle.getInt("pos");
        selectedMajor = schoolInfo.getMajorList().get(selectedPos);
        schoolInfo.getMajorList().get(selectedPos).setSelect(true);
        btnProfession.setContent(selectedMajor.getMajorName());
        enrollState = pendingBundle.getInt("state");
        // With state 0 the user can enroll at once; otherwise enroll stays disabled until a
        // direction comes back in onActivityResult.
        if (enrollState == 0) {
            btnXiFen.setVisibility(View.GONE);
            enroll.setEnabled(true);
        } else {
            btnXiFen.setVisibility(View.VISIBLE);
            btnXiFen.setContent("");
            enroll.setEnabled(false);
        }
        // Dividing by 100f keeps the cents: 9900 becomes 99.0 and is shown as "¥ 99.0".
        money = pendingBundle.getInt("money") / 100f;
        enrollMoney.setText("¥ " + money);
        // Direction picks belong to the old major, so they are dropped here and XiFenActivity
        // starts with nothing preselected.
        if (zhiYuanPositions != null) {
            zhiYuanPositions.clear();
            zhiYuanPositions = null;
        }
        if (zhiYuanPosition != null) {
            zhiYuanPosition = null;
        }
        majorWillList = (List<MajorInfoEntry.MajorInfoBean.MajorWillListBean>) pendingBundle.getSerializable("data");
    }

    /**
     * Builds the rows for the confirm screen: school, major, exam time and exam point. The point
     * row is removed when it is empty. For a non-zero state a direction row is inserted at index
     * 2, and zhiYuanId is written into the caller's bundle as a side effect. With a direction and
     * a point the order is school, major, direction, time, point.
     */
    private List<EnrollInfoEntry> buildEnrollInfos(Bundle bundle) {
        String[][] tempInfo = {{"报考院校", schoolInfo.getSchoolName()}, {"报考专业", selectedMajor.getMajorName()},
                {"考试时间", schoolInfo.getExamTime()}, {"考点", schoolInfo.getPointName()}};
        List<EnrollInfoEntry> infos = presenter.toEnrollInfoList(tempInfo);
        // Index 3 is still the point row here because the direction row is inserted only
        // afterwards.
        if (infos.get(3).getContent() == null)
            infos.remove(3);
        if (enrollState != 0) {
            bundle.putString("zhiYuanId", zhiYuanId);
            EnrollInfoEntry enrollInfoEntry = new EnrollInfoEntry();
            enrollInfoEntry.setTitle("志愿方向");
            enrollInfoEntry.setContent(zhiYuanName);
            infos.add(2, enrollInfoEntry);
        }
        return infos;
    }

    /**
     * urlPath is drawn into imgBg at once so the transition has an image before the school data
     * arrives.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        majorName = intent.getStringExtra("majorName");
        schoolId = intent.getStringExtra("SchoolId");
        urlPath = intent.getStringExtra("urlPath");
        loadImage(urlPath, imgBg);
        showTimeTitle = intent.getBooleanExtra("timeTitle", false);
        majorType = intent.getStringExtra("majorType");
    }

    /**
     * Swaps the first banner picture for urlPath, so the banner opens on the same image the
     * transition showed. The placeholder imgBg is hidden half a second after the banner starts.
     */
    private void showSchoolContent() {
        btnExamTime.setContent(schoolInfo.getExamTime());
        fillSchoolInfo(schoolInfo);
        // An empty list has nothing removed but still gets urlPath added. A null list is passed to
        // the banner as null.
        if (schoolInfo.getPicUrlList() != null && schoolInfo.getPicUrlList().size() > 0) {
            schoolInfo.getPicUrlList().remove(0);
        }
        if (schoolInfo.getPicUrlList() != null)
            schoolInfo.getPicUrlList().add(0, urlPath);
        mBannerView.setVisibility(View.VISIBLE);
        mBannerView.setImageLoader(new GlideImageLoader())
                .setBannerStyle(1)
                .setImages(schoolInfo.getPicUrlList())
                .setIndicatorGravity(1)
                .start();
        new Handler().postDelayed(() -> imgBg.setVisibility(View.GONE), 500);
        llContainer.setVisibility(View.VISIBLE);
    }

    private void fillSchoolInfo(SchoolDetailEntry.SchoolInfoBean bean) {
        // The "即将截止" label is shown only when the caller set the timeTitle extra.
        this.extraSchoolInfo.setText(bean.getSchoolName(), bean.getEnrollDateEnd(), bean.getAuditEndTime(), showTimeTitle ? "即将截止" : "");
        this.extraSchoolInfo.setMajorName(majorName != null ? majorName : "");
        if (!SignUtils.needsInit() || SignUtils.isAreaZero())
            this.extraSchoolInfo.setHnStyle();
    }

    /**
     * The right button ("查看订单") opens DealDetailActivity for the order number returned by the
     * enroll check.
     */
    private void showOrderDialog(String msg, String orderNum) {
        dialog = new EnrollDialog(this);
        dialog.setTxt("提示", msg, "取消", "查看订单");
        dialog.show();
        dialog.setRightListener(isLeft -> {
            if (!isLeft) {
                Intent intent = new Intent(ChinaSchoolDetailActivity.this, DealDetailActivity.class);
                intent.putExtra("schoolDialog", "院校");
                intent.putExtra("orderNum", orderNum);
                startActivityByVersion(intent, Animal_right);
            }
        });
    }

    /**
     * Sets pendingAction before loading user info, so the later showMineDetail callback opens
     * MineInfoActivity instead of redrawing the school.
     */
    private void showAuditDialog() {
        dialog = new EnrollDialog(ChinaSchoolDetailActivity.this);
        dialog.setTxt("提示", "考生信息审核通过后，才可报名。请确认审核状态！", "取消", "去确认");
        dialog.setRightListener(isLeft -> {
            if (!isLeft) {
                showLoading();
                pendingAction = "btnMineInfo";
                presenter.loadUserInfo();
            }
        });
        dialog.show();
    }

    /**
     * The right button asks the presenter to unlock the account, with the loading indicator shown
     * meanwhile.
     */
    private void showUnlockDialog(String msg) {
        dialog = new EnrollDialog(ChinaSchoolDetailActivity.this);
        dialog.setTxt("提示", msg, "取消", "解锁账号");
        dialog.show();
        dialog.setRightListener(isLeft -> {
            if (!isLeft) {
                showLoading();
                presenter.applyUnlock();
            }
        });
    }

    @Override
    public void showMineTestCode(TestCodeInfoEntry entity) {
        // Result codes of the enroll check: 1 goes straight to extra products, and 13 asks for
        // confirmation first. 3 offers the existing order, 4 offers an unlock, and 19, 20 and 21
        // all lead to the audit dialog. 14 opens HbSosPhoneActivity, and any other code shows the
        // message in an error popup.
        switch (entity.getCode()) {
            case 1:
                presenter.loadExtraProduct(selectedMajor.getMajorId() + "");
                break;
            case 13:
                showEnrollConfirm(entity.getMsg());
                break;
            case 3:
                showOrderDialog(entity.getMsg(), entity.getOrderNum());
                break;
            case 4:
                showUnlockDialog(entity.getMsg());
                break;
            case 19:
            case 20:
            case 21:
                showAuditDialog();
                break;
            case 14:
                Intent intent = new Intent(this, HbSosPhoneActivity.class);
                startActivityByVersion(intent, Animal_right);
                break;
            default:
                showPopupWindow(entity.getMsg()).setBgColor(R.color.colorAccent)
                        .setTitleColor(R.color.main_bg)
                        .setContentColor(R.color.main_bg)
                        .setImgRes(R.drawable.ic_error_white_24px)
                        .show();
                break;
        }
    }

    /**
     * Loading is delayed until the enter transition is over. schoolId + "" turns a missing extra
     * into the text "null".
     */
    @Override
    protected void onEnterTransitionEnd() {
        viewToolHeader.setVisibility(View.VISIBLE);
        showLoading();
        presenter.loadSchoolInfo(schoolId + "", majorType);
    }

    /**
     * Code 1 opens the payment screen for the returned order, labelled as an unlock; any other
     * code just shows the message.
     */
    @Override
    public void showMineXkOrder(XkEnrollOrderEntry entity) {
        //跳转生成订单的页面
        if (entity.getCode() == 1) {
            Intent intent = new Intent(ChinaSchoolDetailActivity.this, XkPayActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", entity.getOrder());
            bundle.putString("type", "解锁");
            intent.putExtra("schoolDialog", "院校");
            intent.putExtra("bundle", bundle);
            startActivityByVersion(intent, Animal_right);
        } else
            showToast(entity.getMsg());
    }

    @Override
    public void showMineEmpty() {
        showToast("获取信息失败，请检查网络");
    }

    /**
     * Code 1 opens the confirm-info screen with the info rows, any extra products, the major id
     * and the price in yuan.
     */
    @Override
    public void showAddValue(AddValueEntry entity) {
        if (entity.getCode() == 1) { //进入确认信息
            Intent intent = new Intent(this, XKEnrollInfoActivity.class);
            Bundle bundle = new Bundle();
            // buildEnrollInfos gets this same bundle, so zhiYuanId is added to it for a non-zero
            // enroll state.
            bundle.putSerializable("user", (Serializable) buildEnrollInfos(bundle));
            if (entity.getExtraProductList() != null)
                bundle.putSerializable("addValue", (Serializable) entity.getExtraProductList());
            bundle.putString("majorId", selectedMajor.getMajorId() + "");
            bundle.putFloat("money", money);
            intent.putExtra("bundle", bundle);
            startActivityByVersion(intent, Animal_right);
        } else
            showToast(entity.getMsg());
    }

    /**
     * Chooses what to do with the loaded user info by the current pendingAction value.
     */
    @Override
    public void showMineDetail(MineInfoEntry mine) {
        if (pendingAction.equals("btnVisible")) {
            showSchoolContent();
        } else if (pendingAction.equals("btnMineInfo")) {
            Intent intent = new Intent(this, MineInfoActivity.class);
            intent.putExtra("flag", "chinaSchoolDetail");
            intent.putExtra("data", mine);
            startActivityByVersion(intent, Animal_right);
        } else {
            Intent intent = new Intent(this, MineFixInfoActivity.class);
            intent.putExtra("data", mine);
            startActivityByVersion(intent, Animal_right);
        }
    }

    /**
     * hideLoading is called only on success. On failure only a toast is shown.
     */
    @Override
    public void showSchoolDetail(SchoolDetailEntry entity) {
        if (entity.getCode() == 1) {
            schoolInfo = entity.getSchoolInfo();
            showSchoolContent();
            hideLoading();
        } else
            showToast(entity.getMsg());
    }

    /**
     * Code 1 opens the audit payment result and code 2 opens payment for the returned order. Code
     * 3 shows the message, and other codes do nothing.
     */
    @Override
    public void showMineAudit(SubmitAuditEntry entity) {
        switch (entity.getCode()) {
            case 1:
                Intent intent = new Intent(this, AuditPayResultActivity.class);
                startActivityByVersion(intent, Animal_right);
                break;
            case 2:
                intent = new Intent(this, AuditPayActivity.class);
                intent.putExtra("data", entity.getOrder());
                startActivityByVersion(intent, Animal_right);
                break;
            case 3:
                showPopupWindow(entity.getMsg());
                break;
        }
    }

    /**
     * Result code 101 comes from XiFenActivity, which was started with request code 101. The new
     * direction list replaces majorWillList, and the pick is stored in the field that matches
     * enrollState. The enroll button is then enabled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 101 && data != null) {
            Bundle bundle = data.getBundleExtra("bundle");
            zhiYuanId = bundle.getString("id");
            zhiYuanName = bundle.getString("name");
            majorWillList = (List<MajorInfoEntry.MajorInfoBean.MajorWillListBean>) bundle.getSerializable("data");
            if (enrollState == 2) {
                zhiYuanPositions = (List<Integer>) bundle.getSerializable("zhiYuanPos");
            } else if (enrollState == 1) {
                zhiYuanPosition = (String) bundle.getString("zhiYuanPos");
            }
            btnXiFen.setContent(zhiYuanName);
            enroll.setEnabled(true);
        }
    }

    /**
     * The header is hidden and the placeholder image shown again for the return transition. When
     * SignUtils.isAreaTwo() is true or isSDKInt21() is false, the activity finishes with a slide
     * animation instead.
     */
    @Override
    public void onBackPressed() {
        viewToolHeader.setVisibility(View.GONE);
        imgBg.setVisibility(View.VISIBLE);
        if (SignUtils.isAreaTwo() || !isSDKInt21()) {
            setAnimalType(Animal_right);
            finishActivity();
        } else
            super.onBackPressed();
    }

    /**
     * ButterKnife.bind must come before setupToolbar and readIntentExtras, because both use bound
     * views. The presenter is attached here, before any callback can reach this view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_china_hb_detail);
        setImmersiveStatusBar(false);
        ButterKnife.bind(this);
        setAnimalType(Animal_alpha);
        EventBus.getDefault().register(this);
        presenter = new MajorEnrollPresenter();
        presenter.attachView(this);
        setupToolbar(appbar, toolbar, viewToolHeader);
        readIntentExtras();
        setupSharedElementTransition(false);
    }

    /**
     * Detaching the presenter and unregistering from EventBus stop callbacks and events from
     * reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only stores the bundle. It is applied in onResume, once this screen is in front again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(Bundle bundle) {
        pendingBundle = bundle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Bundles whose flag is not "major" are thrown away without effect.
        if (pendingBundle != null) {
            if ("major".equals(pendingBundle.getString("flag")))
                refreshSelectedMajor();
            pendingBundle = null;
        }
    }

    /**
     * Every action needs the loaded schoolInfo, so all four buttons are blocked until it arrives.
     */
    @OnClick({R.id.btn_profession, R.id.btn_xifen, R.id.btn_pdf, R.id.btn_enroll})
    public void onViewClicked(View view) {
        if (schoolInfo == null) {
            showPopupWindow("获取数据失败,请返回重试");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_profession:
                Intent intent = new Intent(this, SelectProfessionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", schoolInfo);
                bundle.putBoolean("canSelect", true);
                intent.putExtra("bundle", bundle);
                startActivityByVersion(intent, Animal_right);
                break;
            case R.id.btn_xifen:
                intent = new Intent(this, XiFenActivity.class);
                bundle = new Bundle();
                bundle.putInt("state", enrollState);
                bundle.putSerializable("data", (Serializable) majorWillList);
                intent.putExtra("bundle", bundle);
                // The previous picks are sent along in the form that matches enrollState, so the
                // direction screen can show them.
                if (enrollState == 2)
                    bundle.putSerializable("zhiYuanPos", (Serializable) this.zhiYuanPositions);
                else if (enrollState == 1)
                    bundle.putString("zhiYuanPos", zhiYuanPosition);
                startActivityForResultByVersion(intent, 101, Animal_right);
                break;
            case R.id.btn_pdf:
                intent = new Intent(this, PdfActivity.class);
                bundle = new Bundle();
                bundle.putSerializable("title", schoolInfo.getSchoolName());
                intent.putExtra("bundle", bundle);
                intent.putExtra("type", "校考");
                intent.putExtra("url", schoolInfo.getZsjzUrl());
                startActivityByVersion(intent, Animal_right);
                break;
            // Needs selectedMajor to be set; the check result comes back in showMineTestCode.
            case R.id.btn_enroll:
                showLoading();
                presenter.checkMajorEnroll(selectedMajor.getMajorId() + "");
                break;
        }
    }

    @Override
    public void showMineRefresh() {
        showToast("获取信息失败，请检查网络");
    }

}
