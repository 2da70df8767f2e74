/*
 * Binds a list of bind-info entries that has two row types. Plain rows show an entry's title and
 * content. The footer row shows a fixed heading above one right-aligned text line per major, built
 * in code. Each footer bind clears the container, adds one TextView with a bottom margin for each
 * string from getMajors, and then adds a blank spacer of fixed height at the end.
 */
package com.melretia.artsign.ui.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.BindInfoListEntry;
import com.melretia.artsign.utils.AppUtils;

import java.util.List;

public class BindInfoListAdapter extends BaseMultiItemQuickAdapter<BindInfoListEntry, BaseViewHolder> {


    public BindInfoListAdapter(List<BindInfoListEntry> data) {
        super(data);
        addItemType(BindInfoListEntry.Type_list, R.layout.item_bind_info_list);
        addItemType(BindInfoListEntry.Type_footer, R.layout.item_bind_info_footer);
    }

    private void addSpacer(LinearLayout mMajorLayout) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // getDimension returns pixels, so the spacer height scales with screen density.
        layoutParams.height = (int) mContext.getResources().getDimension(R.dimen.bind_info_major_spacer);
        View mSpacerView = new View(mContext);
        mSpacerView.setLayoutParams(layoutParams);
        mMajorLayout.addView(mSpacerView);
    }

    private void addMajorView(LinearLayout mMajorLayout, String info) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(mContext);
        textView.setText(info);
        textView.setGravity(Gravity.RIGHT);
        // The dimension is in pixels and setTextSize takes scaled units, so the value goes through
        // AppUtils.pxToDp first.
        textView.setTextSize(AppUtils.pxToDp(mContext, mContext.getResources().getDimension(R.dimen.bind_info_major_text_size)));
        textView.setTextColor(mContext.getResources().getColor(R.color.item_text));
        textView.setLayoutParams(layoutParams);
        mMajorLayout.addView(textView);
        // addView replaced the plain ViewGroup.LayoutParams with LinearLayout.LayoutParams. That
        // is why this cast works only after the view has been added; casting before addView would
        // fail.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) textView.getLayoutParams();
        layoutParams1.bottomMargin = (int) mContext.getResources().getDimension(R.dimen.bind_info_major_margin_bottom);

        textView.setLayoutParams(layoutParams1);

    }

    @Override
    protected void convert(BaseViewHolder helper, BindInfoListEntry item) {
        // Every type other than Type_list, including Type_footer, is bound as the footer.
        if (helper.getItemViewType() == BindInfoListEntry.Type_list) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_content, item.getContent());
        } else {
            List<String> majors = item.getMajors();
            helper.setText(R.id.tv_title, "统考科目");
            LinearLayout mMajorLayout = helper.getView(R.id.content_container);
            // Holders are recycled. Without this clear, views from an earlier footer bind would
            // stay, and each rebind would add the majors and the spacer again.
            mMajorLayout.removeAllViews();
            for (int i = 0; i < majors.size(); i++) {
                addMajorView(mMajorLayout, majors.get(i));
            }
            addSpacer(mMajorLayout);
        }
    }
}
