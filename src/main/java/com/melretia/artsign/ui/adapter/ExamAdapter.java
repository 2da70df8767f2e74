/*
 * Binds school exam entries to a list that mixes two row kinds, advert banners and school rows,
 * chosen per item by its item type. Advert rows only load the picture URL into an image view.
 * School rows pass their fields to a custom list item view and then set its audit state.
 */
package com.melretia.artsign.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.ui.view.ExamListItemView;
import com.melretia.artsign.utils.glide.ImageLoader;
import com.melretia.artsign.utils.AppUtils;

import java.util.List;

public class ExamAdapter extends BaseMultiItemQuickAdapter<XKEntry.SchoolsBean, BaseViewHolder> {

    public ExamAdapter(List<XKEntry.SchoolsBean> data) {
        super(data);
        // Each item type is registered with its own layout, and the type each item returns picks
        // which layout is inflated for it.
        addItemType(XKEntry.Type_AD, com.melretia.artsign.R.layout.list_exams_ad);
        addItemType(XKEntry.Type_List, com.melretia.artsign.R.layout.list_item_exam);
    }

    @Override
    protected void convert(BaseViewHolder helper, XKEntry.SchoolsBean item) {
        if (item.getItemType() == XKEntry.Type_AD) {
            String picUrl = item.getPicUrl();
            ImageView adImage = helper.getView(R.id.img);
            ImageLoader.getInstance().loadImage(mContext, picUrl, adImage);
        }
        else {
            ExamListItemView examlist = helper.getView(com.melretia.artsign.R.id.exam_reg_view);
            String school_names = item.getSchoolName();
            // When the enrolment end date counts as recent, the row gets state 2 and the tag text
            // 即将截止. Otherwise it gets state 1 and an empty tag, so a recycled row never keeps an
            // old tag.
            boolean finish = AppUtils.isRecentDay(item.getEnrollDateEnd());
            examlist.setRes(AppUtils.isRecentDay(item.getEnrollDateEnd()) ? 2 : 1, item.getPicUrl(), "school", school_names,
                    item.getEnrollTime(), finish ? "即将截止" : "", item.getExamTime());
            examlist.setSchoolState(item.getAuditStatus());
        }
    }
}
