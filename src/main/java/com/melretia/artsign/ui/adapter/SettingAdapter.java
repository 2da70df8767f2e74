/*
 * Renders settings menu entries, handled by substrings of the menu name: the version row gets a
 * fixed version suffix, grey text, no arrow and is made unclickable, while other rows are
 * clickable with dark text and an arrow.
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
import com.melretia.artsign.entry.dbentry.DbMineMenu;

import java.util.List;

public class SettingAdapter extends BaseQuickAdapter<DbMineMenu, BaseViewHolder> {

    public SettingAdapter(@Nullable List<DbMineMenu> data) {
        super(R.layout.item_setting, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DbMineMenu item) {
        TextView title = helper.getView(R.id.tv_title);
        ImageView jt = helper.getView(R.id.img_go);
        String title1 = item.getMenuName();
        if (title1.contains("版本号")) {
            title.setText(item.getMenuName() + "(V4.1.3)");
            // Clickability is set in both branches so a reused row does not keep the version row's
            // unclickable state.
            helper.itemView.setClickable(false);
            title.setTextColor(Color.parseColor("#b8b8b8"));
            jt.setVisibility(View.GONE);
        } else {
            // Names containing 缓存 or 退出 hide the arrow but stay clickable.
            if (title1.contains("缓存") || title1.contains("退出")) {
                jt.setVisibility(View.GONE);
            } else {
                jt.setVisibility(View.VISIBLE);
            }
            title.setText(item.getMenuName());
            helper.itemView.setClickable(true);
            title.setTextColor(Color.parseColor("#474747"));
        }
    }
}
