/*
 * Loads the list of provinces and lets the user pick one to open its city list. onCreate builds
 * the list with a header, shows loading and asks ProvincePresenter for data. The presenter answers
 * through showProvinces or showProvincesEmpty, and both hide the loading. Picking a row starts
 * CityListActivity with that province's code and name.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamProvinceListEntry;
import com.melretia.artsign.presenter.flow.ProvincePresenter;
import com.melretia.artsign.presenter.view.ExamProvinceView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.ProvinceListAdapter;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.CommonListHeader;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ProvinceListActivity extends BaseStatusActivity implements ExamProvinceView {

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    private ProvinceListAdapter adapter;
    private ProvincePresenter presenter;
    private CommonListHeader headerView;
    /**
     * The adapter holds this same list, so updates change it in place rather than replacing it.
     */
    List<ExamProvinceListEntry.ProvincesBean> provinces;

    /**
     * Set in onCreate and cleared in onDestroy; a newer instance overwrites an older one.
     */
    public static ProvinceListActivity instance;
    // init
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province_list);
        setStatusBarStyle(true, Color.WHITE);
        instance = this;
        setAnimalType(Animal_right);
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);

        presenter = new ProvincePresenter();
        presenter.setView(this);
        setupList();
        showLoading();
        presenter.loadProvinces();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    private void setupList() {
        headerView = new CommonListHeader(this);
        headerView.setHeaderTxt("省份","请选择省份");
        provinces = new ArrayList<>();
        adapter = new ProvinceListAdapter(provinces);
        rvList.setLayoutManager(new CustomLinearManager(ProvinceListActivity.this));
        adapter.bindToRecyclerView(rvList);
        adapter.setHeaderView(headerView);
        OverScrollDecoratorHelper.setUpOverScroll(rvList, 0);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent= new Intent(this,CityListActivity.class);
            // The code and name come from the same list item at position.
            intent.putExtra("provinceCode",provinces.get(position).getProvinceCode());
            intent.putExtra("provinceName",provinces.get(position).getProvinceName());
            startActivityByVersion(intent, Animal_right);
        });
    }

    @Override
    public void showProvinces(List<ExamProvinceListEntry.ProvincesBean> provinces) {
        // Clearing before adding makes a repeated load replace rows rather than append them;
        // notifyDataSetChanged then redraws the list.
        this.provinces.clear();
        this.provinces.addAll(provinces);
        adapter.notifyDataSetChanged();
        hideLoading();
    }

    @Override
    public void showProvincesEmpty() {
        // An empty result leaves any rows already shown in place and only ends the loading state.
        hideLoading();
    }
}
