/*
 * Shows major names as a single-choice list. The row whose adapter position equals the stored
 * selection gets theme-colored text and a visible mark image. Every other row is gray, and its
 * image is hidden but keeps its space. The selection starts at -1, so no row is marked until
 * setSelectedPosition is called.
 */
package com.melretia.artsign.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.ChinaMajorEntry;

import java.util.List;

public class ChinaMajorListAdapter extends BaseQuickAdapter<ChinaMajorEntry.MajorWillListBean, BaseViewHolder> {
    private int selectedPosition = -1;

    public ChinaMajorListAdapter(@Nullable List<ChinaMajorEntry.MajorWillListBean> data) {
        super(R.layout.item_common_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChinaMajorEntry.MajorWillListBean item) {
        TextView nameTv = helper.getView(R.id.tv_title);
        ImageView flagImage = helper.getView(R.id.img_right);
        nameTv.setText(item.getMajorWillName());
        if (helper.getAdapterPosition() == selectedPosition) {
            nameTv.setTextColor(mContext.getResources().getColor(R.color.app_theme));
            flagImage.setVisibility(View.VISIBLE);
        } else {
            nameTv.setTextColor(Color.parseColor("#474747"));
            flagImage.setVisibility(View.INVISIBLE);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // the stored position is one greater than the given one
        if (this.selectedPosition == selectedPosition + 1) {
            return;
        }
        this.selectedPosition = selectedPosition;
        // The second assignment is the one kept, so passing 0 marks adapter position 1.
        this.selectedPosition = selectedPosition + 1;
        // Redraws every row, so the previously marked row is cleared as well.
        notifyDataSetChanged();

    }
}
