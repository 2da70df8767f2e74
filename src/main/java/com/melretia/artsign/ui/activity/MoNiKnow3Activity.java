/*
 * A fixed-text notice step of the mock flow. initViews fills the inherited header, content and
 * bottom button, and a tap on the button shows loading and logs the step through
 * presenter.addTestLog. When showEmptyState is called, the stored MoNiRecordEntry gets its know
 * flag set and saved, and the page closes.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;

import com.melretia.artsign.entry.MoNiRecordEntry;
import com.melretia.artsign.ui.BaseMoniActivity;
import com.melretia.artsign.utils.MoNiRecordStore;

/**
 * 模拟流程的疫情防控须知页。
 *
 * <p>展示考点疫情防控要求，阅读确认后提交并标记完成。
 */
public class MoNiKnow3Activity extends BaseMoniActivity {

    @Override
    protected void initViews() {
        // 标题：疫情防控
        tvHeader.setText("疫情防控");
        // resetHeader is called after the header text is set.
        resetHeader();
        tvTitle.setVisibility(View.GONE);

        // symbolStr 作为段落前缀，再接具体规范文字
        tvContent.setText(symbolStr + "严格落实考点出入制度。保卫人员要维持考点出入口的秩序，避免人员聚集，考生和工作人员凭证进入考点并进行登记（应事先打印每半天参加考试的《个体测试考生名册》，提高登记效率），考生凭准考证、经健康审核盖章的个体测试审核确认单进入考点，进入考点的所有人员必须戴医用口罩、进行体温测量，并记录备案。考生家长不得在考点附近聚集和逗留。考试期间，无关人员和车辆一律不准进入考点。");

        // 底部按钮配置
        bottomBtn.getNextBtn().setText("确定");
        // The label shown beside the confirm button.
        bottomBtn.setTitle("我已仔细阅读以上内容");
        // 点击后显示加载并提交本步骤的完成记录
        bottomBtn.getNextBtn().setOnClickListener(v -> {
            showLoading();
            // The log text is the only payload sent for this step.
            presenter.addTestLog("疫情防控，疫情防控模拟完成");
        });
    }

    @Override
    protected Integer getLayoutResId() {
        return null;
    }

    @Override
    protected boolean isNextEnabled() {
        return true;
    }

    @Override
    public void showEmptyState() {
        // 标记须知已阅读并保存，随后关闭页面
        MoNiRecordEntry moNiRecord = MoNiRecordStore.loadRecord();
        moNiRecord.setKnow(true);
        MoNiRecordStore.saveRecord(moNiRecord);
        this.finishActivity();
    }

}
