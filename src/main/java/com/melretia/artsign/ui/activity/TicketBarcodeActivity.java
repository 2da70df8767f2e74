/*
 * Lists exam-ticket print codes loaded by PrintTicketPresenter and reloads them on
 * pull-to-refresh. Results arrive through showTickets, with the tickets and print points, or
 * showTicketCount for empty and error states, picked by a type code. The activity's tickets list
 * is the adapter's backing list, so each result clears and refills it in place before
 * notifyDataSetChanged. If the intent carried the print-code extra, the first result also shows a
 * tip dialog once.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamTicketEntry;
import com.melretia.artsign.presenter.flow.PrintTicketPresenter;
import com.melretia.artsign.presenter.view.ExamTicketView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.ExamTicketCodeAdapter;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EmptyListView;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.ui.view.TicketBtnHeaderView;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.SignUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 准考证打印码列表
 */
public class TicketBarcodeActivity extends BaseStatusActivity implements ExamTicketView {

    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;

    private ExamTicketCodeAdapter adapter;
    /**
     * Backing list shared with the adapter; it must be changed in place, never reassigned.
     */
    private List<ExamTicketEntry.TicketsBean> tickets;

    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;


    private PrintTicketPresenter presenter;
    /**
     * Used as a one-shot flag: non-null until showPrintTip shows its dialog once.
     */
    private String printCode;
    private EnrollDialog enrollDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_barcode);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(Animal_right);

        ButterKnife.bind(this);

        //构建list
        initList();

        presenter = new PrintTicketPresenter();
        presenter.attachView(this);

        //获取打印码
        printCode = getIntent().getStringExtra(PrefHelper.flagPayBarCode);
        // Loading is shown before the first request; refreshes reuse the same presenter call.
        showLoading();
        presenter.loadPrintTickets();
    }

    private void initList() {
        toolbar.setCloseListener(this);
        // Every refresh reloads the whole list; each result callback ends the refresh.
        swipe.setOnRefreshListener(refreshLayout -> {
            presenter.loadPrintTickets();
        });
        tickets = new ArrayList<>();
        adapter = new ExamTicketCodeAdapter(tickets);

        //初始化list
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);

        // A tap flips the item's checked flag and redraws the whole list.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            boolean oldFlag = tickets.get(position).isChecked();
            tickets.get(position).setChecked(!oldFlag);
            adapter.notifyDataSetChanged();
        });
    }

    private void showPrintTip() {

        if (printCode != null) {
            if (enrollDialog == null) {
                enrollDialog = new EnrollDialog(this);
            }
            enrollDialog.setTxt("提示", "请凭打印码到<font color='#FE5157'>指定打印点</font>打印，并<font color='#FE5157'>领取纸质准考证</font>参加考试。", "我知道了", null);
            enrollDialog.show();

            // Cleared so later refreshes do not show the tip again.
            printCode = null;
        }
    }


    /**
     * TYPE_THREE offers a button to ExamTicketActivity, TYPE_TWO asks for a refresh, and TYPE_ONE
     * reports a network error; any other type gets an empty view with no text.
     */
    @Override
    public void showTicketCount(int type) {
        swipe.finishRefresh(true);
        tickets.clear();
        showPrintTip();

        // A new empty view is built on each call and replaces the previous one.
        EmptyListView emptyListView = new EmptyListView(getContext());
        if (type == SignUtils.TYPE_THREE) {
            emptyListView.setTxt("暂无打印码");
            //展开跳转页面
            emptyListView.setBtnClick(() -> {
                startActivityByVersion(new Intent(this, ExamTicketActivity.class), Animal_right);
                finish();
            });
        } else if (type == SignUtils.TYPE_TWO) {
            emptyListView.setTxt("准考证获取失败，请下拉刷新重试");
        } else if (type == SignUtils.TYPE_ONE) {
            emptyListView.setTxt(getResources().getString(R.string.ticket_network_error));
        }
        adapter.setEmptyView(emptyListView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showTickets(List<ExamTicketEntry.TicketsBean> list, List<ExamTicketEntry.PrintPointsBean> points) {
        tickets.clear();
        swipe.finishRefresh(true);
        showPrintTip();

        // A new header replaces the previous one on each load.
        TicketBtnHeaderView headerView = new TicketBtnHeaderView(this);
        headerView.setTxtTitle("凭条形码到指定打印点打印");

        headerView.getHeaderViewBtn().setOnClickListener(view -> {
            // With no print points, the button only shows a toast.
            if (points != null && points.size() > 0) {
                Intent intent = new Intent(this, PrintAddressActivity.class);
                Bundle bundle = new Bundle();
                // The cast holds only if the points list is Serializable at runtime.
                bundle.putSerializable("data", (Serializable) points);
                intent.putExtra("bundle", bundle);
                startActivityByVersion(intent, Animal_right);
            } else {
                showToast("暂无打印点");
            }
        });

        adapter.setHeaderView(headerView);
        // Refilled in place, so the adapter sees the new items after notifyDataSetChanged.
        tickets.addAll(list);
        adapter.notifyDataSetChanged();
    }

}
