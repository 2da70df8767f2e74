/*
 * Lets the user choose which exam tickets to pay to have printed. Ticket data arrives in the
 * intent bundle or, when there is none, is loaded through TicketListPresenter with type "0" and
 * delivered to showTicketDetail or showTicketListCode. tickets is the list the adapter displays,
 * filtered by PrintTicketHelper; a tap flips a row's checked flag, and the next button is enabled
 * while any row is checked. The next button collects the checked rows into selectedTickets, an
 * enroll id string and an HTML summary, and passes them with the entry to TicketPayActivity.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamTicketEntry;
import com.melretia.artsign.presenter.flow.TicketListPresenter;
import com.melretia.artsign.presenter.view.ExamTicketListView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.ExamTicketPrintAdapter;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EmptyListView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.utils.PrintTicketHelper;
import com.melretia.artsign.utils.SignUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TicketSelectActivity extends BaseStatusActivity implements ExamTicketListView, CustomBottomButton.BottomBtnClickListener {

    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.btn_next)
    CustomBottomButton btnNext;

    private TicketListPresenter presenter;
    private ExamTicketPrintAdapter adapter;
    /**
     * The same list instance is given to the adapter in initViews, so it is cleared and refilled
     * in place for the adapter to see changes.
     */
    private List<ExamTicketEntry.TicketsBean> tickets;
    private ExamTicketEntry examTicket;

    private String enrollIds;
    private String ticketSummary;//准考证名称
    private String ticketType;
    /**
     * Rebuilt from the checked rows on each next click.
     */
    private List<ExamTicketEntry.TicketsBean> selectedTickets = new ArrayList<>();

    public static TicketSelectActivity instance;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_select);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(Animal_right);
        ButterKnife.bind(this);
        instance = this;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A presenter exists only when there is no bundle; with a bundle the entry is shown
        // directly and no list request is made.
        if (bundle == null) {
            ticketType = "0";
            presenter = new TicketListPresenter();
            presenter.setView(this);
            showLoading();
            presenter.loadTicketList(ticketType);
        } else {
            examTicket = (ExamTicketEntry) bundle.getSerializable("data");
            ticketType = bundle.getString("ticketType");
            // Falls back to type "0" when the bundle has no type.
            if (ticketType == null) {
                ticketType = "0";
            }
        }
        initViews();
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }

    @Override
    public void showTicketList(List<ExamTicketEntry.TicketsBean> datas) {
    }

    @Override
    public void showTicketListCode(int code) {
        // Empties the shown list and installs an empty view chosen by code.
        tickets.clear();
        View emptyView = createEmptyView(code);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTicketDetail(ExamTicketEntry data) {
        //准考证列表
        this.examTicket = data;
        // Only a non-empty ticket list replaces the rows; otherwise the current rows stay and just
        // the empty view is set.
        if (data != null && data.getTickets() != null && data.getTickets().size() > 0) {
            tickets.clear();
            // Filtered through getSelectableTickets, so fewer rows can be shown than
            // data.getTickets() holds.
            tickets.addAll(PrintTicketHelper.instance.getSelectableTickets(data));
        } else {
            EmptyListView emptyView = new EmptyListView(this);
            emptyView.setTxt("暂无可打印的准考证");
            adapter.setEmptyView(emptyView);
        }
        adapter.notifyDataSetChanged();

    }

    protected View createEmptyView(int code) {
        EmptyListView emptyView = new EmptyListView(getContext());
        // A code other than the three TYPE values leaves the empty view without text.
        if (code == SignUtils.TYPE_THREE) {
            emptyView.setTxt("暂无准考证");
        } else if (code == SignUtils.TYPE_TWO) {
            emptyView.setTxt("准考证获取失败");
        } else if (code == SignUtils.TYPE_ONE) {
            emptyView.setTxt(getResources().getString(R.string.ticket_network_error));
        }
        return emptyView;
    }

    @Override
    public void onBottomBtnClick() {
        // TicketPayActivity reads the print points from this entry, so without any the flow stops
        // here with a toast.
        if (examTicket == null || examTicket.getPrintPoints() == null || examTicket.getPrintPoints().size() == 0) {
            showToast("暂无打印地点");
        } else {
            buildSelection();
            Intent intent = new Intent(getContext(), TicketPayActivity.class);
            Bundle b = new Bundle();
            // The cast is needed because the field is typed as List; the instance is an ArrayList,
            // which is serializable.
            b.putSerializable("data", (Serializable) selectedTickets);
            b.putString("enrollIds", enrollIds);
            b.putString("ticketName", ticketSummary);
            b.putSerializable("allData", examTicket);
            b.putString("ticketType", ticketType);
            intent.putExtra("bundle", b);
            startActivityByVersion(intent, Animal_bottom);
        }
    }

    private void initViews() {
        toolbar.setCloseListener(this);
        btnNext.setBtnClickListener(this);

        tickets = new ArrayList<>();

        if (examTicket != null) {
            List<ExamTicketEntry.TicketsBean> ticketsBeans = PrintTicketHelper.instance.getSelectableTickets(examTicket);
            tickets.addAll(ticketsBeans);
        }
        adapter = new ExamTicketPrintAdapter(tickets);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        // position indexes tickets directly because the adapter was built on that same list.
        adapter.setOnItemClickListener((adapter1, view, position) -> toggleTicket(position));
    }

    /**
     * Walks the rows in order. For example, checked rows A (first and second name both "X") and B
     * ("Y", "Z") give "1. X<br/>2. Y  Z<br/>" plus the price line, and enrollIds "idA,idB," with a
     * trailing comma. A print price of 300 shows as ¥3.0/张.
     */
    private void buildSelection() {
        selectedTickets.clear();
        StringBuilder sb = new StringBuilder();
        StringBuilder sbId = new StringBuilder();
        int itemNumber = 1;
        for (int i = 0; i < tickets.size(); i++) {
            ExamTicketEntry.TicketsBean ticket = tickets.get(i);
            if (ticket.isChecked()) {
                sbId.append(ticket.getEnrollId() + ",");
                // Equal names print once; getFirstName must not be null here.
                if (ticket.getFirstName().equals(ticket.getSecondName())) {
                    sb.append(itemNumber + ". " + ticket.getFirstName() + "<br/>");
                } else {
                    sb.append(itemNumber + ". " + ticket.getFirstName() + "  " + ticket.getSecondName() + "<br/>");
                }
                itemNumber++;
                selectedTickets.add(ticket);
            }
        }
        sb.append("<br/>准考证打印价格：¥" + examTicket.getPrintPrice() / 100f + "/张");
        this.enrollIds = sbId.toString();
        this.ticketSummary = sb.toString();
    }

    private boolean hasSelection() {
        for (int i = 0; i < tickets.size(); i++) {
            if (tickets.get(i).isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The whole list is redrawn, and the button state is recomputed by scanning every row.
     */
    private void toggleTicket(int index) {
        boolean isChecked = tickets.get(index).isChecked();
        tickets.get(index).setChecked(!isChecked);
        adapter.notifyDataSetChanged();
        btnNext.setBtnEnable(hasSelection());
    }
}
