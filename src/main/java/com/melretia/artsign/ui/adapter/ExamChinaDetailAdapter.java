/*
 * Shows one row per exam subject with its name, prefix, topic, shooting requirement and formatted
 * duration. Each row also has a button whose label and enabled state follow the subject's exam
 * status. Taps on that button reach the child click listener that the host sets on the adapter.
 */
package com.melretia.artsign.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamChinaDetailEntry;
import com.melretia.artsign.utils.AppUtils;

import java.util.List;

public class ExamChinaDetailAdapter extends BaseQuickAdapter<ExamChinaDetailEntry.ExamChinaMajorEntry, BaseViewHolder> {

    public ExamChinaDetailAdapter(@Nullable List<ExamChinaDetailEntry.ExamChinaMajorEntry> data) {
        super(R.layout.list_item_majorinfo, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ExamChinaDetailEntry.ExamChinaMajorEntry item) {
        // The shoot time is turned into a Chinese duration string before any text is bound.
        String duration = AppUtils.formatDurationChinese(item.getShootTime());
        holder.setText(R.id.tx_subject_name, item.getMajorItemName())
              .setText(R.id.tx_subject_namePrefix, item.getNamePrefix())
              .setText(R.id.tx_subject_topic, item.getExamTopic())
              .setText(R.id.tx_subject_desc, item.getShootRequire())
              .setText(R.id.tx_subject_dutation, duration)
              .addOnClickListener(R.id.bt_examing);

        // Only status 1 disables the button; statuses 0 and 2 leave it tappable, so a status of 2
        // gives an enabled button labelled 考试中.
        boolean isStartExam = item.getExamStatus() == 1;
        TextView btExaming = holder.getView(R.id.bt_examing);
        btExaming.setEnabled(!isStartExam);
        // Because the label starts out as 开始考试, a status other than 0, 1 or 2 still shows that
        // label, and the button stays enabled.
        String examStatus = "开始考试";
        switch (item.getExamStatus()) {
            case 0:
                //未开始
                examStatus = "开始考试";
                break;
            case 1:
                //已结束
                examStatus = "考试结束";
                break;
            case 2:
                //进行中
                examStatus = "考试中";
                break;
        }
        btExaming.setText(examStatus);

    }

}
