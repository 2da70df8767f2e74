/*
 * Lists customer-service contacts. On creation it shows a loading indicator and asks
 * CustomerServicePresenter for entries; the presenter answers through either showKeFuList or
 * showKeFuCode. On success the list holds the presenter's entries, then phone entries decoded from
 * the JSON stored under "phones", each with state 1, plus footer text. On failure the list is
 * cleared and an empty view with a status-dependent message is shown. Tapping an entry's child
 * views either copies its wechat value or, for the action view, calls AppHelper.callService when
 * the state is 1, or otherwise opens WxQRActivity with the entry's QR code URL.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.KeFuEntry;
import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.presenter.flow.CustomerServicePresenter;
import com.melretia.artsign.presenter.view.KeFuView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.KeFuAdapter;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EmptyListView;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.utils.AppHelper;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class KeFuActivity extends BaseStatusActivity implements KeFuView, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    /**
     * This same list instance backs the adapter, so every change must be followed by
     * notifyDataSetChanged for the list on screen to update.
     */
    private List<KeFuEntry.CssBean> cssList;

    private KeFuAdapter adapter;

    private CustomerServicePresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kefu);
        ButterKnife.bind(this);
        setStatusBarStyle(true,-1);
        // The presence of a "flag" extra, whatever its value, selects the bottom-slide animation;
        // without it the screen uses the right-slide animation.
        if (getIntent().getStringExtra("flag") == null) {
            setAnimalType(Animal_right);
        } else {
            setAnimalType(Animal_bottom);
        }
        initRecyclerView();
        presenter = new CustomerServicePresenter();
        presenter.setView(this);
        // The presenter's answer comes back through showKeFuList or showKeFuCode, as declared by
        // KeFuView.
        showLoading();
        presenter.loadCustomerService();
    }

    private void initRecyclerView() {
        toolbar.setCloseListener(this);
        cssList = new ArrayList<>();
        adapter = new KeFuAdapter(cssList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        OverScrollDecoratorHelper.setUpOverScroll(rvList, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.um_new_wechart_qmf:
                // For phone entries added in showKeFuList, the wechat field holds the phone
                // number, so this copies the number.
                AppUtils.copyToClipboard(this, cssList.get(position).getWechat());
                break;
            case R.id.menu_text_switch_open:

                // State 1 marks an entry to be handed to callService with its wechat value. Every
                // phone entry built in showKeFuList has this state; other entries open the QR code
                // screen instead.
                if (cssList.get(position).getState() == 1) {
                    AppHelper.getInstance().callService(
                            this, enrollDialog, cssList.get(position).getWechat());
                } else {
                    Intent intent = new Intent(this, WxQRActivity.class);
                    intent.putExtra("url", cssList.get(position).getWecharQRcode());
                    startActivityByVersion(intent, Animal_bottom);
                }
                break;
        }
    }

    @Override
    public void showKeFuCode(int errorStatus) {
        // The list is emptied first, so the adapter shows emptyView instead of stale rows.
        cssList.clear();
        EmptyListView emptyView = new EmptyListView(this);
        // TYPE_THREE and TYPE_TWO show the same text, while TYPE_ONE uses the empty_wifi_txt
        // resource. Any other status keeps EmptyListView's own text.
        if (errorStatus == SignUtils.TYPE_THREE) {
            emptyView.setTxt("信息获取失败");
        } else if (errorStatus == SignUtils.TYPE_TWO) {
            emptyView.setTxt("信息获取失败");
        } else if (errorStatus == SignUtils.TYPE_ONE) {
            emptyView.setTxt(getResources().getString(R.string.empty_wifi_txt));
        }
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showKeFuList(List<KeFuEntry.CssBean> data, String customerServiceContent) {
        // Presenter entries are added first, so the phone entries built below always appear after
        // them.
        cssList.addAll(data);

        String phones = PrefHelper.getString2("phones");
        Gson gson = new Gson();
        // Gson returns null when the stored string is null, which the null check below handles
        // alongside an empty array.
        List<XKEntry.ServicePhone> servicePhones =
                gson.fromJson(phones, new TypeToken<List<XKEntry.ServicePhone>>() {}.getType());
        if (servicePhones != null && servicePhones.size() > 0) {
            for (XKEntry.ServicePhone servicePhone : servicePhones) {
                KeFuEntry.CssBean bean = new KeFuEntry.CssBean();
                bean.setState(1);
                bean.setWechat(servicePhone.getPhoneNum());
                cssList.add(bean);
            }
        }

        View footer = LayoutInflater.from(this).inflate(R.layout.layout_footer, null);
        TextView tvContent = footer.findViewById(R.id.tv_footer);
        // A null content becomes an empty string, so the footer is still added, just with no text.
        if (customerServiceContent == null) customerServiceContent = "";
        tvContent.setText(
                customerServiceContent);
        adapter.setFooterView(footer);
        adapter.notifyDataSetChanged();
    }


    private EnrollDialog enrollDialog;
}
