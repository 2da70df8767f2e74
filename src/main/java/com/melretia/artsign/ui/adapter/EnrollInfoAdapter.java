/*
 * Binds title and content rows. A row titled 志愿方向 whose content has more than one comma-separated
 * part switches to a separate numbered layout. Every other row uses the EnrollInfoListView with
 * buy style turned off. The divider line is hidden only on the last row.
 */
package com.melretia.artsign.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.EnrollInfoEntry;
import com.melretia.artsign.ui.view.EnrollInfoListView;

import java.util.List;

public class EnrollInfoAdapter extends BaseQuickAdapter<EnrollInfoEntry, BaseViewHolder> {


    public EnrollInfoAdapter(List<EnrollInfoEntry> data) {
        super(R.layout.item_enroll_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnrollInfoEntry item) {
        EnrollInfoListView listView = helper.getView(R.id.list_item);
        RelativeLayout layout = helper.getView(R.id.rl_zy_more);
        String title = item.getTitle();
        String content = item.getContent();
        // Content with a single part, or with no comma, stays on the plain row view.
        if (title.equals("志愿方向") && content.split(",").length>1) {
            // Both views are switched on every bind, because the holder may have shown the other
            // layout before.
            listView.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
            String[] split = content.split(",");
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                // Parts are numbered from 1 and joined with no separator, so "a,b" becomes 1.a2.b.
                stringBuilder.append((i + 1) +"." +split[i]);
            }
            helper.setText(R.id.tv_zy_title, "志愿方向").setText(R.id.tv_zy_content, stringBuilder.toString());
        } else {
            layout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            listView.showBuyStyle(false);
            listView.setTvContentTxt(content);
            listView.setTvTitleTxt(item.getTitle());
        }
        // Set in both directions because views are recycled: a row that was last and later moves
        // up must show its line again.
        if(helper.getAdapterPosition() == mData.size() - 1){
            listView.setLineVisible(false);
        }else {
            listView.setLineVisible(true);
        }

    }
}
