/*
 * Lists videos as thumbnails with a radio-style selection image, forwarding the start button and
 * the selection image as child clicks. A full bind loads the thumbnail and registers clicks, while
 * a payload bind only swaps the radio image, so the host can flip selection without reloading the
 * thumbnail.
 */
package com.melretia.artsign.ui.adapter;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.VideoAdapterEntry;
import com.melretia.artsign.utils.glide.ImageLoader;

import java.util.List;

public class VideoAdapter extends BaseQuickAdapter<VideoAdapterEntry, BaseViewHolder> {

    public VideoAdapter(@Nullable List<VideoAdapterEntry> data) {
        super(R.layout.item_video, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoAdapterEntry item) {
        ImageView showImage = helper.getView(R.id.imgBg);
        ImageView selectImg = helper.getView(R.id.imgSelect);
        // The drawable is picked from the item's select flag and decoded to a bitmap on every
        // bind.
        int resource = item.getIsSelect() ? R.drawable.pay_radio_selected : R.drawable.pay_radio_unselected;
        selectImg.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), resource));
        ImageLoader.getInstance().load(mContext, item.getImgPath(), showImage);
        helper.addOnClickListener(R.id.btnStart).addOnClickListener(R.id.imgSelect);
    }

    /**
     * Serves partial refreshes that carry a payload; the payload contents are not read and only
     * the radio image is redrawn.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, VideoAdapterEntry item, @NonNull List<Object> payloads) {
        ImageView selectImg = helper.getView(R.id.imgSelect);
        int resource = item.getIsSelect() ? R.drawable.pay_radio_selected : R.drawable.pay_radio_unselected;
        selectImg.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), resource));
    }
}
