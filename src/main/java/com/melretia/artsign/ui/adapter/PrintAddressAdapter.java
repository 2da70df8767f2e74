/*
 * Binds each print point into a row with its name, labelled address, phone and nearby exam point,
 * plus a picture button whose taps go to the adapter's child-click listener.
 */
package com.melretia.artsign.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamTicketEntry;

import java.util.List;

public class PrintAddressAdapter extends BaseQuickAdapter<ExamTicketEntry.PrintPointsBean, BaseViewHolder> {
    public PrintAddressAdapter(@Nullable List<ExamTicketEntry.PrintPointsBean> data) {
        super(R.layout.item_print_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTicketEntry.PrintPointsBean item) {
        TextView pic = helper.getView(R.id.tv_print_img);
        // The picture button appears only when the picture value is non-null and non-empty, so
        // rows without one offer nothing to tap.
        if (item.getPrintPointPic() != null && !item.getPrintPointPic().isEmpty()) {
            pic.setVisibility(View.VISIBLE);
        } else {
            pic.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_printName, item.getPrintPointName())
                .setText(R.id.tv_pointAddress, "地址：" + item.getPrintPointAddress())
                .setText(R.id.tv_print_phone, "电话：" + item.getPrintPointPhone())
                .setText(R.id.tv_point_near, "相邻考点：" + item.getNearbyPointName())
                .addOnClickListener(R.id.tv_print_img);
    }
}
