/*
 * Lists print points passed in by the caller and opens a picture viewer for one of them. The
 * caller must put a Bundle under the "bundle" extra holding a serializable List of
 * ExamTicketEntry.PrintPointsBean under "data". setupList copies that list into printPoints, which
 * backs the adapter. Tapping a child view of a row starts ShowPrintImgActivity with that point's
 * picture URL as "imgUrl".
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamTicketEntry;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.PrintAddressAdapter;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class PrintAddressActivity extends BaseStatusActivity {


    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    private PrintAddressAdapter addressAdapter;
    /**
     * The same list instance is given to the adapter, and the click handler indexes into it by
     * position.
     */
    private List<ExamTicketEntry.PrintPointsBean> printPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarStyle(true, -1);
        setAnimalType(Animal_right);
        setContentView(R.layout.activity_print_address);
        ButterKnife.bind(this);
        setupList();
    }

    private void setupList() {
        toolbar.setCloseListener(this);
        swipe.setOnRefreshListener(refreshLayout -> {
        });

        printPoints = new ArrayList<>();

        // A missing "bundle" extra or "data" entry throws here; the cast to the list type is
        // unchecked.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        printPoints.addAll((List<ExamTicketEntry.PrintPointsBean>) bundle.getSerializable("data"));


        addressAdapter = new PrintAddressAdapter(printPoints);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        View view1 = View.inflate(this, R.layout.header_inner_address_layout, null);

        addressAdapter.setHeaderView(view1);


        rvList.setAdapter(addressAdapter);

        addressAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ShowPrintImgActivity.class);
            intent.putExtra("imgUrl", printPoints.get(position).getPrintPointPic());
            startActivityByVersion(intent, Animal_right);
        });
    }


}
