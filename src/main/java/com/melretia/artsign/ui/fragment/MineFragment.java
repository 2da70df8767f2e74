/*
 * Shows the user's stored profile at the top and a menu list, both read from DbRepository, and
 * re-reads them when MinePresenter callbacks or EventBus messages signal a change. onCreateView
 * builds the presenter, draws the cached data and registers with EventBus, and onDestroyView
 * unregisters, so the two must stay paired. An EventBus message only records a pending action,
 * which onResume then consumes by reloading the profile and the menus. Menu taps are handed to the
 * presenter, and the bind-status callback decides between the binding screen and the profile
 * screen.
 */
package com.melretia.artsign.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.entry.MineItemEntry;
import com.melretia.artsign.entry.dbentry.DbMineMenu;
import com.melretia.artsign.presenter.school.MinePresenter;
import com.melretia.artsign.presenter.contract.mine.MineView;
import com.melretia.artsign.ui.BaseFragment;
import com.melretia.artsign.ui.activity.HnBindTittleActivity;
import com.melretia.artsign.ui.activity.MineInfoActivity;
import com.melretia.artsign.ui.adapter.MineAdapter;
import com.melretia.artsign.ui.view.FooterView;
import com.melretia.artsign.ui.view.MyScrollView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.SignUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment implements MineView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.img_tx)
    CircleImageView imgTx;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;

    Unbinder binder;

    private MineAdapter adapter;
    private List<DbMineMenu> menuItems;

    // 上次返回时动作
    private String pendingAction;
    /**
     * Latest profile read from the database; refreshAll reads it again.
     */
    private MineInfoEntry mineInfo;

    private MinePresenter presenter;
    /**
     * Set after the first visibility hint has triggered a menu load, so later hints do not load
     * again.
     */
    private boolean initialized = false;

    /**
     * Reads the menus under parent 0 from the database. A null or empty result switches the list
     * to an empty view whose button asks the presenter to fetch the menus again.
     */
    private void loadMenus() {
        List<DbMineMenu> menuList = DbRepository.getInstance().getMineMenusByParent(0);
        if (menuList != null && menuList.size() > 0) {
            menuItems.clear();
            menuItems.addAll(menuList);
            adapter.notifyDataSetChanged();
        } else {
            adapter.setEmptyView(showEmptyView(SignUtils.TYPE_TWO, ""));
            emptyView.setOnBtnClickListener(() -> {
                showLoading();
                // autoHideLoading is set before the request, the same way onViewClicked does it.
                presenter.autoHideLoading = true;
                presenter.loadMenus();
            });
            if (emptyView.getContext() != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * A null profile shows 未绑定 as the name, lets the presenter format the second line from null
     * and passes an empty picture URL to Glide.
     */
    private void showUserInfo(MineInfoEntry data) {
        String picUrl;
        if (data != null) {
            picUrl = data.getTX();
            tvName.setText(presenter.displayOrUnbound(data.getXM()));
            tvPhone.setText(presenter.formatUserInfo(data));
        } else {
            picUrl = "";
            tvName.setText("未绑定");
            tvPhone.setText(presenter.formatUserInfo(null));
        }
        Glide.with(getContext()).load(picUrl)
                .fitCenter()
                .placeholder(R.drawable.moren_tx)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .skipMemoryCache(true)
                .into(imgTx);
    }

    /**
     * The first menu list comes straight from the database. swipe runs in pure scroll mode, and
     * the inner list has nested scrolling and focus turned off.
     */
    private void initRecycler() {
        swipe.setEnablePureScrollMode(true);
        menuItems = new ArrayList<>();
        List<DbMineMenu> list = DbRepository.getInstance().getMineMenusByParent(0);
        if (list != null && list.size() > 0) {
            menuItems.addAll(list);
        }
        adapter = new MineAdapter(menuItems);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setNestedScrollingEnabled(false);
        rvList.setFocusable(false);
        rvList.setHasFixedSize(true);
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
        adapter.setFooterView(new FooterView(getContext()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_fragment, container, false);
        binder = ButterKnife.bind(this, view);

        presenter = new MinePresenter();
        presenter.setView(this);
        // initData must run after ButterKnife.bind, because it writes into the bound text and
        // image views.
        initData();
        return view;
    }

    private void initData() {
        mineInfo = DbRepository.getInstance().getUserInfo();
        showUserInfo(mineInfo);
        initRecycler();
        // This registration is balanced by the unregister in onDestroyView; EventBus throws if the
        // same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    private void refreshAll() {
        mineInfo = DbRepository.getInstance().getUserInfo();
        showUserInfo(mineInfo);
        loadMenus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        binder.unbind();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        presenter.onMenuClick(position, menuItems, animalRight);
    }

    /**
     * Runs on the main thread. Only the 考生修改信息 message is acted on, and it only records that a
     * refresh is due.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntry entity) {
        if ("考生修改信息".equals(entity.getMsg())) {
            pendingAction = "修改信息";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh waits for the next resume and runs once, because the pending action is
        // cleared afterwards.
        if (SignUtils.needsInit() && pendingAction != null) {
            refreshAll();
            pendingAction = null;
        }
    }

    @OnClick(R.id.tv_bind)
    public void onViewClicked() {
        presenter.autoHideLoading = true;
        showLoading();
        presenter.loadUserInfo();
    }

    /**
     * presenter is null before onCreateView, so a hint that arrives earlier does nothing, and the
     * one-time load waits for a later hint.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!initialized && isVisibleToUser && presenter != null) {
            showLoading();
            presenter.loadMenus();
            initialized = true;
        }
    }

    @Override
    public void onMineLoadStart() {
        loadMenus();
    }

    /**
     * Code 1 makes the menus be read again from the database; any other code shows the entity's
     * message as a toast.
     */
    @Override
    public void showMineItem(com.melretia.artsign.entry.MineItemEntry entity) {
        if (entity.getCode() == 1) {
            loadMenus();
        } else {
            showToast(entity.getMsg());
        }
    }

    /**
     * Code 0 opens the binding screen without hiding its close button. Code 1 saves the returned
     * profile first and then passes it to the profile screen. Other codes do nothing.
     */
    @Override
    public void showBindInfo(BindInfoEntry bindInfoEntry) {
        if (bindInfoEntry.getCode() == 0) {
            Intent hnBind = new Intent(getContext(), HnBindTittleActivity.class);
            hnBind.putExtra("hideClose", false);
            startActivityByVersion(hnBind, animalRight);
        } else if (bindInfoEntry.getCode() == 1) {
            DbRepository.getInstance().saveUserInfo(bindInfoEntry.getUserInfo());
            Intent mineInfo = new Intent(getContext(), MineInfoActivity.class);
            mineInfo.putExtra("data", bindInfoEntry.getUserInfo());
            startActivityByVersion(mineInfo, animalRight);
        }
    }
}
