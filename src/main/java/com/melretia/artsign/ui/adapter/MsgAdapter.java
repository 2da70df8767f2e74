package com.melretia.artsign.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.entry.MsgEntry;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.glide.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * Binds each message row; the layout id goes to BaseQuickAdapter. Visibility is set in both
 * branches because row views are recycled.
 */
public class MsgAdapter extends BaseQuickAdapter<MsgEntry.MsgDataBean, BaseViewHolder> {
    public MsgAdapter(List<MsgEntry.MsgDataBean> data) {
        super(2131427560, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntry.MsgDataBean item) {

        // Only the first adapter position shows this view; every other row must hide it, or a
        // recycled first row would keep it.
        if (helper.getAdapterPosition()==0) {
            helper.getView(2131231484).setVisibility(View.VISIBLE);
        }else {
            helper.getView(2131231484).setVisibility(View.GONE);
        }
        // Concatenating with "" turns a null name or title into the text "null".
        helper.setText(2131231271, item.getSchool_name() + "")
                .setText(2131231272, AppUtils.formatDateLabel(item.getUptime()))
                .setText(2131231273, item.getTitle() + "");
        TextView textView = helper.getView(2131231115);
        // The badge shows only for a positive unread count; zero or negative hides it.
        if (item.getUnread_count() > 0) {
            textView.setText(item.getUnread_count() + "");
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        CircleImageView school_image = helper.getView(2131231147);
        ImageLoader.getInstance().loadCircle(mContext, item.getSchool_head_pic(), 2131034332, school_image);
    }
}
