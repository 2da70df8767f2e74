/*
 * Shows city names and marks the row at the stored selected position with theme-colored text and a
 * visible flag image; other rows are gray with the image hidden. selectedPosition starts at -1,
 * which matches no adapter position, so every row is drawn unmarked while it holds that value.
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
import com.melretia.artsign.entry.CityListEntry;

import java.util.List;

public class CityListAdapter extends BaseQuickAdapter<CityListEntry.CitysBean, BaseViewHolder> {
    private int selectedPosition;

    public CityListAdapter(@Nullable List<CityListEntry.CitysBean> data) {
        super(R.layout.item_common_list, data);
        selectedPosition = -1;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityListEntry.CitysBean item) {
        TextView cityNameTv = helper.getView(R.id.tv_title);
        ImageView flagImage = helper.getView(R.id.img_right);
        cityNameTv.setText(item.getCityName());
        // getAdapterPosition is compared on each bind, so a recycled holder is restyled to match
        // its current position.
        if (helper.getAdapterPosition() == selectedPosition) {
            cityNameTv.setTextColor(mContext.getResources().getColor(R.color.app_theme));
            flagImage.setVisibility(View.VISIBLE);
        } else {
            cityNameTv.setTextColor(Color.parseColor("#474747"));
            // INVISIBLE keeps the image's space in the layout, unlike GONE.
            flagImage.setVisibility(View.INVISIBLE);
        }

    }
}
