/*
 * Binds order rows by splitting each order's subject on commas. The first two parts fill the
 * school and class fields. Any parts from the third on are joined into an other-services line,
 * which is hidden when there are none. Each row also shows the item count, the amount divided by
 * 100 after a ¥ sign, and a status label whose text and color come from the order status.
 */
package com.melretia.artsign.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.DealEntry;

import java.util.List;

public class DealAdapter extends BaseQuickAdapter<DealEntry.OrderInfoListBean, BaseViewHolder> {

    public DealAdapter(@Nullable List<DealEntry.OrderInfoListBean> data) {
        super(R.layout.item_deal, data);
    }

    private String formatItemCount(int itemCount) {
        // Example: 3 gives 共3件.
        return "共" + itemCount + "件";
    }

    private String buildOtherServicesText(String[] split) {
        StringBuilder sb = new StringBuilder();
        // Example: "A,B,C,D" gives 其它服务：C、D. With two parts or fewer, the empty string is returned
        // and the caller hides the view.
        if (split.length > 2) {
            sb.append("其它服务：");
            for (int i = 2; i < split.length; i++) {
                if (i == split.length - 1) {
                    sb.append("" + split[i]);
                } else {
                    sb.append(split[i] + "、");
                }
            }
            return sb.toString();
        }
        return "";
    }

    private String getSubjectAt(String[] split, int index) {
        // Handles subjects with fewer parts: for "A" the class field gets an empty string instead
        // of indexing past the array.
        if (index >= split.length) {
            return "";
        }
        return split[index];
    }

    /**
     * Any status outside 0 to 5 matches no branch and leaves the view's text and color as they
     * were.
     */
    private void setOrderStatusText(int status, TextView tv) {
        /** 0 待支付，1 已完成，2 支付失败，3/4/5 显示为已取消 **/
        if (status == 3 || status == 4 || status == 5) {
            tv.setTextColor(Color.parseColor("#FF919191"));
            tv.setText("已取消");
        } else if (status == 2) {
            tv.setTextColor(Color.parseColor("#FF919191"));
            tv.setText("支付失败");
        } else if (status == 0) {
            tv.setTextColor(mContext.getResources().getColor(R.color.warning_text));
            tv.setText("待支付");
        } else if (status == 1) {
            tv.setTextColor(mContext.getResources().getColor(R.color.app_theme));
            tv.setText("已完成");
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, DealEntry.OrderInfoListBean item) {
        String subject = item.getSubject();
        // A null subject is treated as empty. "".split(",") gives one empty part, so school and
        // class both show blank.
        if (subject == null) {
            subject = "";
        }
        // String.split drops trailing empty parts, so "A,B," splits into two parts and shows no
        // other-services line.
        String[] split = subject.split(",");
        // The amount uses float division: 12345 shows as ¥ 123.45 and 100 as ¥ 1.0.
        helper.setText(R.id.tv_schoolName, getSubjectAt(split, 0))
                .setText(R.id.tv_className, getSubjectAt(split, 1))
                .setText(R.id.tv_count, formatItemCount(item.getItemCount()))
                .setText(R.id.tv_money, "¥ " + item.getAmount() / 100f);

        TextView otherServicesTv = helper.getView(R.id.tv_addValue);
        String otherServicesTxt = buildOtherServicesText(split);
        // Visibility is set on every bind, because recycled holders keep the state of the previous
        // row.
        if (otherServicesTxt.isEmpty()) {
            otherServicesTv.setVisibility(View.GONE);
        } else {
            otherServicesTv.setVisibility(View.VISIBLE);
            otherServicesTv.setText(otherServicesTxt);
        }

        TextView tv = helper.getView(R.id.tv_enrollState);
        setOrderStatusText(item.getOrderStatus(),tv);

    }
}
