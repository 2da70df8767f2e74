/*
 * Lists a major's entry limits, each row with a pass or fail icon from its satisfy flag. The row
 * text is built from the limit name and its requirements, and the divider under the last row is
 * hidden.
 */
package com.melretia.artsign.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.MajorInfoEntry;

import java.util.List;

public class MajorLimitAdapter extends BaseQuickAdapter<MajorInfoEntry.MajorInfoBean.LimitsBean, BaseViewHolder> {

    public MajorLimitAdapter(@Nullable List<MajorInfoEntry.MajorInfoBean.LimitsBean> data) {
        super(R.layout.list_item_major_sub, data);
    }

    /**
     * A single requirement is added as it is, and several are numbered. Name N with requirements a
     * and b gives "N： 1.a;   2.b;   ", and with only a it gives "N： a". A null or empty list
     * leaves just "N： ".
     */
    private String buildLimitText(MajorInfoEntry.MajorInfoBean.LimitsBean item) {
        String title = item.getLimitName();
        StringBuilder sb = new StringBuilder();
        List<String> limitReq = item.getLimitReq();
        if (limitReq != null && limitReq.size() > 0) {
            if (limitReq.size() == 1) {//如果只有一个就不用编号
                sb.append(limitReq.get(0));
            }
            else {
                for (int i = 0; i < limitReq.size(); i++) {
                    sb.append((i + 1) + "." + limitReq.get(i) + ";   ");
                }
            }
        }
        return title + "： " + sb.toString();
    }

    @Override
    protected void convert(BaseViewHolder helper, MajorInfoEntry.MajorInfoBean.LimitsBean item) {
        ImageView img = helper.getView(R.id.major_sub_img);
        TextView txt_title = helper.getView(R.id.major_sub_txt);
        // Only 1 counts as satisfied; every other value shows the false icon.
        if (item.getSatisfy() == 1) {
            img.setBackgroundResource(R.drawable.ic_checker_true);
        }
        else {
            img.setBackgroundResource(R.drawable.ic_checker_false);
        }
        txt_title.setText(buildLimitText(item));
        View divider_line = helper.getView(R.id.major_sub_divider);
        // The last row is the one whose adapter position equals the data size minus one. The
        // divider is set both ways because rows are recycled.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            divider_line.setVisibility(View.GONE);
        }
        else {
            divider_line.setVisibility(View.VISIBLE);
        }
    }
}
