/*
 * Shows an image upload grid with two row types: type 2 is an add tile with nothing bound, and
 * type 1 shows an uploaded image from its path with a colour placeholder and a delete button.
 */
package com.melretia.artsign.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.ImageLoader;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.TiJianUploadEntry;

import java.util.List;

public class TiJianUploadAdapter extends BaseMultiItemQuickAdapter<TiJianUploadEntry, BaseViewHolder> {

    public TiJianUploadAdapter(List<TiJianUploadEntry> data) {
        super(data);
        addItemType(2, R.layout.item_ti_jian_upload_add);
        addItemType(1, R.layout.item_ti_jian_upload);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TiJianUploadEntry item) {
        if (item.getItemType()==1) {
            ImageView image = helper.getView(R.id.imgBg);
            ImageLoader.withContext(mContext)
                    .load(item.getImgPath())
                    .placeholder(R.color.upload_image_placeholder)
                    .into(image);
            // Delete taps reach the host through the adapter's child-click listener, which gets
            // the row position.
            helper.addOnClickListener(R.id.imgDel);
        }
    }
}
