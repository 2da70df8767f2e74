package com.melretia.artsign.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.ImageLoader;
import com.melretia.artsign.entry.TiJianUploadEntry;

import java.util.List;

/**
 * Upload grid with two row types. Type 2 rows bind nothing, and type 1 rows show a picked image.
 */
public class TiJianUploadAdapter extends BaseMultiItemQuickAdapter<TiJianUploadEntry, BaseViewHolder> {

    public TiJianUploadAdapter(List<TiJianUploadEntry> data) {
        super(data);
        addItemType(2, 2131427573);
        addItemType(1, 2131427574);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TiJianUploadEntry item) {
        if (item.getItemType()==1) {
            ImageView image = helper.getView(2131231122);
            ImageLoader.withContext(mContext)
                    .load(item.getImgPath())
                    .placeholder(2131034497)
                    .into(image);
            // The click is registered on a child view, not the image itself.
            helper.addOnClickListener(2131231124);
        }
    }
}
