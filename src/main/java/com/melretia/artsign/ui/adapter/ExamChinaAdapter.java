/*
 * Fills one row per exam with the school, exam time and major, and loads the picture with a
 * placeholder. It also colours the registration message by the item's status code.
 */
package com.melretia.artsign.ui.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamChinaEntry;
import com.melretia.artsign.utils.glide.ImageLoader;

import java.util.List;

public class ExamChinaAdapter extends BaseQuickAdapter<ExamChinaEntry.ExamChinaListEntry, BaseViewHolder> {

    public ExamChinaAdapter(List<ExamChinaEntry.ExamChinaListEntry> data) {
        super(R.layout.list_item_china_exam, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamChinaEntry.ExamChinaListEntry item) {
        helper.setText(R.id.tx_examAddr, item.getSchoolName())
              .setText(R.id.tx_examTime, "考试时间：" + item.getExamTime())
              .setText(R.id.tx_item_name, item.getMajorName());
        ImageView adImage = helper.getView(R.id.img);
        // The splash drawable is shown as the placeholder while the picture loads.
        ImageLoader.getInstance().loadImageWithPlaceholder(mContext, item.getPicUrl(), R.drawable.ic_splash_bg, adImage);
        //设置报名状态
        TextView txMsg = helper.getView(R.id.tx_exam_state);
        txMsg.setText(item.getMsg());
        // Every branch sets a colour, so a recycled row never carries the previous item's colour.
        // Status 0 uses a fixed hex colour, 2 uses the accent colour, and any other value,
        // including 1, uses the main text colour.
        if (item.getStatus() == 0) {
            txMsg.setTextColor(Color.parseColor("#8ACAC3"));
        }
        else if (item.getStatus() == 2) {
            txMsg.setTextColor(mContext.getResources().getColor(R.color.text_accent));
        }
        else {
            txMsg.setTextColor(mContext.getResources().getColor(R.color.text_main));
        }
    }
}
