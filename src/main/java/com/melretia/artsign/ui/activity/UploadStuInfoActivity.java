/*
 * Collects a student's details on a list-based form and passes them to BindInfoListActivity.
 * onCreate binds views, sets up the toolbar, button and a delayed guide dialog, then fills the
 * list from BindListHelper and takes its shared parameter map. Tapping "next" runs the two
 * confirmation checks from the base class, copies the list entries into a MineInfoEntry, and
 * starts the next screen with that entry and the parameter map in a bundle. The static instance
 * and the handler's pending post are both cleared in onDestroy.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.BindStuListEntry;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.ui.BaseStuInfoActivity;
import com.melretia.artsign.ui.view.BindStuDialog;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.SignUtils;
import com.melretia.artsign.utils.stuinfo.BindListHelper;

import java.io.Serializable;

public class UploadStuInfoActivity extends BaseStuInfoActivity {

    /**
     * Set in onCreate and reset to null in onDestroy, so other code reading it sees null once this
     * screen is destroyed.
     */
    public static UploadStuInfoActivity instance;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.btn_next)
    CustomBottomButton btnNext;
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;

    private MineInfoEntry mineInfo;
    private BindStuDialog stuDialog;
    private final Handler handler = new Handler();

    /**
     * Walks the inherited entries and dispatches on each item's title; any title not listed below
     * leaves mineInfo untouched.
     */
    private void fillInfoFromEntries() {
        for (BindStuListEntry entry : entries) {
            String title = entry.getItemTitle();
            String itemValue = entry.getValue();
            switch (title) {
                case "文理科":
                    // The value comes from requestParams keyed by the entry's own parameter key;
                    // parseInt throws if that value is null or not numeric.
                    String requestStr = requestParams.get(entry.getRequestParams());
                    mineInfo.setKSKL(Integer.parseInt(requestStr));
                    break;
                case "性别":
                    // Only the exact value "男" gives 0; every other value, null included, gives 1.
                    mineInfo.setXBDM(!"男".equals(itemValue) ? 1 : 0);
                    break;
                case "姓名":
                    mineInfo.setXM(itemValue);
                    break;
                case "考生照片":
                    mineInfo.setTX(itemValue);
                    break;
                case "高考地区":
                    mineInfo.setProvinceName(itemValue);
                    // Setting the province always blanks the region, so an earlier region never
                    // survives a province change.
                    mineInfo.setRegionName("");
                    break;
                case "身份证号":
                    mineInfo.setSFZH(itemValue);
                    break;
                case "考生号":
                    mineInfo.setKSH(itemValue);
                    break;
            }
        }
    }

    // 初始化基础控件
    private void initViews() {
        toolbar.setCloseListener(this);
        toolbar.setToolBarStyle(1);
        toolbar.getRightTxtView().setText("填写说明");
        toolbar.getRightTxtView().setOnClickListener(v -> openNoteWebView());

        // 设置"下一步"按钮初始状态（不可用）和点击事件
        btnNext.setBtnEnable(false);
        // Created once per initViews; each click refills this same object, so fields of titles
        // absent from the list keep values from an earlier click.
        mineInfo = new MineInfoEntry();

        // The checks run in order and the first mismatch shows its popup and returns, so the data
        // is gathered and the next screen started only when both pass.
        btnNext.setBtnClickListener(() -> {
            // --- 点击时才进行校验和数据准备 ---

            // 1. 校验考生号是否一致
            if (!isExamNumberConfirmed()) {
                showPopupWindow("确认考生号与考生号不一致");
                return;
            }

            // 2. 校验身份证号是否一致
            if (!isIdCardConfirmed()) {
                showPopupWindow("确认身份证号与身份证号不一致");
                return;
            }

            // 3. 校验通过，整理完整数据并跳转下一个 Activity
            fillInfoFromEntries();

            // The next screen receives three bundle entries under "data", "params" and
            // "isExtraProvince", with the flag always true from this screen.
            Intent intent2 = new Intent(UploadStuInfoActivity.this, BindInfoListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", mineInfo);
            bundle.putSerializable("params", (Serializable) requestParams);
            bundle.putBoolean("isExtraProvince", true);
            intent2.putExtra("bundle", bundle);
            startActivity(intent2);
        });

        // 显示引导弹窗
        handler.postDelayed(() -> {
            stuDialog = new BindStuDialog(UploadStuInfoActivity.this, R.style.dialog2);
            stuDialog.show();
        }, 300);
    }
    // --- 继承父类方法并补充特定功能 ---

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_stu_info);
        ButterKnife.bind(this);
        instance = this;

        // initViews must run first because it creates mineInfo and wires the button before the
        // list setup can change its enabled state.
        initViews();
        // 设置 RecyclerView 的内容
        setupRecyclerView(this.rvList, BindListHelper.getInstance().getItemList(isResultPageMode()));
        // 将Helper中的参数Map赋值给Activity的成员变量
        requestParams =  BindListHelper.paramMap;
    }

    @Override
    protected void onDestroy() {
        instance = null; // 清理静态引用
        // A null token removes every pending callback, including the delayed guide dialog.
        handler.removeCallbacksAndMessages(null);
        // Only a dialog that was created and is still showing is dismissed, so the window is not
        // left attached to a finished activity.
        if (stuDialog != null && stuDialog.isShowing()) {
            stuDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected boolean isResultPageMode() {
        // Always true here, which is the flag passed to getItemList when the list is built in
        // onCreate.
        return true;
    }

    @Override
    protected void setSubmitEnabled(boolean enabled) {
        // Lets the base class drive the bottom button's enabled state, which starts disabled in
        // initViews.
        btnNext.setBtnEnable(enabled);
    }

    @Override
    protected View createHeaderView() {
        // Inflated with no parent, so the header's root layout parameters are not applied from a
        // container.
        View headerView =  LayoutInflater.from(this).inflate(R.layout.activity_upload_head, null);

        // 逻辑分支：区分“注册”与“完善信息”
        boolean isRegistration = SignUtils.isAreaTwo() && PrefHelper.getFlag("Save_Extra_Province");
        TextView tvTitle = headerView.findViewById(R.id.tv_title);

        tvTitle.setText(isRegistration ? "注册" : "完善考生信息");

        return headerView;
    }
}
