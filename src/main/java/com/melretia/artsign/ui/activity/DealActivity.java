/*
 * Shows the user's order list with four status tabs and pull-to-refresh, and opens an order's
 * detail screen on tap. The presenter fetches orders and calls back either showDealList with data
 * or showDealListCode with a result code. The full result is kept in orders, and the presenter's
 * filter for the selected tab fills visibleOrders, which is the list the adapter displays. Tab
 * switches refilter locally once a list has loaded, and fetch again otherwise. An EventBus
 * order-refresh message only sets a flag, and the reload happens on the next onResume.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.DealEntry;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.presenter.flow.DealListPresenter;
import com.melretia.artsign.presenter.view.DealListView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.DealAdapter;
import com.melretia.artsign.ui.callback.PositionCallback;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EmptyListView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.ui.view.TabStripView;
import com.melretia.artsign.utils.SignUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DealActivity extends BaseStatusActivity implements DealListView, BaseQuickAdapter.OnItemClickListener, PositionCallback {

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;//列表RV控件
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;//下拉控件
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.tab_strip)
    TabStripView tabStrip;
    private DealListPresenter presenter;

    /**
     * Set in onCreate and cleared in onDestroy. DealDetailActivity checks it for null before
     * posting the refresh event, so the event is sent only while this screen exists.
     */
    public static DealActivity instance = null;

    private DealAdapter adapter;//列表适配器
    /**
     * Holds every order from the last successful load, so tab changes can filter from it without a
     * new request.
     */
    private List<DealEntry.OrderInfoListBean> orders;//列表数据源
    /**
     * The adapter was built around this exact list object, so it is only cleared and refilled in
     * place. Assigning a new list would leave the adapter showing the old one.
     */
    private List<DealEntry.OrderInfoListBean> visibleOrders;

    /**
     * Tab labels are all, pending payment, completed and cancelled. The tab position given to
     * onPosition is handed to the presenter's filter.
     */
    private String[] tabTitles = {"全部", "待支付", "已完成", "已取消"};
    private int selectedTab;

    /**
     * 是否已经加载
     */
    public boolean listLoaded;
    /**
     * Set by the refresh event and reset in onResume, so a change made on another screen causes
     * one reload when this screen comes back.
     */
    private boolean orderChanged;

    /*UI*/
    private void initViews() {
        //关闭事件
        toolbar.setCloseListener(this);
        tabStrip.setData(Arrays.asList(tabTitles));
        tabStrip.setTabChangeListener(this);
        // Pull-to-refresh runs the same request as the first load. The result arrives through
        // showDealList or showDealListCode, and both end the refresh.
        swipe.setOnRefreshListener(refreshLayout -> presenter.loadOrders("0"));
        orders = new ArrayList<>();
        visibleOrders = new ArrayList<>();
        adapter = new DealAdapter(visibleOrders);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void showDealListCode(int response) {
        // Every result code here discards the current rows, so the adapter falls back to the empty
        // view set below.
        swipe.finishRefresh(false);
        orders.clear();
        visibleOrders.clear();
        EmptyListView emptyListView = new EmptyListView(this);
        // Only TYPE_THREE, an empty answer, counts as loaded, so later tab switches filter the
        // empty local list. The other two codes leave listLoaded false, so the next tab switch
        // fetches again. A code matching no branch leaves listLoaded unchanged and the empty view
        // without text.
        if (response == SignUtils.TYPE_THREE) {
            listLoaded = true;
            emptyListView.setTxt("暂无订单");

        } else if (response == SignUtils.TYPE_TWO) {
            listLoaded = false;
            emptyListView.setTxt("订单获取失败，请下拉刷新重试");
        } else if (response == SignUtils.TYPE_ONE) {
            listLoaded = false;
            emptyListView.setTxt(getResources().getString(R.string.network_error));
        }
        adapter.setEmptyView(emptyListView);
        adapter.notifyDataSetChanged();
    }

    /*生命周期*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal);
        setStatusBarStyle(true,getResources().getColor(R.color.colorBlack1));
        ButterKnife.bind(this);
        // Registration lets onMoonEvent receive the refresh message. It is undone in onDestroy,
        // before super, so no event reaches a destroyed screen.
        EventBus.getDefault().register(this);
        setAnimalType(Animal_right);
        instance = this;
        presenter = new DealListPresenter();
        presenter.setView(this);
        showLoading();
        presenter.loadOrders("0");
        initViews();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        instance = null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, DealDetailActivity.class);
        // The position indexes visibleOrders, the list the adapter shows, not the full orders
        // list. DealDetailActivity reads this orderNum extra.
        intent.putExtra("orderNum", visibleOrders.get(position).getOrderNum());
        startActivityByVersion(intent, Animal_right);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntry event) {
        // Only the order-refresh message matters here. It just flags a reload, so the request
        // waits until this screen is visible again.
        if (event.getMsg().equals("订单刷新")) {
            orderChanged = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (orderChanged) {
            showLoading();
            presenter.loadOrders("0");
            // Cleared after starting the request so that later resumes don't reload again.
            orderChanged = false;
        }
    }

    @Override
    public void onPosition(int oldPosition, int position) {
        // TabStripView passes the previous tab first and the chosen one second.
        selectedTab = position;
        // Without a loaded list there is nothing to filter, so the switch triggers a fetch, and
        // showDealList then filters the result for the new tab.
        if (!listLoaded) {
            showLoading();
            presenter.loadOrders("0");
        } else {
            visibleOrders.clear();
            // An empty result for this tab installs a fresh no-orders view, replacing any error
            // text left by an earlier failed load. Otherwise the filtered rows are copied in.
            if (presenter.filterOrders(orders, selectedTab).size() == 0) {
                EmptyListView emptyListView = new EmptyListView(this);
                emptyListView.setTxt("暂无订单");
                adapter.setEmptyView(emptyListView);
            } else {
                visibleOrders.addAll(presenter.filterOrders(orders, selectedTab));
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showDealList(List<DealEntry.OrderInfoListBean> orderInfoList) {
        // Marks the list as loaded so later tab switches filter locally. The whole result replaces
        // orders, and only the current tab's slice reaches visibleOrders.
        listLoaded = true;
        swipe.finishRefresh(false);
        orders.clear();
        orders.addAll(orderInfoList);
        visibleOrders.clear();
        visibleOrders.addAll(presenter.filterOrders(orders, selectedTab));
        adapter.notifyDataSetChanged();
    }
}
