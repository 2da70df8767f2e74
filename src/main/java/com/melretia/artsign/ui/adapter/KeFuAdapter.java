/*
 * Lists customer service contacts, and each row's state switches it between a phone line and a
 * WeChat account. Both the action text and the QR code view pass taps to the host's child click
 * listener.
 */
package com.melretia.artsign.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.KeFuEntry;

import java.util.List;

public class KeFuAdapter extends BaseQuickAdapter<KeFuEntry.CssBean, BaseViewHolder> {


    public KeFuAdapter(@Nullable List<KeFuEntry.CssBean> data) {
        super(R.layout.list_item_keflu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeFuEntry.CssBean item) {
        helper.getAdapterPosition();

        View qmf = helper.getView(R.id.um_new_wechart_qmf);

        // State 1 gives a phone row whose action reads 呼叫, with the QR view hidden. Any other
        // state prefixes the value with 微信号：, labels the action 二维码 and shows the QR view. Both
        // rows take the shown value from getWechat.
        if (item.getState() == 1) {
            helper.setText(R.id.keflu_service_name, "客服电话").setText(R.id.keflu_service_phone, item.getWechat()).setText(R.id.menu_text_switch_open, "呼叫");
            qmf.setVisibility(View.GONE);
        }
        else {
            helper.setText(R.id.keflu_service_name, "客服微信").setText(R.id.keflu_service_phone, "微信号：" + item.getWechat()).setText(R.id.menu_text_switch_open, "二维码");
            qmf.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.menu_text_switch_open)
              .addOnClickListener(R.id.um_new_wechart_qmf);
    }
}
