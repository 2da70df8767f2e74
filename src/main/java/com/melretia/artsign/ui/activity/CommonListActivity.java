/*
 * Lets the user pick one value for the field named by the "title" extra (gender, ethnic group or
 * arts/science stream) and returns it to the caller. readIntent reads the previous value, result
 * code, title and header text. loadItemsByType then builds the items, creates the list and
 * restores the earlier choice. Ethnic groups arrive later from NationPresenter through
 * showNations. Tapping a row records selectedPos and enables the bottom button, and the button
 * sends the value and an "id" back through setResult.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.NationsEntry;
import com.melretia.artsign.presenter.flow.NationPresenter;
import com.melretia.artsign.presenter.view.NationsView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.CommonListAdapter;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.CommonListHeader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * 泛用的列表选择器
 */
public class CommonListActivity extends BaseStatusActivity implements NationsView,
        BaseQuickAdapter.OnItemClickListener, CustomBottomButton.BottomBtnClickListener {
    private NationPresenter nationPresenter;
    private List<NationsEntry.NationsBean> nations;
    private CommonListAdapter listAdapter;
    private CommonListHeader headerView;
    /**
     * Index into items of the current choice, set either by a tap or by restoreSelection.
     */
    private int selectedPos;
    private String selectedValue; // 选中项目的字符串
    private int resultCode;
    private String title,content;

    private String[] genders = {"男","女"};

    private String[] subjects = {"文科", "理科", "文理综合"}; // 包装的类别文本
    /**
     * Kept in the same order as subjects so that selectedPos maps straight to a code: "理科" at
     * index 1 returns id "5".
     */
    private int[] subjectCodes = new int[]{1, 5, 0}; // 与subjects一一对应的编号
    private List<String> items;

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.bottom_btn)
    CustomBottomButton bottomBtn;
    /**
     * 加载不同种类的设置
     *
     * @param type
     */
    private void loadItemsByType(String type) {
        // Titles other than these three build no list.
        switch (type) {
            case "性别":
                items = Arrays.asList(genders);
                setupList();
                restoreSelection();
                break;
            case "民族":
                // A growable list is needed here because showNations clears and refills it. The
                // fixed-size lists from Arrays.asList serve only the preset options.
                items = new ArrayList<>();
                setupList();
                showLoading();
                nationPresenter.loadNations();
                break;
            case "文理科":
                items = Arrays.asList(subjects);
                setupList();
                restoreSelection();
                break;
        }
    }

    /**
     * Finds the first item equal to the previously chosen value. For example, "女" among the
     * genders gives index 1, which becomes the selection and enables the button. With no previous
     * value, or no match, nothing changes.
     */
    private void restoreSelection() {
        int index = -1;
        if (selectedValue != null) { //遍历找到每一项的下标
            for (int i = 0; i < items.size(); i++) {
                if (selectedValue.equals(items.get(i))) {
                    index = i;
                    break;
                }
            }
        }
        if(index != -1){ // 如果有选择
            selectedPos = index;
            listAdapter.setSelectedPosition(index);
            bottomBtn.setBtnEnable(true);
        }
    }

    /**
     * 读取从上个页面传过来的数（包括之前的选择对）
     */
    private void readIntent() {
        Intent intent = getIntent();
        selectedValue = intent.getStringExtra("data");
        resultCode = intent.getIntExtra("resultCode", -1);
        title = intent.getStringExtra("title");
        content = intent.getStringExtra("content");
        // Called last because setupList puts title and content into the header.
        loadItemsByType(title);
    }

    private void setupList() {
        headerView = new CommonListHeader(this);
        headerView.setHeaderTxt(title, content);

        // The adapter wraps the items list itself, so later changes to items appear after
        // notifyDataSetChanged.
        listAdapter = new CommonListAdapter(items);
        rvList.setLayoutManager(new CustomLinearManager(this));
        rvList.setFlingScale(0.5); // 滑动阻力变大
        listAdapter.bindToRecyclerView(rvList);
        listAdapter.setHeaderView(headerView);
        listAdapter.setOnItemClickListener(this);

        OverScrollDecoratorHelper.setUpOverScroll(rvList, 0); // 纵向回弹效果
    }

    /**
     * 满足接口要求的
     *
     * @param nations
     */
    @Override
    public void showNations(List<NationsEntry.NationsBean> nations) {
        // Kept so the nation code can be looked up by selectedPos. items is filled in the same
        // order, so both lists share indexes.
        this.nations = nations;
        items.clear();
        for (NationsEntry.NationsBean bean : nations) items.add(bean.getNationName());
        // Restoring runs again here because the list was empty before the names arrived, so no
        // match could have been found earlier.
        restoreSelection();
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBottomBtnClick() {
        String selected = items.get(selectedPos);
        // Choosing the same value as before just closes the screen without setting any result.
        if (selectedValue != null && selectedValue.equals(selected)) {
            // 并不是要更改的东西
            onBackPressed();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("data", selected);
        // The returned id depends on the list. Ethnic groups return the nation code. Streams
        // return the subjectCodes entry, so "文科" at 0 gives "1" and "文理综合" at 2 gives "0". Gender
        // returns the position itself, so "男" gives "0" and "女" gives "1".
        if ("民族".equals(title)) intent.putExtra("id", nations.get(selectedPos).getNationCode());
        else if ("文理科".equals(title)) intent.putExtra("id", "" + subjectCodes[selectedPos]);
        else intent.putExtra("id", "" + selectedPos);
        // resultCode falls back to -1, the value of Activity.RESULT_OK, when the caller passed
        // none.
        setResult(resultCode, intent); // 结果回调
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_common);
        setAnimalType(BaseStatusActivity.Animal_right);
        int color = getResources().getColor(R.color.dark_01);
        setStatusBarStyle(true, color);
        // Binding must come before readIntent, which uses rvList and bottomBtn.
        ButterKnife.bind(this);

        // The presenter is created before readIntent because loadItemsByType may call loadNations
        // right away.
        nationPresenter = new NationPresenter();
        nationPresenter.setView(this);

        readIntent();

        toolbar.setCloseListener(this);
        bottomBtn.setBtnClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        bottomBtn.setBtnEnable(true);
        listAdapter.setSelectedPosition(position);
        selectedPos = position;
    }
}
