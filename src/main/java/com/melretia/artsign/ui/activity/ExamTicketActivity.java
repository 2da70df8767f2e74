/*
 * Lists exam tickets and routes taps to the detail, print-point selection, barcode or enrollment
 * screens. onCreate binds views, creates a TicketListPresenter with this activity as its view, and
 * requests the list for ticketType. The presenter answers through showTicketList on success,
 * through showTicketListCode with an error code, and through showTicketDetail with the whole
 * ExamTicketEntry. That entry, stored in ticketEntry, decides what a child click does and is
 * forwarded as a Serializable to the next screens. A static instance points at the activity until
 * onDestroy, and back press can post an EventBus message first.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.entry.ExamTicketEntry;
import com.melretia.artsign.presenter.flow.TicketListPresenter;
import com.melretia.artsign.presenter.view.ExamTicketListView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.ExamTicketAdapter;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EmptyListView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ExamTicketActivity extends BaseStatusActivity implements ExamTicketListView, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Shared with ticketAdapter, which is constructed with this list; showTicketList clears and
     * refills it in place and then notifies the adapter, so the list object itself is not
     * replaced.
     */
    private List<ExamTicketEntry.TicketsBean> tickets;

    private ExamTicketAdapter ticketAdapter;
    private TicketListPresenter presenter;

    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    @BindView(R.id.rvList)
    CustomRecyclerView rvList;

    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;

    /**
     * Set in initIntentData and reset to null in onDestroy.
     */
    public static ExamTicketActivity instance;

    /**
     * Always "0" here; it is sent with every list request, including pull-to-refresh, and passed
     * on to the detail and select screens.
     */
    private String ticketType = "0";

    /**
     * Null until the presenter calls showTicketDetail; onItemChildClick reads its print type and
     * print points, and openTicketDetail passes it on whole.
     */
    public ExamTicketEntry ticketEntry;

    /**
     * Non-null only when the launching intent carried a "data" extra; onBackPressed uses this to
     * decide whether to post an event.
     */
    private String launchData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true, getResources().getColor(R.color.white));
        setContentView(R.layout.activity_exam_ticket);
        ButterKnife.bind(this);
        presenter = new TicketListPresenter();
        presenter.setView(this);
        showLoading();
        presenter.loadTicketList(ticketType);
        initIntentData();
        initViews();
    }


    private void initIntentData() {
        // Any non-null "animal" extra selects the bottom transition; otherwise the right-side one
        // is used.
        if (getIntent().getStringExtra("animal") != null) {
            setAnimalType(Animal_bottom);
        } else {
            setAnimalType(Animal_right);
        }
        instance = this;
        launchData = getIntent().getStringExtra("data");
    }

    private void initViews() {
        toolbar.setCloseListener(this);
        toolbar.setToolBarStyle(0);
        toolbar.getRightTxtView().setOnClickListener(v -> {
            Intent intent = new Intent(this, TicketExplainActivity.class);
            startActivityByVersion(intent, Animal_right);
        });
        tickets = new ArrayList<>();
        ticketAdapter = new ExamTicketAdapter(tickets);
        swipe.setOnRefreshListener(refreshLayout -> {
                // A pull refresh repeats the same request, and the result callbacks call
                // swipe.finishRefresh to stop the indicator.
                presenter.loadTicketList(ticketType);
        });
        rvList.setLayoutManager(new CustomLinearManager(getContext()));
        ticketAdapter.bindToRecyclerView(rvList);
        ticketAdapter.setOnItemClickListener(this);
        ticketAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ExamTicketEntry.TicketsBean bean = tickets.get(position);
        openTicketDetail(bean,position);
    }



    private void openTicketDetail(ExamTicketEntry.TicketsBean bean, int position) {
        // Only tickets whose showTicket is 1 open ExamTicketInfoActivity, which receives the row
        // position, ticketType and the whole entry inside the "bundle" extra; any other value
        // shows that ticket's own message in a popup instead.
        if (bean.getShowTicket() == 1) {
            Intent intent = new Intent(getContext(), ExamTicketInfoActivity.class);
            intent.putExtra("pos", position);
            intent.putExtra("ticketType", ticketType);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", ticketEntry);
            intent.putExtra("bundle", bundle);
            startActivityByVersion(intent, Animal_right);
        } else {
            showMessage(tickets.get(position).getMessage());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int id = view.getId();
        // The manage child opens the enrollment detail for the row's major, sending majorId as a
        // string, and skips the print logic below.
        if (id == R.id.tv_manage) {
            Intent intent = new Intent(getContext(), XkEnrollDetailActivity.class);
            intent.putExtra("majorId",tickets.get(position).getMajorId()+"");
            startActivityByVersion(intent,Animal_right);
            return;
        }
        ExamTicketEntry.TicketsBean bean = tickets.get(position);
        // With printType 1 a child click behaves like a row click; any other print type needs at
        // least one print point, so a null or empty list shows a notice instead of navigating.
        if(ticketEntry.getPrintType() == 1){
            openTicketDetail(bean,position);
        }else{
            if(ticketEntry.getPrintPoints()==null || ticketEntry.getPrintPoints().size() == 0){
                showMessage("暂无打印地点");
            }else{
                openBarcodeOrSelect(bean);
            }
        }
    }

    private void openBarcodeOrSelect(ExamTicketEntry.TicketsBean bean) {
        // A ticket with no printDealId goes to TicketSelectActivity with the entry and ticketType;
        // once one exists, the barcode screen opens without any extras.
        if (bean.getPrintDealId() == null) {
            Intent intent = new Intent(getContext(), TicketSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("data", ticketEntry);
            bundle.putString("ticketType", ticketType);
            intent.putExtra("bundle", bundle);
            startActivityByVersion(intent,Animal_right);
        }else{
            startActivityByVersion(new Intent(getContext(), TicketBarcodeActivity.class),Animal_right);
        }
    }

    protected View createEmptyView(int type) {
        EmptyListView emptyView = new EmptyListView(getContext());
        // Maps the code passed to showTicketListCode to a message: TYPE_THREE for no tickets,
        // TYPE_TWO for a failed fetch with a refresh hint, TYPE_ONE for the generic response
        // error; any other code gives an empty view with no text set.
        if (type == SignUtils.TYPE_THREE) {
            emptyView.setTxt("暂无准考证");
        } else if (type == SignUtils.TYPE_TWO) {
            emptyView.setTxt("准考证获取失败，请下拉刷新重试");
        }else if (type == SignUtils.TYPE_ONE){
            emptyView.setTxt(getResources().getString(R.string.responseError));
        }
        return emptyView;
    }


    @Override
    public void showTicketList(List<ExamTicketEntry.TicketsBean> entry) {
        swipe.finishRefresh();
        tickets.clear();
        tickets.addAll(entry);
        ticketAdapter.notifyDataSetChanged();


    }

    protected void showMessage(String warning) {
        showPopupWindow(warning).setBgColor(R.color.popBgColor)
                .setTitleColor(R.color.white)
                .setContentColor(R.color.white)
                .setImgRes(R.drawable.icon_low)
                .show();
    }

    @Override
    public void showTicketListCode(int code) {
        swipe.finishRefresh();
        tickets.clear();
        ticketAdapter.notifyDataSetChanged();
        // On an error code the rows are cleared first, and then the adapter gets a fresh empty
        // view carrying that code's message.
        final View view = createEmptyView(code);
        ticketAdapter.setEmptyView(view);
    }

    @Override
    public void showTicketDetail(ExamTicketEntry entry) {
        ticketEntry = entry;
        // Toolbar style 0 is used for printType 1 and style 1 for every other type; the adapter is
        // given the same print type along with the show-print-button flag.
        if (entry.getPrintType() == 1) {
            toolbar.setToolBarStyle(0);
        } else {
            toolbar.setToolBarStyle(1);
        }
        ticketAdapter.setTicketOptions(entry.getPrintType(),entry.getShowPrintButton());
    }


    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }



    @Override
    public void onBackPressed() {
        // When launched with a "data" extra, an EventBusEntry with message "考试" is posted to the
        // default bus before the inherited back handling runs.
        if(launchData != null){
            EventBusEntry eventBusEntry = new EventBusEntry();
            eventBusEntry.setMsg("考试");
            EventBus.getDefault().post(eventBusEntry);
        }
        super.onBackPressed();
    }
}
