/*
 * Binds each major of a school into a selection row: the name, a theme-coloured title and visible
 * check mark when selected, and an enrolled label driven by its enroll status.
 */
package com.melretia.artsign.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.SchoolDetailEntry;

import java.util.List;

public class SelectProfessionAdapter extends BaseQuickAdapter<SchoolDetailEntry.SchoolInfoBean.MajorListBean, BaseViewHolder> {
    public SelectProfessionAdapter(List<SchoolDetailEntry.SchoolInfoBean.MajorListBean> data) {
        super(R.layout.item_select_profession, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolDetailEntry.SchoolInfoBean.MajorListBean item) {
        helper.setText(R.id.tv_title, item.getMajorName());
        ImageView check = helper.getView(R.id.img_right);
        TextView tv = helper.getView(R.id.tv_title);
        // Both branches set colour and check visibility, so a reused row never keeps a previous
        // item's selection look.
        if (item.isSelect()) {
            tv.setTextColor(mContext.getResources().getColor(R.color.app_theme));
            check.setVisibility(View.VISIBLE);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.item_text));
            check.setVisibility(View.GONE);
        }
        // Status 1 shows the enrolled label; any other value writes an empty string to clear text
        // left in a reused row.
        if (item.getEnrollStatus()==1){
            helper.setText(R.id.tv_content,"已报名");
        }else {
            helper.setText(R.id.tv_content,"");
        }
    }
}
