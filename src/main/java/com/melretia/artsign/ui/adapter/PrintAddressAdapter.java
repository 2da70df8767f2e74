package com.melretia.artsign.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.entry.ExamTicketEntry;

import java.util.List;

/**
 * Lists print points. The picture view is also a click target that the host handles.
 */
public class PrintAddressAdapter extends BaseQuickAdapter<ExamTicketEntry.PrintPointsBean, BaseViewHolder> {
    public PrintAddressAdapter(@Nullable List<ExamTicketEntry.PrintPointsBean> data) {
        super(2131427564, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTicketEntry.PrintPointsBean item) {
        TextView pic = helper.getView(2131231630);
        // Null or empty picture data hides the view in both cases, so no click reaches the host.
        if (item.getPrintPointPic() != null && !item.getPrintPointPic().isEmpty()) {
            pic.setVisibility(View.VISIBLE);
        } else {
            pic.setVisibility(View.GONE);
        }
        // Each value gets a label prefix. A null value shows as "null" after its label.
        helper.setText(2131231628, item.getPrintPointName())
                .setText(2131231625, "地址：" + item.getPrintPointAddress())
                .setText(2131231631, "电话：" + item.getPrintPointPhone())
                .setText(2131231626, "相邻考点：" + item.getNearbyPointName())
                .addOnClickListener(2131231630);
    }
}
