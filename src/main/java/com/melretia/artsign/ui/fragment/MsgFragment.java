/*
 * Lists messages grouped by school, with a header showing the count and a footer for empty,
 * loading or error states. onCreateView binds the views and sets up the list before it creates
 * msgPresenter. Loading happens on pull-to-refresh, on resume when PrefHelper.payEnabled is set,
 * and whenever the page becomes visible. Presenter results come back through showMsgList or
 * showMsgCount, which fill the shared msgList that the adapter displays.
 */
package com.melretia.artsign.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.MsgEntry;
import com.melretia.artsign.presenter.school.MessagePresenter;
import com.melretia.artsign.presenter.contract.mine.MsgListView;
import com.melretia.artsign.ui.BaseFragment;
import com.melretia.artsign.ui.activity.MsgListActivity;
import com.melretia.artsign.ui.adapter.MsgAdapter;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.MsgFooterView;
import com.melretia.artsign.ui.view.MsgHeaderView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgFragment extends BaseFragment implements MsgListView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rvList)
    CustomRecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;

    Unbinder unbinder;

    /**
     * The adapter holds this same list object, so updates clear and refill it and never replace
     * it.
     */
    private List<MsgEntry.MsgDataBean> msgList;
    private MsgAdapter msgAdapter;

    private MessagePresenter msgPresenter;

    private MsgHeaderView headerView;
    private MsgFooterView footerView;

    /**
     * Makes sure only the first visible load shows the loading animation.
     */
    private boolean firstLoad = true;

    private void initViews() {
        msgList = new ArrayList<>();
        msgAdapter = new MsgAdapter(msgList);

        // The lambda reads msgPresenter only when a refresh fires, which is after onCreateView has
        // created it.
        swipe.setOnRefreshListener(refreshLayout -> msgPresenter.loadMessages());

        rvList.setLayoutManager(new CustomLinearManager(activity));
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        rvList.setFocusable(false);

        msgAdapter.bindToRecyclerView(rvList);
        msgAdapter.setOnItemClickListener(this);
    }

    /**
     * Removes any existing footer first, so at most one footer is shown; the footer view is built
     * once and reused.
     */
    private void showFooter(String footerText) {
        msgAdapter.removeAllFooterView();
        if (null == footerView) {
            footerView = new MsgFooterView(getContext());
        }
        footerView.setFooterText(footerText);
        msgAdapter.setFooterView(footerView);
    }

    /**
     * Also sets the message flag on MainActivity: on when count is above 0, off when it is null or
     * 0 or the activity is absent.
     */
    private void showHeader(Integer count) {
        msgAdapter.removeAllHeaderView();
        if (null == headerView) {
            headerView = new MsgHeaderView(getContext());
        }
        MainActivity ptr = (MainActivity) getActivity();
        if (null != ptr) {
            if (count != null && count > 0) {
                ptr.setMsgNotify(true);
            } else {
                ptr.setMsgNotify(false);
            }
        }
        headerView.setMsgText(count);
        msgAdapter.setHeaderView(headerView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews();
        msgPresenter = new MessagePresenter();
        msgPresenter.setView(this);
        return view;
    }

    @Override
    public void showMsgList(List<MsgEntry.MsgDataBean> msgList, int count) {
        // Headers and footers are cleared before the data is refilled, and showHeader then adds
        // the count header back.
        this.msgList.clear();
        msgAdapter.removeAllHeaderView();
        msgAdapter.removeAllFooterView();
        this.msgList.addAll(msgList);
        showHeader(count);
        msgAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMsgCount(int count) {
        // Empties the list and shows a header with no count, so the MainActivity flag is turned
        // off. The count acts as a status code: TYPE_THREE gives "暂无消息", TYPE_ONE gives the
        // load_more text, and any other value gives a message asking the user to pull down and
        // retry.
        this.msgList.clear();
        showHeader(null);
        String footerText =
                (count == SignUtils.TYPE_THREE) ? "暂无消息" :
                        (count == SignUtils.TYPE_ONE) ? getResources().getString(R.string.load_more) : "消息获取失败，请下拉刷新重试";
        showFooter(footerText);
        msgAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        msgPresenter.detachView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's school id, school name and role type become extras for MsgListActivity.
        MsgEntry.MsgDataBean temp = msgList.get(position);
        int schoolId = temp.getSchoolId();
        String schoolName = temp.getSchool_name();

        Intent detailIntent = new Intent(activity, MsgListActivity.class);
        detailIntent.putExtra("schoolId", schoolId);
        detailIntent.putExtra("roleType", temp.getRoleType());
        detailIntent.putExtra("schoolName", schoolName);
        startActivityByVersion(detailIntent, animalRight);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While payEnabled is false, returning to this page does not reload.
        if (PrefHelper.payEnabled) {
            msgPresenter.loadMessages();
        }
    }

    @Override
    public void setMsgLoading(boolean isLoading) {
        // 页面加载完成
        swipe.finishRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before onCreateView, while msgPresenter is still null, so no load
        // happens then.
        if (isVisibleToUser && null != msgPresenter) {
            if (firstLoad) {
                // 首次显示时展示加载动画
                showLoading();
                firstLoad = false;
            }
            msgPresenter.loadMessages();
        }
    }
}
