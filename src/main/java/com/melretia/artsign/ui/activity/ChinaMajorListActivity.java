/*
 * Lets the user pick one major option from a list passed in by ChinaKnowActivity, then opens the
 * upload or detail screen. The "bundle" extra supplies both the exam entry ("data") and the option
 * list ("major"). These fill an adapter topped with a fixed header. Tapping a row records its
 * position and enables the bottom button. Pressing the button sends the chosen row's majorWillId
 * onward.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.ChinaMajorEntry;
import com.melretia.artsign.entry.ExamChinaEntry;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.TiJianUploadActivity;
import com.melretia.artsign.ui.adapter.ChinaMajorListAdapter;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.CommonListHeader;

import java.util.List;

public class ChinaMajorListActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener, CustomBottomButton.BottomBtnClickListener {

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.bottomBtn)
    CustomBottomButton bottomBtn;

    /**
     * Starts at 0, but the bottom button stays disabled until a row is tapped, so this default is
     * never submitted.
     */
    private int selectedPosition = 0;
    private CommonListHeader headerView;
    private ChinaMajorListAdapter adapter;
    private Bundle extras;
    private ExamChinaEntry.ExamChinaListEntry examEntry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_china_major_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        toolbar.setCloseListener(this);
        // Enabled only by onItemClick.
        bottomBtn.setBtnEnable(false);
        bottomBtn.setBtnClickListener(this);
        // The nested bundle is written by ChinaKnowActivity.showMajors; if it is absent, the next
        // line throws.
        extras = getIntent().getBundleExtra("bundle");
        examEntry = (ExamChinaEntry.ExamChinaListEntry) extras.getSerializable("data");
        // Unchecked cast; the list type is not verified at runtime.
        List<ChinaMajorEntry.MajorWillListBean> data = (List<ChinaMajorEntry.MajorWillListBean>) extras.getSerializable("major");
        headerView = new CommonListHeader(this);
        headerView.setHeaderTxt("专业志愿方向", "请选择专业志愿方向，一旦考试，专业志愿方向不能修改。");
        adapter = new ChinaMajorListAdapter(data);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(adapter);
        adapter.setHeaderView(headerView);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onBottomBtnClick() {
        Intent intent;
        // Uses the same routing rule as ChinaKnowActivity.openNextPage: a flag of 1 means upload
        // first.
        if (examEntry.getNeedUploadStatus() == 1) {
            intent = new Intent(this, TiJianUploadActivity.class);
        } else {
            intent = new Intent(this, ExamChinaDetailActivity.class);
        }
        intent.putExtra("data", examEntry);
        // selectedPosition is used as an index into the adapter's data list, and the id is sent as
        // a string.
        intent.putExtra("majorWillId", adapter.getData().get(selectedPosition).getMajorWillId() + "");
        startActivityByVersion(intent, Animal_right);
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        this.selectedPosition = position;
        // The parameter named adapter shadows the field, hence this.adapter to update the
        // highlighted row.
        this.adapter.setSelectedPosition(position);
        bottomBtn.setBtnEnable(true);
    }

}
