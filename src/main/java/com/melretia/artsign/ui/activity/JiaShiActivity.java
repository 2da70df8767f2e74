/*
 * Shows a list of subjects to choose from and returns the chosen one to the calling screen. The
 * candidates depend on the "type" extra, and the subject passed in "data" is removed from them.
 * The list is shown through DanceClassAdapter under a CommonListHeader. Tapping a row records it
 * and enables the bottom button. Pressing that button returns the choice in a "data" extra, using
 * the result code the caller sent in "code", and then leaves.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JiaShiActivity extends BaseStatusActivity
        implements BaseQuickAdapter.OnItemClickListener, CustomBottomButton.BottomBtnClickListener {

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;

    /**
     * artSubjectsShort is artSubjectsAll without its fourth entry. Which one is used depends on
     * the "type" extra in initList.
     */
    private String[] artSubjectsAll = {"声乐", "器乐", "舞蹈", "戏曲"};
    private String[] artSubjectsShort = {"声乐", "器乐", "舞蹈"};
    private List<String> items;
    private DanceClassAdapter adapter;
    /**
     * Stays null until a row is tapped. If the bottom button is pressed before that, null is
     * returned in "data".
     */
    private String selectedItem;
    /**
     * Comes from the "code" extra. A missing extra gives -1, the same value as Activity.RESULT_OK.
     */
    private int resultCode;

    private CommonListHeader headerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_list);
        setAnimalType(Animal_right);
        setStatusBarStyle(true,getResources().getColor(R.color.windowColor));
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        bottomBtn.setBtnClickListener(this);
        headerView = new CommonListHeader(JiaShiActivity.this);
        headerView.setHeaderTxt("加试科目", "请选择加试科目");
        initList();
    }

    private void initList(){
        items = new ArrayList<>();
        String original = getIntent().getStringExtra("data");
        String stageName = getIntent().getStringExtra("type");
        resultCode = getIntent().getIntExtra("code",-1);
        // Any other type, or none at all, leaves items empty, so the list shows only the header.
        if(stageName != null && stageName.equals("专升本")){
            items.addAll(Arrays.asList(artSubjectsShort));
        }else if(stageName != null && stageName.equals("对口")){
            items.addAll(Arrays.asList(artSubjectsAll));
        }
        // Removes the first matching entry, if there is one. For example, type "对口" with data "舞蹈"
        // leaves three subjects. A null or unmatched data value changes nothing.
        items.remove(original);
        // The adapter receives the same items list that onItemClick indexes into.
        adapter = new DanceClassAdapter(items);
        rvList.setLayoutManager(new CustomLinearManager(JiaShiActivity.this));
        adapter.bindToRecyclerView(rvList);
        adapter.setHeaderView(headerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        bottomBtn.setBtnEnable(true);
        // Relies on position being an index into items, not counting the header view.
        selectedItem = items.get(position);
        this.adapter.setSelectedPosition(position);
    }

    @Override
    public void onBottomBtnClick() {
        Intent intent = new Intent();
        intent.putExtra("data", selectedItem);
        // The caller gets back exactly the code it supplied, not a fixed success code.
        setResult(resultCode, intent);
        onBackPressed();
    }
}
