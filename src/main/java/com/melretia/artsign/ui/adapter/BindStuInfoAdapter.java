/*
 * Binds student-info rows, each to one CustomInputView, and picks its style and text color from
 * the row's list type and the adapter's editable flag. Types 1, 2 and 5 show the value as text.
 * Type 3 shows only a status word that says whether a value exists. Any other type gets only its
 * hint and title. When a token is stored, the 高考地区 row is shown read-only even in edit mode.
 */
package com.melretia.artsign.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.BindStuListEntry;
import com.melretia.artsign.ui.view.CustomInputView;
import com.melretia.artsign.utils.PrefHelper;

import java.util.List;

public class BindStuInfoAdapter extends BaseQuickAdapter<BindStuListEntry, BaseViewHolder> {
    /**
     * Read only at bind time. setEditable does not refresh rows, so the caller must notify the
     * adapter for a change to show.
     */
    private boolean editable = false;

    public BindStuInfoAdapter(@Nullable List<BindStuListEntry> data) {
        super(R.layout.item_bind_stu_info, data);
    }

    private void setInputContent(CustomInputView infoView, String value) {
        if (editable) {
            // Edit mode uses style 1 with the theme color; read-only mode below uses style 2 with
            // dark text.
            infoView.setStyle(1);
            infoView.setContent(value, mContext.getResources().getColor(R.color.app_theme));
        } else {
            infoView.setStyle(2);
            infoView.setContent(value, mContext.getResources().getColor(R.color.text_dark));
        }
    }

    private void bindSelectionView(CustomInputView infoView, BindStuListEntry item) {
        infoView.setStyle(1);
        if (editable) {
            //noinspection ConstantConditions
            String status = "";
            // The raw value is never shown for this type. A non-null, non-empty value shows 已上传 in
            // edit mode; a null or empty value shows an empty label.
            if (item.getValue() != null && !item.getValue().isEmpty()) {
                status = "已上传";
            }
            infoView.setContent(status, mContext.getResources().getColor(R.color.app_theme));
        } else {
            //noinspection ConstantConditions
            String status = "";
            // In read-only mode the same test shows 查看 instead, and the label is set in bold.
            if (item.getValue() != null && !item.getValue().isEmpty()) {
                status = "查看";
            }
            infoView.setContent(status, mContext.getResources().getColor(R.color.text_dark));
            infoView.setContentBold(true);
        }

    }

    private void bindInputView(CustomInputView infoView, BindStuListEntry item) {
        // Takes the normal path when no token is stored or the title differs. Otherwise the row is
        // forced to style 2 with dark text, whatever editable says.
        if (PrefHelper.getToken().isEmpty() || !"高考地区".equals(item.getItemTitle())) {
            setInputContent(infoView, item.getValue());
        } else {
            infoView.setStyle(2);
            infoView.setContent(item.getValue(), mContext.getResources().getColor(R.color.text_dark));
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, BindStuListEntry item) {
        CustomInputView infoView = helper.getView(R.id.examView);
        infoView.setHint(item.getHintContent());
        infoView.setTitle(item.getItemTitle());
        switch (item.getListType()) {
            case 1:
            case 2:
            case 5:
                bindInputView(infoView, item);
                break;
            case 3:
                bindSelectionView(infoView, item);
                break;
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
