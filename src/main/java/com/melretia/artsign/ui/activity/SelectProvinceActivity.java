/*
 * Lets the user pick an exam area, stores that area's server settings in preferences, and moves on
 * to a login screen. onCreate clears all stored preferences, shows any message passed in the
 * "data" extra, and asks the presenter for the area list, which arrives in showProvinces. Tapping
 * a closed area only shows its description. Tapping an open area saves its addresses and area id,
 * then opens LoginActivity directly unless SignUtils.isAreaTwo() holds. In that case the login
 * type is fetched, and showLoginTypes chooses between LoginActivity and HbLoginActivity.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.HbLoginTypeEntry;
import com.melretia.artsign.entry.SelectProvinceEntry;
import com.melretia.artsign.presenter.flow.LoginTypePresenter;
import com.melretia.artsign.presenter.view.LoginTypeView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.SelectProvinceAdapter;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectProvinceActivity extends BaseStatusActivity implements LoginTypeView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.main)
    RelativeLayout main;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    private List<SelectProvinceEntry.ExamareasBean> provinces;
    private SelectProvinceAdapter provinceAdapter;
    private LoginTypePresenter provincePresenter;
    public static SelectProvinceActivity instance;
    private String pendingData; //等待弹出的框
    private String baseUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_province);
        setStatusBarStyle(false, getResources().getColor(R.color.app_theme));
        ButterKnife.bind(this);
        // Every stored value is wiped, so nothing from an earlier selection remains until an area
        // is tapped again.
        PrefHelper.clearAllValues();
        instance = this;
        provincePresenter = new LoginTypePresenter();
        provincePresenter.setView(this);
        showPendingPopup();

        showLoading();
        provincePresenter.loadProvinceList();

        initViews();
    }

    private void showPendingPopup() {
        pendingData = getIntent().getStringExtra("data");
        if (pendingData != null) {
            showPopupWindow(pendingData).show();
            // The message is cleared after it is shown; it is read only here.
            pendingData = null;
        }
    }

    private void initViews() {
        swipe.setEnablePureScrollMode(true);
        provinces = new ArrayList<>();
        provinceAdapter = new SelectProvinceAdapter(provinces);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        provinceAdapter.bindToRecyclerView(rvList);
        provinceAdapter.setOnItemClickListener(this);
        View view = View.inflate(this, R.layout.header_select_province, null);
        provinceAdapter.setHeaderView(view);
    }

    @Override
    public void showProgress() {
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
        provincePresenter.detachView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Open state "0" marks a closed area, and its description is shown instead of moving on.
        // Putting the constant first means a null open state counts as open rather than throwing.
        if ("0".equals(provinces.get(position).getOpenState())) {
            showPopupWindow(provinces.get(position).getDescribe());
        } else {
            // A slash is appended to the API domain before it is stored, so a domain ending in
            // ".com" is saved ending in ".com/".
            baseUrl = provinces.get(position).getApiDomain() + "/";
            PrefHelper.setString("BaseUrl", baseUrl);
            PrefHelper.setString("Html_Url", provinces.get(position).getFsDomain());
            PrefHelper.setString("Province_Area_id", provinces.get(position).getAreaId());
            // The login type is fetched only when this holds, and the login screen is then chosen
            // in showLoginTypes.
            if (SignUtils.isAreaTwo()) {
                showLoading();
                provincePresenter.loadLoginType();
            } else { //一般情况跳转登录
                startActivityByVersion(new Intent(this, LoginActivity.class), Animal_right);
            }
        }
    }

    @OnClick(R.id.tv_update)
    public void onViewClicked(View view) {
        // The update button reloads the area list with the same call as onCreate.
        showLoading();
        provincePresenter.loadProvinceList();
    }


    @Override
    public void showProvinces(SelectProvinceEntry provinceEntry) {
        provinces.clear();
        List<SelectProvinceEntry.ExamareasBean> examareas = provinceEntry.getExamareas();
        // A null area list leaves the list empty.
        if (examareas != null) provinces.addAll(examareas);
        provinceAdapter.notifyDataSetChanged();
    }

    @Override
    public void showResult(boolean isNetError, boolean hasDialog, String err) {
        // Every failure shows the same toast, whatever the flags and message.
        showToast("数据获取失败");
    }

    @Override
    public void showLoginTypes(HbLoginTypeEntry loginTypeEntry) {
        // Login type 1 opens LoginActivity; any other value opens HbLoginActivity.
        if (loginTypeEntry.getLoginType() == 1) {
            startActivityByVersion(new Intent(this, LoginActivity.class), Animal_right);
        } else {
            startActivityByVersion(new Intent(this, HbLoginActivity.class), Animal_right);
        }
    }

}
