/*
 * Displays selectable exam time slots with the time, an optional sex-requirement label and a quota
 * message, colouring all three from remaining places and the item's own select flag, not any
 * adapter field.
 */
package com.melretia.artsign.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.SelectTimeEntry;

import java.util.List;

public class SelectTimeAdapter extends BaseQuickAdapter<SelectTimeEntry.ExamTimesBean, BaseViewHolder> {
    public SelectTimeAdapter(@Nullable List<SelectTimeEntry.ExamTimesBean> datas) {
        super(R.layout.item_select_time, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectTimeEntry.ExamTimesBean item) {
        TextView time = helper.getView(R.id.tv_title);
        TextView setting = helper.getView(R.id.tv_content);
        TextView satus = helper.getView(R.id.tv_sex);
        // Values 1 and 2 set the label text; visibility is decided below, where 0 hides the label.
        if (item.getReqSex() == 1) {
            satus.setText("男");
        }else if (item.getReqSex() == 2) {
            satus.setText("女");
        }
        time.setText(item.getExamTime());
        satus.setVisibility(item.getReqSex() != 0 ? View.VISIBLE : View.GONE);
        int textColor ;
        int satusColor;
        // 0 or less is full and uses the full colour for every text whatever the selection; 1 to
        // 10 warns, so 7 unselected gives a warning-coloured status and item-coloured time; above
        // 10 shows the plain count.
        if (item.getReservableNum() <= 0) {
            satusColor= mContext.getResources().getColor(R.color.full_text);
            textColor=satusColor;
            setting.setText("已约满");
        } else if (item.getReservableNum() <= 10) {
            // In the two bands that still have places, selection replaces both colours with the
            // theme colour.
            if (item.isSelect()) {
                satusColor=mContext.getResources().getColor(R.color.app_theme);
                textColor=satusColor;
            }else {
                satusColor=mContext.getResources().getColor(R.color.warning_text);
                textColor=mContext.getResources().getColor(R.color.item_text);
            }
            setting.setText("仅剩 "+item.getReservableNum()+" 个名额");
        }else {
            if (item.isSelect()) {
                satusColor=mContext.getResources().getColor(R.color.app_theme);
                textColor=satusColor;
            }else {
                satusColor=mContext.getResources().getColor(R.color.item_text);
                textColor=satusColor;
            }
            setting.setText("可预约 "+item.getReservableNum());
        }
        // The sex label follows the time text colour, while the status uses its own colour.
        time.setTextColor(textColor);
        satus.setTextColor(textColor);
        setting.setTextColor(satusColor);
    }
}
