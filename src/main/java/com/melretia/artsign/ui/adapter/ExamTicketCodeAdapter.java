/*
 * Renders each admission ticket as a card that shows its code both as text and as a barcode image.
 * The card also holds the name, subject, time, point and print count. The ticket's show flag
 * decides whether it can be printed, and that choice sets the status text, a mask view and the
 * colour of the code text.
 */
package com.melretia.artsign.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamTicketEntry;
import com.melretia.artsign.utils.AppHelper;

import java.util.List;

public class ExamTicketCodeAdapter extends BaseQuickAdapter<ExamTicketEntry.TicketsBean, BaseViewHolder> {

    public ExamTicketCodeAdapter(@Nullable List<ExamTicketEntry.TicketsBean> data) {
        super(R.layout.list_item_exam_ticket_code, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTicketEntry.TicketsBean item) {
        if (item == null) { return; }
        TextView tv_count = helper.getView(R.id.exam_ticket_count);
        TextView exam_ticket_count_text = helper.getView(R.id.exam_ticket_count_text);
        // A null or zero print count hides both the count label and its value; a count of 3 shows
        // both, with the text 3次.
        if (item.getPrintTimes() == null || item.getPrintTimes() == 0) {
            tv_count.setVisibility(View.GONE);
            exam_ticket_count_text.setVisibility(View.GONE);
        }
        else {
            tv_count.setVisibility(View.VISIBLE);
            exam_ticket_count_text.setVisibility(View.VISIBLE);
            exam_ticket_count_text.setText(item.getPrintTimes() + "次");
        }
        helper.setText(R.id.tv_name, item.getFirstName() + "")
              .setText(R.id.tv_subject_name, item.getSecondName() + "")
              .setText(R.id.tv_time, item.getExamTime())
              .setText(R.id.tv_region_name, item.getPointName() + "");
        TextView ticket_status_txt = helper.getView(R.id.tv_status);

        View mask = helper.getView(R.id.ll_mask);

        TextView codeView = helper.getView(R.id.exam_ticket_code);
        codeView.setText(item.getTxmCode());

        // Show flag 1 means printable: the mask is hidden and the code text uses the blue colour.
        // Any other value shows the mask view instead.
        if (item.getShowTicket() == 1) {
            ticket_status_txt.setText("可以打印");
            mask.setVisibility(View.GONE);
            codeView.setTextColor(mContext.getResources().getColor(R.color.ios_blue));
            ticket_status_txt.setTextColor(mContext.getResources().getColor(R.color.text_main));
        }
        else {
            mask.setVisibility(View.VISIBLE);
            //不可打印时条码文字变灰
            int color = Color.parseColor("#605b5b5b");
            codeView.setTextColor(color);

            ticket_status_txt.setText("暂不能打印");
            ticket_status_txt.setTextColor(mContext.getResources().getColor(R.color.text_no_enabled));
        }
        ImageView codeImg = helper.getView(R.id.exam_ticket_code_img);
        // A barcode bitmap is generated on every bind, sized in whole pixels from the dimension
        // resources. When there is no code, the image is cleared and a line-coloured background is set.
        if (item.getTxmCode() != null) {
            Bitmap bmp = AppHelper.getInstance().createBarcode(item.getTxmCode(), //生成条形码的内容
                    mContext.getResources().getDimensionPixelOffset(R.dimen.barcode_code_width),  //生成码图片的宽
                    mContext.getResources().getDimensionPixelOffset(R.dimen.barcode_code_height)); //生成码图片的高
            codeImg.setImageBitmap(bmp);
        }
        else {
            // Clearing the drawable stops a recycled row from showing the previous ticket's
            // barcode.
            codeImg.setImageDrawable(null);
            codeImg.setBackgroundResource(R.color.bg_line);
        }
    }
}
