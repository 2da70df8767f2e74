/*
 * Lists exam entries in a refreshable list, acting as the view for an exam presenter. Data loads
 * lazily the first time the fragment becomes visible after its view exists. After that it loads
 * only by pull-to-refresh or the empty view's retry button. An EventBus event, active while the
 * view exists, marks that the last opened exam needs its upload status cleared. That change is
 * applied in onResume to the row remembered from the last click.
 */
package com.melretia.artsign.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.entry.ExamChinaEntry;
import com.melretia.artsign.presenter.school.ExamMajorPresenter;
import com.melretia.artsign.presenter.view.ExamChinaView;
import com.melretia.artsign.ui.BaseFragment;
import com.melretia.artsign.ui.activity.ChinaKnowActivity;
import com.melretia.artsign.ui.adapter.ExamChinaAdapter;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.ui.view.bottomBar.EmptyView;
import com.melretia.artsign.utils.AppUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamChinaFragment extends BaseFragment implements ExamChinaView, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private ExamMajorPresenter presenter;
    private ExamChinaAdapter adapter;
    private EmptyView emptyView2;
    private View rootView;
    private MySwipeRefreshView refreshLayout;
    /**
     * Guards the lazy first load. It is cleared in onDestroyView so a recreated view loads again.
     */
    public boolean hasLoaded = false;//是否可以自动加载数据
    private String eventMsg;//eventBus消息
    /**
     * Index of the last clicked row, used by onResume to update that row after an event.
     */
    private int selectedPosition = 0;//实现上传状态的修改

    public ExamChinaFragment() {
        // Required empty public constructor
    }

    private void reloadData() {
        presenter.loadExamMajors();
    }

    @Override
    public void showExamChinaList(List<ExamChinaEntry.ExamChinaListEntry> bean) {
        adapter.setNewData(bean);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public void showExamChinaCode(int code) {
        adapter.notifyDataSetChanged();
        // The empty view is built once per view lifetime and reused. Later codes therefore do not
        // change its type; it keeps the one from the first call.
        if (emptyView2 == null) {
            emptyView2 = showEmptyView(code, "暂无考试信息");
            emptyView2.setOnBtnClickListener(() -> {
                showLoading();
                reloadData();
            });
        }
        adapter.setEmptyView(emptyView2);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with unregistering in onDestroyView, so events are received
        // only while the view exists.
        EventBus.getDefault().register(this);
        rootView = inflater.inflate(R.layout.fragment_exam, container, false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        emptyView2 = null;
        // Nulling the presenter makes setUserVisibleHint skip loading until onViewCreated creates
        // a new one.
        presenter = null;
        hasLoaded = false;
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastClick())
            return;
        selectedPosition = position;
        ExamChinaEntry.ExamChinaListEntry item = this.adapter.getData().get(position);
        // Exam system type 1 shows that entry's own message instead of opening it. Status 0 means
        // the exam has not started. Only other entries open the exam screen with the whole entry
        // as a Serializable extra.
        if (item.getExamSystemType() == 1) {
            showBottomDialog(item.getOtherExamSystemMessage());
        } else if (item.getStatus() == 0) {
            showBottomDialog("考试未开始，请等待");
        } else {
            Intent intent = new Intent(getContext(), ChinaKnowActivity.class);
            intent.putExtra("data", (Serializable) this.adapter.getData().get(position));
            startActivityByVersion(intent, animalBottom);
        }
    }

    //监听 订阅者的方法,必须有这个注解,下面是订阅者的线程模型
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(EventBusEntry str) {
        // The event only records a flag, and the row is updated when this fragment resumes.
        String msg = str.getMsg();
        if (msg.equals("notifyExam")) {
            eventMsg = "notifyExam";
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (eventMsg != null && eventMsg.equals("notifyExam")) {
            // Clears the upload status of the row clicked last, then redraws only that row. The
            // flag is reset so the change is applied once per event.
            adapter.getData().get(selectedPosition).setNeedUploadStatus(0);
            adapter.notifyItemChanged(selectedPosition);
            eventMsg = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        presenter = new ExamMajorPresenter();
        presenter.setView(this);
        adapter = new ExamChinaAdapter(new ArrayList<>());
        recyclerView = rootView.findViewById(R.id.rv_china);
        refreshLayout = rootView.findViewById(R.id.refreshLayout_china);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadData());
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onViewCreated, when presenter is still null, so the
        // load is skipped then. Loading happens at most once per view, for example the first time
        // the fragment becomes visible after its view exists.
        if (!hasLoaded && presenter != null && isVisibleToUser) {
            showLoading();
            reloadData();
            hasLoaded = true;
        }
    }
}
