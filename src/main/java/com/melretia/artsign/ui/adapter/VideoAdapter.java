package com.melretia.artsign.ui.adapter;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.entry.VideoAdapterEntry;
import com.melretia.artsign.utils.glide.ImageLoader;

import java.util.List;

/**
 * Video thumbnails with a select toggle. The item and the toggle both report clicks.
 */
public class VideoAdapter extends BaseQuickAdapter<VideoAdapterEntry, BaseViewHolder> {

    public VideoAdapter(@Nullable List<VideoAdapterEntry> data) {
        super(2131427577, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoAdapterEntry item) {
        ImageView showImage = helper.getView(2131231122);
        ImageView selectImg = helper.getView(2131231130);
        // This choice of icon must stay the same as in convertPayloads.
        int resource = item.getIsSelect() ? 2131165334 : 2131165333;
        selectImg.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), resource));
        ImageLoader.getInstance().load(mContext, item.getImgPath(), showImage);
        helper.addOnClickListener(2131230908).addOnClickListener(2131231130);
    }

    /**
     * A partial update with a payload redraws only the select icon. The thumbnail is left as it
     * is, so toggling selection does not reload the image.
     */
    @Override
    protected void convertPayloads(@NonNull BaseViewHolder helper, VideoAdapterEntry item, @NonNull List<Object> payloads) {
        ImageView selectImg = helper.getView(2131231130);
        int resource = item.getIsSelect() ? 2131165334 : 2131165333;
        selectImg.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), resource));
    }
}
