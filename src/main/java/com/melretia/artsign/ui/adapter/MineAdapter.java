/*
 * Shows each menu entry of the mine page as a row with its name and an icon. The icon is looked up
 * by that name in the map PrefHelper returns.
 */
package com.melretia.artsign.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.dbentry.DbMineMenu;
import com.melretia.artsign.utils.PrefHelper;

import java.util.List;

public class MineAdapter extends BaseQuickAdapter<DbMineMenu,BaseViewHolder> {

    public MineAdapter(List<DbMineMenu> data) {
        super(R.layout.list_item_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DbMineMenu menu) {
        helper.setText(R.id.content,menu.getMenuName());
        ImageView imageView = helper.getView(R.id.img);
        // The menu name is the key into the icon map; names without an icon get no background.
        if(PrefHelper.getMenuIconMap().get(menu.getMenuName())!=null) {
            imageView.setBackgroundResource(PrefHelper.getMenuIconMap().get(menu.getMenuName()));
        } else {
            // Resource 0 clears the background, so a recycled row does not keep the icon of the
            // entry it showed before.
            imageView.setBackgroundResource(0);
        }
    }
}
