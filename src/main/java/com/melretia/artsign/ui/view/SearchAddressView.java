/*
 * Builds a vertical column of searchAddressItem rows, one per site entry, and reports which sites
 * are selected. Call setDatas before clearState or getSelectedText; until then clearState shows a
 * toast and returns, and getSelectedText shows a toast and returns an empty list. items and mData
 * are kept index-aligned, so a selected row maps back to its site bean.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.melretia.artsign.entry.ExamSearchEntry;
import com.melretia.artsign.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressView extends LinearLayout {
    private List<searchAddressItem> items;
    private List<ExamSearchEntry.SiteListBean> mData;

    public SearchAddressView(Context context) {
        super(context);
        init();
    }


    private void init() {
        setOrientation(VERTICAL);

    }

    public void clearState() {
        if (items == null) {
            StringUtils.showToast(getContext(), "未设置数据");
            return;
        }
        // Only items that report themselves selected are asked to clear.
        for (searchAddressItem item : items) {
            if (item.getSelected()) {
                item.clearState();
            }
        }
    }

    /**
     * Walks items by index and copies the site bean at the same index in mData. This relies on
     * setDatas adding one item per entry in list order. A new list is returned on each call and is
     * empty when nothing is selected.
     */
    public List<ExamSearchEntry.SiteListBean> getSelectedText() {
        List<ExamSearchEntry.SiteListBean> list = new ArrayList<>();
        if (items == null) {
            StringUtils.showToast(getContext(), "未设置数据");
            return list;
        }

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getSelected()) {
                list.add(mData.get(i));
            }
        }
        return list;
    }

    /**
     * Replaces the item list with a fresh one. For a null or empty list, items becomes empty, so
     * later calls return empty results without a toast.
     */
    public void setDatas(List<ExamSearchEntry.SiteListBean> datas) {
        this.mData = datas;
        items= new ArrayList<>();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                searchAddressItem addressItem = new searchAddressItem(getContext());
                addressItem.setTxt(datas.get(i));
                items.add(addressItem);
                addView(addressItem);
            }
        }
    }

    public SearchAddressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


}
