/*
 * Lists other service products fetched by OtherServicePresenter, and pull-to-refresh repeats the
 * request. The presenter answers with showOtherServices, which replaces the rows, or with
 * showOtherServiceCode, which clears them and shows an empty view whose text depends on the code.
 * Both end the refresh animation. Tapping a row passes that product, serialized in a bundle, to
 * OtherServiceInfoActivity.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.OtherServiceEntry;
import com.melretia.artsign.presenter.flow.OtherServicePresenter;
import com.melretia.artsign.presenter.view.OtherServiceView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.OtherServiceAdapter;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EmptyListView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

public class OtherServiceActivity extends BaseStatusActivity implements OtherServiceView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;

    private OtherServiceAdapter adapter;
    /**
     * The adapter wraps this list, so results are applied by clearing and refilling it in place.
     */
    private List<OtherServiceEntry.DealProductsBean> items;
    private OtherServicePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_service);
        ButterKnife.bind(this);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        setAnimalType(Animal_right);
        presenter=new OtherServicePresenter();
        presenter.attachView(this);
        initViews();

        showLoading();
        presenter.loadProducts();

    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }



    private void initViews() {
        toolbar.setCloseListener(this);
        items = new ArrayList<>();
        adapter = new OtherServiceAdapter(items);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
        // Refresh repeats the load from onCreate but without showing the loading overlay.
        swipe.setOnRefreshListener(refreshlayout -> presenter.loadProducts());
    }

    @Override
    public void showOtherServiceCode(int code) {
        swipe.finishRefresh(false);
        items.clear();
        EmptyListView emptyView = new EmptyListView(this);
        // Codes other than these three leave the empty view with its default text.
        if (code == SignUtils.TYPE_THREE) {
            emptyView.setTxt("暂无其他服务");
        } else if (code == SignUtils.TYPE_TWO) {
            emptyView.setTxt("订单获取失败，请下拉刷新重试");
        } else if (code == SignUtils.TYPE_ONE) {
            emptyView.setTxt(getResources().getString(R.string.network_error));
        }
        // A fresh empty view replaces the previous one on each error, and with items cleared the
        // adapter shows it.
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showOtherServices(List<OtherServiceEntry.DealProductsBean> list) {
        swipe.finishRefresh(false);
        items.clear();
        // A null list makes addAll throw NullPointerException; an empty one leaves whatever empty
        // view was set before.
        items.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, OtherServiceInfoActivity.class);
        Bundle bundle = new Bundle();
        // The receiver must read the bean from the extra named bundle, under key data.
        bundle.putSerializable("data", items.get(position));
        intent.putExtra("bundle", bundle);
        startActivityByVersion(intent, Animal_right);
    }
}
