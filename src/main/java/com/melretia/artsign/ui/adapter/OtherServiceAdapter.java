/*
 * Renders each service product as a row whose layout depends on its buy-range rule, plus the
 * product name and an optional provider line with the provider name tinted. convert picks one of
 * two text arrangements and hands the provider line to buildProviderText, which returns a styled
 * SpannableStringBuilder.
 */
package com.melretia.artsign.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.OtherServiceEntry;

import java.util.List;

public class OtherServiceAdapter extends BaseQuickAdapter<OtherServiceEntry.DealProductsBean, BaseViewHolder> {
    public OtherServiceAdapter(@Nullable List<OtherServiceEntry.DealProductsBean> data) {
        super(R.layout.item_other_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherServiceEntry.DealProductsBean item) {
        TextView tv_schooName = helper.getView(R.id.tv_service_name);
        TextView tv_subject = helper.getView(R.id.tv_service_info);
        // Rule 0 shows the school name as the heading and a second line built from the major name
        // and summary; any other value hides that line and uses the summary as the heading.
        if (item.getBuyRangeRule() == 0) {
            tv_subject.setVisibility(View.VISIBLE);
            // A null major name leaves this line empty; otherwise it is the major name, a space,
            // then the summary or an empty string.
            tv_subject.setText(item.getMajorName() == null ? "" : item.getMajorName()+" "+(item.getProductSummary() == null ? "" : item.getProductSummary()));
            tv_schooName.setText(item.getSchoolName());
        }else {
            tv_subject.setVisibility(View.GONE);
            tv_schooName.setText(item.getProductSummary());
        }
        helper.setText(R.id.tv_class, item.getProductName())
                .setText(R.id.tv_organization, (item.getProductProvider() == null || item.getProductProvider().isEmpty()) ? "" : buildProviderText(item.getProductProvider()));
    }

    /**
     * The template has one space before and one after the placeholder, so the first space starts
     * the colour span and the last space ends it; with provider XYZ the colour covers the leading
     * space and XYZ, not the trailing space.
     */
    private SpannableStringBuilder buildProviderText(String providerName) {
        String originStr = "该服务由 ### 提供";
        String fxxText = originStr.replace("###", providerName);
        int start = fxxText.indexOf(" ");
        int end = fxxText.lastIndexOf(" ");
        SpannableStringBuilder spannableString = new SpannableStringBuilder(fxxText);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.warning_text));
        spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
