/*
 * Binds school entries to a list of advert banners and school rows, with the item type choosing
 * between them. School rows show the name and the exam and enrolment times, with a fallback text
 * when a time is missing. They also get a closing-soon tag when the enrolment end date counts as
 * recent, and an audit label from setAuditStatusText.
 */
package com.melretia.artsign.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.utils.glide.ImageLoader;
import com.melretia.artsign.utils.AppUtils;

import java.util.List;

public class HbXkAdapter extends BaseMultiItemQuickAdapter<XKEntry.SchoolsBean, BaseViewHolder> {


    public HbXkAdapter(@Nullable List<XKEntry.SchoolsBean> data) {
        super(data);
        addItemType(XKEntry.Type_AD, R.layout.list_exams_ad);
        addItemType(XKEntry.Type_List, R.layout.list_item_hbschool);
    }

    @Override
    protected void convert(BaseViewHolder helper, XKEntry.SchoolsBean item) {
        if (item.getItemType() == XKEntry.Type_AD) {
            String picUrl = item.getPicUrl();
            ImageView adImage = helper.getView(R.id.img);
            ImageLoader.getInstance().loadImage(mContext, picUrl, adImage);
        }
        else {
            boolean state = AppUtils.isRecentDay(item.getEnrollDateEnd());
            helper.setText(R.id.tv_name, item.getSchoolName() + "");

            TextView tv_exam_time = helper.getView(R.id.txt_exam_time);
            TextView tv_sign_time = helper.getView(R.id.tv_time);
            // A null time shows 暂未公布 after its label in place of the time.
            tv_exam_time.setText(item.getExamTime() != null ? "考试时间：" + item.getExamTime() : "考试时间：暂未公布");
            tv_sign_time.setText(item.getEnrollTime() != null ? "报名时间：" + item.getEnrollTime() : "报名时间：暂未公布");
            TextView exam_reg_ing = helper.getView(R.id.txt_reg_ing);
            // The tag is shown or hidden on every bind, so a recycled row never keeps it.
            if (state) {
                exam_reg_ing.setVisibility(View.VISIBLE);
                exam_reg_ing.setText("即将截止");
            }
            else {
                exam_reg_ing.setVisibility(View.GONE);
            }
            // A null audit status is passed as 0, which falls to the default branch and blanks the
            // label.
            setAuditStatusText((TextView) helper.getView(R.id.txt_check_status),
                    item.getAuditStatus() != null ? item.getAuditStatus() : 0);
        }
    }

    //报名审核状态
    public void setAuditStatusText(TextView examRegStatus, int auditStatus) {
        examRegStatus.setVisibility(View.VISIBLE);
        switch (auditStatus) {
            case 1:
                examRegStatus.setText("审核中");
                examRegStatus.setTextColor(Color.parseColor("#ff8ACAC3"));
                break;
            case 2:
                examRegStatus.setText("审核不通过");
                examRegStatus.setTextColor(Color.parseColor("#FFFE5157"));
                break;
            case 3:
                examRegStatus.setText("可报名");
                examRegStatus.setTextColor(Color.parseColor("#FF00897B"));

                break;
            default:
                examRegStatus.setText("");
                break;
        }
    }


}
