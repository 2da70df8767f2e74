/*
 * Lists the majors of one school passed in the intent. When one is tapped, it loads that major's
 * details and opens MajorInfoActivity with them. The school and a "canSelect" flag come from the
 * "bundle" extra, and the flag is carried forward unchanged. onItemClick stores the tapped
 * position in selectedPos and starts the load; showMajorInfo reads that position back when the
 * presenter answers, so both must index the same majors list. instance points to the live activity
 * between onCreate and onDestroy.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.MajorInfoEntry;
import com.melretia.artsign.entry.SchoolDetailEntry;
import com.melretia.artsign.presenter.flow.MajorInfoPresenter;
import com.melretia.artsign.presenter.view.MajorInfoView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.SelectProfessionAdapter;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.CommonListHeader;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class SelectProfessionActivity extends BaseStatusActivity implements MajorInfoView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;

    private SelectProfessionAdapter majorAdapter;
    public static SelectProfessionActivity instance;
    private List<SchoolDetailEntry.SchoolInfoBean.MajorListBean> majors;
    private MajorInfoPresenter majorPresenter;
    public boolean canSelect = true; //专业是否可以选择
    /**
     * Position of the last tapped major; showMajorInfo reads it when the details arrive.
     */
    private int selectedPos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_profession);
        instance = this;
        setAnimalType(Animal_right);
        setStatusBarStyle(true, getResources().getColor(R.color.page_white));
        ButterKnife.bind(this);
        toolbar.setCloseListener(this);
        majorPresenter = new MajorInfoPresenter();
        majorPresenter.setView(this);
        // initViews must run first, because it creates majors and majorAdapter, which
        // readSchoolMajors fills.
        initViews();
        readSchoolMajors();
    }

    private void readSchoolMajors() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        SchoolDetailEntry.SchoolInfoBean schoolInfo = (SchoolDetailEntry.SchoolInfoBean) bundle.getSerializable("data");
        // Defaults to true when the bundle has no such flag.
        canSelect = bundle.getBoolean("canSelect", true);
        List<SchoolDetailEntry.SchoolInfoBean.MajorListBean> majorList = schoolInfo.getMajorList();
        // A null or empty major list leaves only the header in the list.
        if (majorList != null && majorList.size() > 0) {
            majors.addAll(majorList);
        }
        majorAdapter.notifyDataSetChanged();
    }

    private void initViews() {
        majors = new ArrayList<>();
        majorAdapter = new SelectProfessionAdapter(majors);
        rvList.setLayoutManager(new CustomLinearManager(this));
        majorAdapter.bindToRecyclerView(rvList);

        CommonListHeader view = new CommonListHeader(this);
        view.setHeaderTxt("选择专业", "选择专业显示专业描述");
        majorAdapter.setHeaderView(view);
        majorAdapter.setOnItemClickListener(this);

        // Adds overscroll bounce to the list; 0 is the helper's vertical orientation.
        OverScrollDecoratorHelper.setUpOverScroll(rvList, 0);
    }

    @Override
    protected void onDestroy() {
        instance = null;
        majorPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedPos = position;
        showLoading();
        // The numeric major id is sent as a string, and the answer arrives in showMajorInfo or
        // showMajorError.
        majorPresenter.loadMajorInfo(majors.get(position).getMajorId() + "");
    }

    @Override
    public void showMajorInfo(MajorInfoEntry.MajorInfoBean majorInfoBean) {
        Intent majorInfo = new Intent(this, MajorInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", majorInfoBean);
        bundle.putInt("pos", selectedPos);
        bundle.putBoolean("canSelect", canSelect);
        // The enroll status comes from the tapped list entry, not from the loaded details.
        bundle.putInt("canEnroll", majors.get(selectedPos).getEnrollStatus());
        majorInfo.putExtra("bundle", bundle);
        startActivityByVersion(majorInfo, Animal_right);
    }

    @Override
    public void showMajorError(String msg) {
        showToast(msg);
    }

}
