/*
 * Lists messages for one school. The school id, name and role arrive as intent extras, the
 * presenter fetches the list, and showMsgList copies the result into the list the adapter was
 * built on. Pull-to-refresh and every resume after the first refetch it, and showMsgListState ends
 * the refresh animation. Tapping a row opens MsgDetailActivity with that message's id.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.MsgListEntry;
import com.melretia.artsign.presenter.flow.MessageListPresenter;
import com.melretia.artsign.presenter.view.MsgListView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.MsgListAdapter;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class MsgListActivity extends BaseStatusActivity implements MsgListView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    private MsgListAdapter adapter;
    private List<MsgListEntry.MsgDataBean> msgList;
    private MessageListPresenter presenter;
    /**
     * roleType holds the role as a decimal string, the form the presenter takes.
     */
    private String schoolName, roleType;
    /**
     * -1 when the intent carries no schoolId; stays 0 if there was no intent at all.
     */
    private int schoolId;
    /**
     * Cleared at the end of the first onResume and never set back.
     */
    private boolean firstResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_list);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        ButterKnife.bind(this);
        presenter = new MessageListPresenter();
        presenter.attachView(this);

        toolbar.setCloseListener(this);

        setupList();

        loadSchoolData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    private void setupList() {
        swipe.setOnRefreshListener(refreshlayout -> {
            // With no school id (-1), pulling sends no request.
            if (schoolId != -1) {
                presenter.loadMessages(schoolId, roleType);
            }
        });
        msgList = new ArrayList<>();
        // The adapter keeps this same list instance, so updates must mutate msgList rather than
        // replace it.
        adapter = new MsgListAdapter(msgList);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);

    }

    private void loadSchoolData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            schoolId = intent.getIntExtra("schoolId", -1);
            schoolName = intent.getStringExtra("schoolName");
            // Converted to a string with 0 as the default, so roleType is "0" when the extra is
            // absent.
            roleType = intent.getIntExtra("roleType", 0) + "";

            toolbar.setTitleText(schoolName);
            showLoading();
            presenter.loadMessages(schoolId, roleType);
        }
    }

    @Override
    public void showMsgList(MsgListEntry data) {
        // Responses whose code isn't 1 leave the current rows untouched.
        if (data.getCode() != 1) return;
        this.msgList.clear();
        // The local shadows the field; the loop copies each entry into the list the adapter holds,
        // and a null result just clears the rows.
        List<MsgListEntry.MsgDataBean> msgList = data.getMsg_data();

        if (msgList != null) {
            for (int i = 0; i < msgList.size(); i++) {
                this.msgList.add(msgList.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMsgListState(boolean success) {
        swipe.finishRefresh(success);
    }

    @OnClick(R.id.toolbar_back_iv)
    public void onViewClicked() {
        // The back arrow delegates to onBackPressed so it behaves like the system back key.
        onBackPressed();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent it = new Intent(this, MsgDetailActivity.class);
        // msg_id is sent as a string because MsgDetailActivity reads it with getStringExtra.
        it.putExtra("msgId", this.msgList.get(position).getMsg_id() + "");
        it.putExtra("title", this.msgList.get(position).getTitle());
        startActivityByVersion(it, Animal_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 首次显示时已在 onCreate 中加载，之后返回时刷新
        if (!firstResume && roleType != null && schoolId != 0) {
            presenter.loadMessages(schoolId, roleType);
        }
        firstResume = false;
    }
}
