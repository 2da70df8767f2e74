/*
 * Shows the cities of one province and reports the chosen city to the rest of the app. onCreate
 * reads the province code and name from the intent, builds the list, shows loading and asks
 * CityPresenter for that province's cities. showCities then refills the list the adapter already
 * holds. A tap posts an EventBusEntry on the default EventBus, closes the province picker if it is
 * still open, and leaves this screen.
 */
package com.melretia.artsign.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melretia.artsign.R;
import com.melretia.artsign.entry.CityListEntry;
import com.melretia.artsign.entry.EventBusEntry;
import com.melretia.artsign.presenter.flow.CityPresenter;
import com.melretia.artsign.presenter.view.CityView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.CityListAdapter;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.CommonListHeader;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.greenrobot.eventbus.EventBus;

public class CityListActivity extends BaseStatusActivity implements CityView{

    private CityPresenter cityPresenter;
    private CityListAdapter cityAdapter;
    private CommonListHeader headerView;
    /**
     * One list instance is shared with cityAdapter and is only ever cleared and refilled, so the
     * adapter always sees the current data.
     */
    private List<CityListEntry.CitysBean> cities;

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList; //城市列表
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    private String provinceCode,provinceName;

    /**
     * 初始化View
     */
    private void initViews() {
        headerView = new CommonListHeader(this);
        headerView.setHeaderTxt("地区","请选择地区");
        cities =new ArrayList<>();
        cityAdapter = new CityListAdapter(cities);
        rvList.setLayoutManager(new CustomLinearManager(this));
        cityAdapter.setHeaderView(headerView);

        cityAdapter.bindToRecyclerView(rvList);
        OverScrollDecoratorHelper.setUpOverScroll(rvList, 0);

        // position is used directly as an index into cities, so it must count data rows only and
        // not the header.
        cityAdapter.setOnItemClickListener((adapter, view, position) -> {
            EventBusEntry eventBusEntry = new EventBusEntry();
            eventBusEntry.setMsg("高考地区");
            // The four values are joined with commas in the order province code, province name,
            // city code, city name, and the message text tags which selection this is.
            eventBusEntry.setStrRes(provinceCode+","+provinceName+","+cities.get(position).getCityCode()+","+cities.get(position).getCityName());
            EventBus.getDefault().post(eventBusEntry);

            // The province list is closed too, so going back skips it. The static instance may
            // already be null if that screen is gone.
            if(ProvinceListActivity.instance != null) ProvinceListActivity.instance.finish();
            onBackPressed();
        });
    }

    @Override
    public void showCities(List<CityListEntry.CitysBean> cities) {
        // The list is cleared and refilled rather than reassigned, because the adapter was built
        // on this list object and would not see a new one.
        this.cities.clear();
        this.cities.addAll(cities);
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showCitiesEmpty() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_list);
        setStatusBarStyle(true, Color.WHITE);
        setAnimalType(BaseStatusActivity.Animal_right);
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);

        cityPresenter = new CityPresenter();
        cityPresenter.setView(this);

        initViews();
        // The extras can be read after initViews because the click listener reads them only when a
        // city is tapped.
        provinceCode = getIntent().getStringExtra("provinceCode");
        provinceName = getIntent().getStringExtra("provinceName");
        showLoading();
        cityPresenter.loadCities(provinceCode);
    }
}
