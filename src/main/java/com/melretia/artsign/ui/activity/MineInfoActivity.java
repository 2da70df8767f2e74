/*
 * Shows the user's profile entries and, under some conditions, their audit state with an action
 * button. initViews reads the MineInfoEntry and an optional flag from the intent, fills the
 * inherited entries list and links an AuditSubmitPresenter to this page. loadData wires the
 * buttons and registers for EventBus. Events only record a pending name, and onResume then reloads
 * the user from DbRepository and rebuilds the audit UI and the list. submitAudit goes through the
 * presenter, and its result comes back in showAuditResult, which picks the next page by code.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.entry.SubmitAuditEntry;
import com.melretia.artsign.presenter.flow.AuditSubmitPresenter;
import com.melretia.artsign.presenter.view.AuditView;
import com.melretia.artsign.ui.BaseUserInfoActivity;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.SignUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * “我的信息” 页面。
 *
 * <p>继承 {@link BaseUserInfoActivity}，并额外提供：
 * <ol>
 *     <li>修改信息入口（当 {@code isInit == 0} 时显示 btnInfo）；</li>
 *     <li>审核状态展示与操作（提交审核、跳转支付、查看结果）；</li>
 *     <li>监听 EventBus 事件，在 onResume 中刷新展示。</li>
 * </ol>
 *
 * <p>涉及的审核状态（{@link MineInfoEntry#getAuditStatus()}）：
 * <pre>
 *   0  未审核          —— 显示『提交审核』
 *   1  审核中          —— 显示『审核中』
 *   2  审核不通过      —— 显示『去修改』
 *   3  审核通过        —— 隐藏操作按钮
 * </pre>
 */
public class MineInfoActivity extends BaseUserInfoActivity implements AuditView {

    // ------------------------------------------------------------------
    // UI 绑定
    // ------------------------------------------------------------------
    /** 关闭按钮（点击返回上一页） */
    @BindView(R.id.btn_close) LinearLayout btnClose;
    /** 修改信息按钮：仅在 isInit==0 时可见 */
    @BindView(R.id.btn_info)  TextView btnInfo;

    /** 审核状态文字 */
    @BindView(R.id.tv_china_audit)     TextView tvChinaAudit;
    /** 审核操作按钮："提交审核" / "去修改" / 隐藏 */
    @BindView(R.id.btn_china_handle) TextView btnChinaHandle;

    // ------------------------------------------------------------------
    // 参数与状态
    // ------------------------------------------------------------------
    /** isInit == 0 时为 true */
    private boolean needInit;
    /** 从 Intent 透传过来的用户资料实体 */
    private MineInfoEntry mineInfoEntry;
    /** 提交审核 Presenter */
    private AuditSubmitPresenter presenter;
    /** 入口标记：提交审核后跳转页面时回传 */
    private String flag;
    /**
     * 待处理的 EventBus 事件名。
     * <p>事件回调中只记录事件名，真正的刷新在 {@link #onResume()} 中完成。
     */
    private String pendingEvent;

    @Override protected int getLayoutRes() { return R.layout.activity_mine_info; }

    /**
     * Reads whichever mineInfoEntry is current: the intent copy after initViews, or the stored
     * user after an event-driven refresh in onResume.
     */
    @Override
    protected String getImageUrl() { return mineInfoEntry.getTX(); }

    @Override
    protected void initViews() {
        // 从 Intent 拿"我的信息" 实体
        mineInfoEntry = (MineInfoEntry) this.getIntent().getSerializableExtra("data");
        // isInit == 0 时需要显示修改入口与审核信息
        needInit = mineInfoEntry.getIsInit() == 0;
        // needInit is passed through, so the rows built for the list depend on whether isInit was
        // 0.
        entries.addAll(buildInfoEntries(needInit, mineInfoEntry));
        // 新建提交审核用的 Presenter 并绑定本页
        presenter = new AuditSubmitPresenter();
        // Links the presenter to this view so that showAuditResult is called back here. onDestroy
        // undoes this with detachView.
        presenter.setView(this);


        // The flag extra may be absent. showAuditResult falls back to "mineInfo" when it is null.
        flag = this.getIntent().getStringExtra("flag");
    }

    @Override
    protected void loadData() {
        // 关闭按钮：回到上一页
        btnClose.setOnClickListener(v -> onBackPressed());
        // True only when isInit is 0. Otherwise the edit button is hidden and loadData never sets
        // the audit label or button.
        if (needInit) {
            // 显示修改信息按钮，跳转 MineFixInfoActivity
            btnInfo.setVisibility(View.VISIBLE);
            // The lambda reads the mineInfoEntry field at click time, so after an onResume refresh
            // it sends the reloaded entry, not the intent copy.
            btnInfo.setOnClickListener(v -> {
                Intent intent = new Intent(this, MineFixInfoActivity.class);
                intent.putExtra("data", mineInfoEntry);
                startActivityByVersion(intent, Animal_right);
            });
            // The audit label and button are set here only when isAreaZero is also true; otherwise
            // they stay as the layout left them.
            if(SignUtils.isAreaZero()){
                //判断审核状态，显示对应文案
                updateAuditStatus(mineInfoEntry.getAuditStatus());
            }
        } else {
            // 隐藏修改按钮
            btnInfo.setVisibility(View.GONE);
        }
        //注册eventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Balances setView from initViews. The unregister below balances the register in loadData.
        presenter.detachView();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听来自其他页面的事件："考生修改信息"、"mineInfo"、"chinaSchoolDetail"。
     * <p>只记录事件名到 {@link #pendingEvent}，真正的 UI 刷新放在 {@link #onResume()} 中。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntry entry) {
        // Only whether pendingEvent is non-null matters to onResume, not which name it holds. Any
        // other message leaves pendingEvent unchanged. Several events between two resumes collapse
        // into a single refresh.
        if ("考生修改信息".equals(entry.getMsg())) {
            pendingEvent = "修改信息";
        }
        else if ("mineInfo".equals(entry.getMsg())) {
            pendingEvent = "mineInfo";
        }
        else if ("chinaSchoolDetail".equals(entry.getMsg())) {
            pendingEvent = "chinaSchoolDetail";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the database reload on ordinary resumes when no event has arrived.
        if (pendingEvent == null) {
            return;
        }
        //重新取一遍最新用户信息，刷新审核状态相关 UI
        mineInfoEntry = DbRepository.getInstance().getUserInfo();
        // Unlike loadData, this runs without checking needInit or isAreaZero. After any recorded
        // event, the audit label becomes visible and is updated.
        updateAuditStatus(mineInfoEntry.getAuditStatus());
        //重建基础资料条目，避免界面显示旧数据
        entries.clear();
        // Runs after mineInfoEntry is replaced, so getImageUrl now returns the reloaded entry's
        // value.
        loadAvatar();
        entries.addAll(buildInfoEntries(needInit, mineInfoEntry));
        // Every row was replaced, so the whole list is redrawn.
        adapter.notifyDataSetChanged();
        // Reset so that the next resume without a new event returns early.
        pendingEvent = null;
    }

    /**
     * 根据审核状态更新审核文字与操作按钮。
     * <pre>
     *   0 未审核      → "提交审核"
     *   1 审核中      → "审核中"（无按钮）
     *   2 不通过      → "去修改"
     *   3 已通过      → 隐藏按钮
     * </pre>
     */
    private void updateAuditStatus(int auditStatus) {
        // The label is made visible for every value. An unknown status falls to default and leaves
        // the text and button unchanged. Only statuses 0 and 2 get a click action; 1 and 3 hide
        // the button.
        tvChinaAudit.setVisibility(View.VISIBLE);
        // For example, status 2 shows "审核不通过" and a visible "去修改" button that opens
        // MineFixInfoActivity with the current entry.
        switch (auditStatus) {
            case 0: {
                btnChinaHandle.setVisibility(View.VISIBLE);
                btnChinaHandle.setText("提交审核");
                // setOnClickListener replaces any earlier listener, so a status-2 handler set
                // before is overwritten when the status becomes 0.
                btnChinaHandle.setOnClickListener(v -> submitAudit());
                tvChinaAudit.setTextColor(getResources().getColor(R.color.audit_not_passed_text));
                tvChinaAudit.setText("未审核");
            } break;
            case 1: {
                tvChinaAudit.setTextColor(getResources().getColor(R.color.audit_not_passed_text));
                tvChinaAudit.setText("审核中");
                // The button is hidden but keeps its previous listener; it cannot be clicked while
                // GONE.
                btnChinaHandle.setVisibility(View.GONE);
            } break;
            case 2: {
                tvChinaAudit.setTextColor(getResources().getColor(R.color.audit_not_passed_text));
                btnChinaHandle.setVisibility(View.VISIBLE);
                btnChinaHandle.setText("去修改");
                btnChinaHandle.setOnClickListener(v -> {
                    Intent intent = new Intent(this, MineFixInfoActivity.class);
                    // Like the edit button, this reads mineInfoEntry when clicked, not when the
                    // status was applied.
                    intent.putExtra("data", mineInfoEntry);
                    startActivityByVersion(intent, Animal_right);
                });
                tvChinaAudit.setText("审核不通过");
            } break;
            case 3: {
                btnChinaHandle.setVisibility(View.GONE);
                // Only status 3 uses the app_theme color; statuses 0 to 2 share
                // audit_not_passed_text.
                tvChinaAudit.setTextColor(getResources().getColor(R.color.app_theme));
                tvChinaAudit.setText("审核通过");
            } break;
            default: break;
        }
    }



    /**
     * 发起“提交审核”，结果在 {@link #showAuditResult(SubmitAuditEntry)} 回传：
     * <ul>
     *     <li>code==1：跳转 {@link AuditPayResultActivity}；</li>
     *     <li>code==2：跳转 {@link AuditPayActivity}；</li>
     *     <li>其他：Toast 提示 msg。</li>
     * </ul>
     */
    private void submitAudit() {
        // The loading indicator is shown before the request. The outcome arrives through
        // showAuditResult.
        showLoading();
        //提交审核
        presenter.submitAudit();
    }

    /**
     * 提交审核的回调结果处理。
     * <p>flag 的默认值是 "mineInfo"。
     */
    @Override
    public void showAuditResult(SubmitAuditEntry entry) {
        // The default is written back to the field, so later results reuse "mineInfo" as well.
        if (flag == null) {
            flag = "mineInfo";
        }
        // With code 1 the result page gets only the flag. With code 2 the pay page also gets
        // entry.getOrder() under "data".
        switch (entry.getCode()) {
            case 1: {
                Intent intent = new Intent(this, AuditPayResultActivity.class);
                intent.putExtra("flag", flag);
                startActivityByVersion(intent, Animal_right);
            } break;
            case 2: {
                // 跳转支付页
                Intent intent = new Intent(this, AuditPayActivity.class);
                intent.putExtra("flag", flag);
                intent.putExtra("data", entry.getOrder());
                startActivityByVersion(intent, Animal_right);
            } break;
            default: {
                // Every other code, whatever it means, shows the message returned with the result.
                showToast(entry.getMsg());
            } break;
        }
    }
}
