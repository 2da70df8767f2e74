/*
 * Shows a single-choice list of two fixed answers under a header and returns the chosen one to the
 * caller. onCreate binds the views, wires the toolbar close and bottom button to this activity,
 * reads the result code from the launching intent and builds the list. onItemClick records the
 * choice and enables the button, and onBottomBtnClick sends the choice back with that code and
 * leaves.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.DanceClassAdapter;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.CommonListHeader;

import java.util.Arrays;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class BanZouActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, CustomBottomButton.BottomBtnClickListener {

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.bottom_btn)
    CustomBottomButton bottomBtn;
    private DanceClassAdapter adapter;
    private List<String> dataList;
    private CommonListHeader headerView;
    /**
     * dataList is built from this array through Arrays.asList, so list positions map one-to-one
     * onto it: position 0 gives "需要" and position 1 gives "不需要".
     */
    private String[] answerOptions = {"需要", "不需要"};
    private String headerTitle = "钢琴伴奏";
    private String headerHint = "请选择钢琴伴奏";
    /**
     * Whatever code the caller sent is handed back unchanged by setResult; when the "code" extra
     * is absent it falls back to -1, the value Android defines as RESULT_OK.
     */
    private int resultCode;
    private String selectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ban_zou);
        setStatusBarStyle(true, Color.WHITE);
        ButterKnife.bind(this);
        setAnimalType(Animal_right);
        toolbar.setCloseListener(this);
        bottomBtn.setBtnClickListener(this);
        resultCode = getIntent().getIntExtra("code", -1);
        setupList();

    }


    private void setupList() {
        headerView = new CommonListHeader(this);
        headerView.setHeaderTxt(headerTitle, headerHint);
        dataList = Arrays.asList(answerOptions);
        adapter = new DanceClassAdapter(dataList);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        adapter.setHeaderView(headerView);
        adapter.setOnItemClickListener(this);
        OverScrollDecoratorHelper.setUpOverScroll(rvList, 0);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        bottomBtn.setBtnEnable(true);
        // The position indexes dataList directly, so it must count data rows only and not the
        // header row.
        this.adapter.setSelectedPosition(position);
        selectedItem = dataList.get(position);
    }

    @Override
    public void onBottomBtnClick() {
        Intent intent = new Intent();
        intent.putExtra("data", selectedItem);
        // selectedItem is null in the "data" extra if this runs before any item was clicked.
        setResult(resultCode, intent);
        onBackPressed();
    }
}
