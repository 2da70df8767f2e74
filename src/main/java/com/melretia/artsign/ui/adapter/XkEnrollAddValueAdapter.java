/*
 * Binds each extra add-on product of an enrolment order into one row of a quick-adapter list.
 * Every row shows the product name with the purchase style turned on. The second line is either a
 * price line or the "do not buy" text. The divider is hidden on the last row.
 */
package com.melretia.artsign.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.entry.AddValueEntry;
import com.melretia.artsign.ui.view.EnrollInfoListView;

import java.util.List;

public class XkEnrollAddValueAdapter extends BaseQuickAdapter<AddValueEntry.ExtraProductListBean, BaseViewHolder> {
    public XkEnrollAddValueAdapter(@Nullable List<AddValueEntry.ExtraProductListBean> list) {
        super(com.melretia.artsign.R.layout.xk_enroll_order_detail_sale_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddValueEntry.ExtraProductListBean item) {
        EnrollInfoListView infoItem = holder.getView(com.melretia.artsign.R.id.list_item);
        infoItem.setTvTitleTxt(item.getProductName());
        infoItem.showBuyStyle(true);
        infoItem.setTvBuyTitleSize(15);
        if (!item.isNotBuy()) {
            String detailCheck = item.getProductSummary() == null ? "" : item.getProductSummary();
            // The price is divided by 100 before display, so a product price of 1990 with summary
            // "Kit " shows "Kit ¥19.9x1". A null summary becomes an empty prefix, so no "null"
            // text appears.
            infoItem.setTvBuyTitleTxt(detailCheck + "¥" + Float.valueOf(item.getProductPrice()) / 100 + "x1");
        } else {
            infoItem.setTvBuyTitleTxt("不购买");
        }
        // Compares against the adapter position and the full data list so that only the final row
        // drops its divider line.
        if (holder.getAdapterPosition() == mData.size() - 1) {
            infoItem.setLineVisible(false);
        } else {
            infoItem.setLineVisible(true);
        }

    }

}
