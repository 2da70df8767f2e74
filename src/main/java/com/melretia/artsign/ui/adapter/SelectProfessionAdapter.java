package com.melretia.artsign.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.entry.SchoolDetailEntry;

import java.util.List;

/**
 * Lists majors with a check mark and color for the selected one.
 */
public class SelectProfessionAdapter extends BaseQuickAdapter<SchoolDetailEntry.SchoolInfoBean.MajorListBean, BaseViewHolder> {
    public SelectProfessionAdapter(List<SchoolDetailEntry.SchoolInfoBean.MajorListBean> data) {
        super(2131427565, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolDetailEntry.SchoolInfoBean.MajorListBean item) {
        helper.setText(2131231655, item.getMajorName());
        ImageView check = helper.getView(2131231154);
        TextView tv = helper.getView(2131231655);
        // Color and check are set in both branches so recycled rows don't keep a stale selection.
        if (item.isSelect()) {
            tv.setTextColor(mContext.getResources().getColor(2131034113));
            check.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(mContext.getResources().getColor(2131034489));
            check.setVisibility(View.GONE);
        }
        // Only enrollStatus 1 shows the enrolled label. Other values clear it for the same
        // recycling reason.
        if (item.getEnrollStatus()==1){
            helper.setText(2131231571,"已报名");
        }else {
            helper.setText(2131231571,"");
        }
    }
}
