/*
 * Lets the user pick one of four fixed level labels from a list and returns the choice to the
 * calling activity as a result. onCreate binds the views and listeners before initViews builds the
 * header and adapter. Tapping an item records its position, highlights it and enables the bottom
 * button. Clicking that button puts the label and its index into the result intent and closes the
 * screen.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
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

public class SingLevalActivity extends BaseStatusActivity implements
        BaseQuickAdapter.OnItemClickListener, CustomBottomButton.BottomBtnClickListener {

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;

    private DanceClassAdapter adapter;
    private List<String> items;
    /**
     * These labels are the whole list; nothing is loaded from elsewhere.
     */
    private String levels[] = {"A 等级", "B 等级", "C 等级", "D 等级"};

    /**
     * 标题和提示语
     */
    private String title = "视唱等级", hint = "请选择视唱等级";
    private CommonListHeader headerView;
    private int resultCode;
    /**
     * Stays at 0 until an item is tapped, and onBottomBtnClick reads items at this index.
     */
    private int selectedPos;

    private void initViews() {
        /**
         * 初始头布局
         */
        headerView = new CommonListHeader(this);
        headerView.setHeaderTxt(title, hint);

        // The caller supplies the result code in the "code" extra. Without it, setResult gets -1,
        // which equals Activity.RESULT_OK.
        resultCode = getIntent().getIntExtra("code", -1);
        // Arrays.asList wraps levels in a fixed-size list, so items cannot be added to or removed
        // later.
        items = Arrays.asList(levels);

        adapter = new DanceClassAdapter(items);
        rvList.setLayoutManager(new CustomLinearManager(this));
        adapter.bindToRecyclerView(rvList);
        // The header is set after bindToRecyclerView, so it sits above the four label rows.
        adapter.setHeaderView(headerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        bottomBtn.setBtnEnable(true);
        this.adapter.setSelectedPosition(position);
        this.selectedPos = position;
    }

    /**
     * 底部按钮的点击事件
     */
    @Override
    public void onBottomBtnClick() {
        Intent intent = new Intent();
        // "data" carries the chosen label and "pos" carries its index in levels. For example,
        // tapping the second row returns pos 1.
        intent.putExtra("data", items.get(selectedPos));
        intent.putExtra("pos", selectedPos);
        setResult(resultCode, intent);
        // The activity closes after setResult, so the caller receives the intent built above.
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing_leval);
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.white2));
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        bottomBtn.setBtnClickListener(this);
        initViews();
    }
}
