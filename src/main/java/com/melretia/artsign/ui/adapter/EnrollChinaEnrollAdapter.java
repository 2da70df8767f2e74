/*
 * Binds a school list with two row types. Ad rows load the item's picture URL into an image. List
 * rows fill an ExamListItemView with the school picture, name, enrollment time and exam time. When
 * AppUtils.isRecentDay reports the enrollment end date as recent, the row uses style 2 with the
 * 即将截止 label; otherwise it uses style 1 with no label.
 */
package com.melretia.artsign.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.ui.view.ExamListItemView;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.glide.ImageLoader;

import java.util.List;

public class EnrollChinaEnrollAdapter extends BaseMultiItemQuickAdapter<XKEntry.SchoolsBean, BaseViewHolder> {
    public EnrollChinaEnrollAdapter(List<XKEntry.SchoolsBean> data) {
        super(data);
        addItemType(XKEntry.Type_AD, R.layout.item_enroll_china_ad);
        addItemType(XKEntry.Type_List, R.layout.item_enroll_china_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, XKEntry.SchoolsBean item) {
        // Every item type other than Type_AD is bound as a list row.
        if (item.getItemType() == XKEntry.Type_AD) {
            String imgURL = item.getPicUrl();
            ImageView view = helper.getView(R.id.img);
            ImageLoader.getInstance().loadImage(mContext, imgURL, view);
        } else {
            ExamListItemView listView = helper.getView(R.id.view_examList);
            String title = item.getSchoolName();
            // Computed once, so the style number and the label always come from the same test.
            boolean isTimeRecent = AppUtils.isRecentDay(item.getEnrollDateEnd());
            // The picture URL is passed on to the view as it is; the fixed "school" string is
            // passed along with it.
            listView.setRes(isTimeRecent ? 2 : 1, item.getPicUrl(), "school", title, item.getEnrollTime(), isTimeRecent ? "即将截止" : "", item.getExamTime());

        }
    }
}
