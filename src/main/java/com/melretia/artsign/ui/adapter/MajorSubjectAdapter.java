/*
 * Lists the exam subjects of a major, numbering each by its adapter position and showing its exam
 * time. The divider under the last row is hidden.
 */
package com.melretia.artsign.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.MajorInfoEntry;

import java.util.List;

public class MajorSubjectAdapter extends BaseQuickAdapter<MajorInfoEntry.MajorInfoBean.MajorItemListBean, BaseViewHolder> {

    public MajorSubjectAdapter(@Nullable List<MajorInfoEntry.MajorInfoBean.MajorItemListBean> data) {
        super(R.layout.list_item_major, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MajorInfoEntry.MajorInfoBean.MajorItemListBean item) {
        String examTime = "考试时间:  ";
        String name = "";
        String duration = "";
        String desc;
        String str = "";
        name = item.getMajorItemName();
        duration = item.getExamTime();
        desc = item.getItemDesc();
        // The number is the position plus one, and a non-empty description is added after a comma.
        // Position 0 with name S and description D gives 科目1：S, D, and without a description gives
        // 科目1：S.
        if (desc != null && !desc.isEmpty()) {
            str = "科目" + (holder.getAdapterPosition() + 1) + "：" + name + ", " + desc;
        }
        else {
            str = "科目" + (holder.getAdapterPosition() + 1) + "：" + name;
        }
        holder.setText(R.id.tv_title, str)
              .setText(R.id.major_sub_durration, examTime + duration);
        View divider_line = holder.getView(R.id.line_divider);
        // The divider is hidden on the last row and shown on all others, so recycled rows stay
        // correct.
        if (holder.getAdapterPosition() == mData.size() - 1) {
            divider_line.setVisibility(View.GONE);
        }
        else {
            divider_line.setVisibility(View.VISIBLE);
        }
    }
}
