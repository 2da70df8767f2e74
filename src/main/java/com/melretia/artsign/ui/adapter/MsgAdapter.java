/*
 * Binds each message summary into the item_msg row: a top divider, the school name, a formatted
 * update time, the title, an unread-count badge and a circular school avatar loaded with a
 * placeholder colour. Each visibility is set in both branches because RecyclerView reuses row
 * views, and a value left from an earlier item would otherwise stay on screen.
 */
package com.melretia.artsign.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.MsgEntry;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.glide.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MsgAdapter extends BaseQuickAdapter<MsgEntry.MsgDataBean, BaseViewHolder> {
    public MsgAdapter(List<MsgEntry.MsgDataBean> data) {
        super(R.layout.item_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgEntry.MsgDataBean item) {

        // Only adapter position 0 shows the top line; every later row hides it.
        if (helper.getAdapterPosition()==0) {
            helper.getView(R.id.top_line).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.top_line).setVisibility(View.GONE);
        }
        helper.setText(R.id.msg_school, item.getSchool_name() + "")
                .setText(R.id.msg_time, AppUtils.formatDateLabel(item.getUptime()))
                .setText(R.id.msg_title, item.getTitle() + "");
        TextView textView = helper.getView(R.id.icon_num);
        // A count of 3 shows the badge reading 3; zero or a negative count hides the badge.
        if (item.getUnread_count() > 0) {
            textView.setText(item.getUnread_count() + "");
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        CircleImageView school_image = helper.getView(R.id.img_icon);
        ImageLoader.getInstance().loadCircle(mContext, item.getSchool_head_pic(), R.color.school_head_placeholder, school_image);
    }
}
