/*
 * Lists dance class names with the item_dance_class layout as a single-choice list. The row at the
 * stored selected position gets theme-colored text and a visible mark image; all others are gray
 * with the image hidden. The selection starts at -1, so no row is marked until setSelectedPosition
 * is called.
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

import java.util.List;

public class DanceClassAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedPosition = -1;

    public DanceClassAdapter(@Nullable List<String> data) {
        super(R.layout.item_dance_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView nameTv = helper.getView(R.id.tv_title);
        ImageView flagImage = helper.getView(R.id.img_right);
        nameTv.setText(item);
        // Both color and visibility are set in each branch, because recycled holders keep the look
        // of their previous row.
        if (helper.getAdapterPosition() == selectedPosition) {
            nameTv.setTextColor(mContext.getResources().getColor(R.color.app_theme));
            flagImage.setVisibility(View.VISIBLE);
        } else {
            nameTv.setTextColor(Color.parseColor("#474747"));
            flagImage.setVisibility(View.INVISIBLE);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The stored value is one more than the argument: setSelectedPosition(3) marks adapter
        // position 4.
        this.selectedPosition = selectedPosition + 1;
        // Redraws the whole list on every call, which also clears the old mark.
        notifyDataSetChanged();
    }
}
