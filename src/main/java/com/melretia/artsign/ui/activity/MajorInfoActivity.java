/*
 * Displays one major's details from the Intent's "bundle" extra and lets the user pick it.
 * onCreate first fills the text sections in initBimg. initView then wires the toolbar and bottom
 * button and sets the button's state from the limits, and initAdapter attaches the limit and
 * subject lists. This order matters because the button check and the adapters use the lists that
 * initBimg builds. A tap on the bottom button either posts the choice as a Bundle on EventBus and
 * leaves, or, when selection is not allowed, shows a reusable notice dialog.
 */
package com.melretia.artsign.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.MajorInfoEntry;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.MajorLimitAdapter;
import com.melretia.artsign.ui.adapter.MajorSubjectAdapter;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.ui.view.MyScrollView;
import com.melretia.artsign.utils.SignUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 专业详情页：展示专业简介、报名须知、报考限制与考试科目，
 * 底部按钮用于选择该专业并通过 EventBus 把结果回传给上一页。
 */
public class MajorInfoActivity extends BaseStatusActivity implements CustomBottomButton.BottomBtnClickListener {


    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_enroll_title)
    TextView tvEnrollTitle;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.tv_disc)
    TextView tvDisc;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.tv_exam_way)
    TextView tvExamWay;
    @BindView(R.id.ll_exam_way)
    LinearLayout llExamWay;
    @BindView(R.id.rv_list_limit)
    RecyclerView rvListLimit;
    @BindView(R.id.ll_limit)
    LinearLayout llLimit;
    @BindView(R.id.rv_list_kemu)
    RecyclerView rvListKeMu;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.btn_next)
    CustomBottomButton btnNext;

    private MajorInfoEntry.MajorInfoBean majorInfo;
    private List<MajorInfoEntry.MajorInfoBean.LimitsBean> limits;
    private List<MajorInfoEntry.MajorInfoBean.MajorItemListBean> subjects;
    private MajorLimitAdapter limitAdapter;
    private MajorSubjectAdapter subjectAdapter;
    private EnrollDialog enrollDialog;
    /**
     * Read from the "canEnroll" extra, default 0. The value 1 marks an existing enrollment and
     * disables the button.
     */
    private int canEnroll;
    /**
     * Read from the "canSelect" extra, default true. When false, the bottom button shows the
     * notice dialog instead of posting a choice.
     */
    private boolean canSelect = true;
    /**
     * Index from the "pos" extra, echoed back unchanged in the EventBus Bundle.
     */
    private int position;


    /**
     * 根据报考限制和报名状态设置底部按钮：
     *   1. limits 中有任一条 {@code satisfy==2}：不符合要求，按钮不可用
     *   2. {@link #canEnroll}==1：已报名，按钮不可用
     */
    private void setTxtByCanEnrollAndClickable() {
        boolean isCanEnroll = true;
        int i = 0;
        while (true) {
            // Scans for the first limit whose satisfy is 2 and stops there. An empty list leaves
            // isCanEnroll true.
            if (i < limits.size()) {
                if (limits.get(i).getSatisfy() == 2) { // 有不满足的限制
                    isCanEnroll = false;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (!isCanEnroll) {
            // 条件不满足，不允许报名
            btnNext.setTxt("您不符合该专业要求，无法报名");
            btnNext.setBtnEnable(false);
        }
        // This is checked after the limit result, so enrollment sets the final text. Example:
        // limits with satisfy values 1 and 2 plus canEnroll 1 end as "已报名" with the button
        // disabled. If neither case applies, the button keeps the enabled state set in initView.
        if (canEnroll == 1) { // 已报名
            btnNext.setTxt("已报名");
            btnNext.setBtnEnable(false);
        }
    }

    private void initBimg() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The caller must supply a "bundle" extra holding a MajorInfoBean under "data". Missing
        // int extras default to 0.
        majorInfo = (MajorInfoEntry.MajorInfoBean) bundle.getSerializable("data");
        canEnroll = bundle.getInt("canEnroll");
        canSelect = bundle.getBoolean("canSelect", true);
        position = bundle.getInt("pos");
        if (SignUtils.isAreaZero()) {
            llExamWay.setVisibility(View.VISIBLE);
            // examWay 0 shows the on-site exam text and any other value the online one. The row
            // appears only when SignUtils.isAreaZero() is true.
            tvExamWay.setText(majorInfo.getExamWay() == 0 ? "现场考试" : "网上考试");
        } else llExamWay.setVisibility(View.GONE);
        //设置报名须知
        if (majorInfo.getEnrollNotice() != null && !majorInfo.getEnrollNotice().isEmpty()) {
            tvNotice.setText(majorInfo.getEnrollNotice());
        } else {
            llNotice.setVisibility(View.GONE);
        }
        tvDisc.setText(majorInfo.getMajorDesc());
        tvMajor.setText(majorInfo.getMajorName());
        // New lists receive the bean's entries, so the adapters always get a list, empty when the
        // bean has none.
        limits = new ArrayList<>();
        subjects = new ArrayList<>();
        List<MajorInfoEntry.MajorInfoBean.LimitsBean> limitsBeans = majorInfo.getLimits();
        if (limitsBeans != null && limitsBeans.size() > 0) {
            limits.addAll(limitsBeans);
            // The heading is shown only when some limit is named "兼报限制". With no limits at all,
            // both the limit block and the heading are hidden.
            boolean contain = false;
            for (MajorInfoEntry.MajorInfoBean.LimitsBean limitsBean : limitsBeans) { //是否有兼报限制
                if ("兼报限制".equals(limitsBean.getLimitName())) {
                    contain = true;
                    break;
                }
            }
            tvEnrollTitle.setVisibility(contain ? View.VISIBLE : View.GONE);
        } else {
            llLimit.setVisibility(View.GONE);
            tvEnrollTitle.setVisibility(View.GONE);
        }

        List<MajorInfoEntry.MajorInfoBean.MajorItemListBean> majorItemList = majorInfo.getMajorItemList();
        if (majorItemList != null) {
            subjects.addAll(majorItemList);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_major_info);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.green_5));
        ButterKnife.bind(this);
        initBimg();
        initView();
        initAdapter();
    }

    private void initAdapter() {
        limitAdapter = new MajorLimitAdapter(limits);
        rvListLimit.setLayoutManager(new LinearLayoutManager(this));
        // Each adapter gets its own LinearLayoutManager and is attached to the list built in
        // initBimg.
        limitAdapter.bindToRecyclerView(rvListLimit);
        subjectAdapter = new MajorSubjectAdapter(subjects);
        rvListKeMu.setLayoutManager(new LinearLayoutManager(this));
        subjectAdapter.bindToRecyclerView(rvListKeMu);
    }


    private void initView() {
        toolbar.setCloseListener(this);
        btnNext.setBtnClickListener(this);
        // The button is enabled here first, so setTxtByCanEnrollAndClickable, called at the end,
        // can only turn it off.
        btnNext.setBtnEnable(true);
        rvListKeMu.setHasFixedSize(true);
        // The lists are made non-focusable and have nested scrolling turned off, so they move with
        // the outer MyScrollView instead of taking focus and scrolling on their own.
        rvListKeMu.setFocusable(false);
        rvListKeMu.setNestedScrollingEnabled(false);
        rvListLimit.setFocusable(false);
        rvListLimit.setHasFixedSize(true);
        rvListLimit.setNestedScrollingEnabled(false);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        setTxtByCanEnrollAndClickable();
    }

    @Override
    public void onBottomBtnClick() {
        if (canSelect) {
            // The earlier selection screen is finished through its static instance, if set, before
            // the choice is posted.
            if (SelectProfessionActivity.instance != null)
                SelectProfessionActivity.instance.finish();
            Bundle bundle = new Bundle();
            bundle.putString("flag", "major");
            bundle.putInt("pos", position);
            int chooseType = majorInfo.getChooseType();
            bundle.putInt("state", chooseType);
            // state carries chooseType, and the will list is added under "data" only when
            // chooseType is non-zero. Example: chooseType 0 posts only flag, pos, state 0 and
            // money.
            if (chooseType != 0) {
                //专业和院校志愿
                bundle.putSerializable("data", (Serializable) majorInfo.getMajorWillList());
            }
            bundle.putInt("money", majorInfo.getEnrollMoney());
            // The Bundle itself is the EventBus event, so subscribers registered for Bundle
            // receive it.
            EventBus.getDefault().post(bundle);
            onBackPressed();

        } else {
            // The dialog is built on the first blocked tap and reused on later ones.
            if (enrollDialog == null) {
                enrollDialog = new EnrollDialog(this);
                enrollDialog.setTxt("提示", "申请院校审核并通过后,才可选择专业报名", "我知道了", "返回院校");
                enrollDialog.setRightListener(res -> {
                    // When the right-button listener reports false, both the selection screen and
                    // this one are closed.
                    if (!res) {
                        if (SelectProfessionActivity.instance != null)
                            SelectProfessionActivity.instance.finish();
                        finishActivity();
                    }
                });
            }
            enrollDialog.show();
        }
    }
}
