/*
 * Lets the user pick major-will directions from a list passed in. In state 1 exactly one can be
 * picked, and in state 2 several can be picked in a chosen order; the choice goes back as result
 * code 101. The mode picks the adapter, the header hint and how taps are handled, and taps update
 * items' select and num fields and enable the bottom button only while something is chosen.
 * Confirming returns names and ids joined with commas, the positions, and the modified list, using
 * the same zhiYuanPos key and type that loadIntentData reads.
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
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.XiFenAdapter;
import com.melretia.artsign.ui.adapter.XiFenMoreAdapter;
import com.melretia.artsign.ui.view.CommonListHeader;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.CustomToolBarView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class XiFenActivity extends BaseStatusActivity implements BaseQuickAdapter.OnItemClickListener,
	CustomBottomButton.BottomBtnClickListener {

	@BindView(R.id.rv_list)
	CustomRecyclerView rvList;
	@BindView(R.id.toolbar)
	CustomToolBarView toolbar;
	@BindView(R.id.bottom_btn)
	CustomBottomButton bottomBtn;
	private XiFenAdapter singleAdapter;
	private XiFenMoreAdapter multiAdapter;
	private List<MajorInfoEntry.MajorInfoBean.MajorWillListBean> majorWills;
	//1: single choice, 2: multiple choice
	private int state;
	private String headerTitle;
	private String headerHint;
	private int selectedPos = -1;//单选position
	/**
	 * Positions into majorWills in pick order. That order becomes each item's num and the order of
	 * the joined names and ids.
	 */
	private List<Integer> selectedPositions;

	/**
	 * Returns names at index 0 and ids at index 1, comma-joined in pick order with no trailing
	 * comma. Example: picks at positions 3 then 1, named Dance with id 7 and Vocal with id 2, give
	 * Dance,Vocal and 7,2. No picks give two empty strings.
	 */
	private String[] buildSelectionText() {
		StringBuilder builder = new StringBuilder();
		StringBuilder builderId = new StringBuilder();

		for (int i = 0; i < selectedPositions.size(); i++) {
			int pos = selectedPositions.get(i);
			MajorInfoEntry.MajorInfoBean.MajorWillListBean entry = majorWills.get(pos);
			if (i != selectedPositions.size() - 1) {
				builderId.append(entry.getMajorWillId() + ",");
				builder.append(entry.getMajorWillName() + ",");
			} else {
				builderId.append(entry.getMajorWillId());
				builder.append(entry.getMajorWillName());
			}
		}
		return new String[]{builder.toString(), builderId.toString()};
	}

	/**
	 * Calls setBtnEnable, so views must already be bound. In multiple mode zhiYuanPos is a
	 * serialized list; otherwise it is a position string, and parseInt throws on non-numeric text.
	 */
	private void loadIntentData() {
		majorWills = new ArrayList<>();
		Bundle bundle = getIntent().getBundleExtra("bundle");
		state = bundle.getInt("state");
		List<MajorInfoEntry.MajorInfoBean.MajorWillListBean> data = (List<MajorInfoEntry.MajorInfoBean.MajorWillListBean>)
			bundle.getSerializable("data");
		if (state == 2) {
			selectedPositions = (List<Integer>) bundle.getSerializable("zhiYuanPos");
			if (selectedPositions == null) {
				selectedPositions = new ArrayList<>();
				bottomBtn.setBtnEnable(false);
			} else {
				bottomBtn.setBtnEnable(true);
			}
		} else {
			String pos = bundle.getString("zhiYuanPos");
			if (pos != null) {
				selectedPos = Integer.parseInt(pos);
				bottomBtn.setBtnEnable(true);
			} else {
				bottomBtn.setBtnEnable(false);
			}
		}
		if (data != null) {
			majorWills.clear();
			majorWills.addAll(data);
		}
	}

	private void setupList(BaseQuickAdapter adapter) {
		rvList.setLayoutManager(new CustomLinearManager(this));
		CommonListHeader headerTxt = new CommonListHeader(this);
		headerTxt.setHeaderTxt(headerTitle, headerHint);
		adapter.setHeaderView(headerTxt);
		adapter.bindToRecyclerView(rvList);
		adapter.setOnItemClickListener(this);
		OverScrollDecoratorHelper.setUpOverScroll(rvList, 0);
	}

	/**
	 * Removes by the index from indexOf, because remove with an int argument on a List<Integer>
	 * removes by index. All remaining picks are then renumbered 1..n. Example: picks [4, 2, 7];
	 * tapping 2 unselects item 2 and leaves [4, 7], so item 4 gets num 1 and item 7 gets num 2.
	 */
	private void toggleMultiSelect(int position) {
		if (selectedPositions.contains(position)) {
			//包含则去除
			MajorInfoEntry.MajorInfoBean.MajorWillListBean data = majorWills.get(position);
			data.setSelect(false);
			int pos = selectedPositions.indexOf(position);
			selectedPositions.remove(pos);
			multiAdapter.notifyDataSetChanged();

		} else {
			selectedPositions.add(position);
		}

		for (int i = 0; i < selectedPositions.size(); i++) {
			int pos = selectedPositions.get(i);
			MajorInfoEntry.MajorInfoBean.MajorWillListBean data = majorWills.get(pos);
			data.setSelect(true);
			data.setNum(i + 1);
			multiAdapter.notifyDataSetChanged();
		}

		if (selectedPositions.size() > 0) {
			bottomBtn.setBtnEnable(true);
		} else {
			bottomBtn.setBtnEnable(false);
		}
	}

	private void initAdapter() {
		if (state == 1) {
			singleAdapter = new XiFenAdapter(majorWills);
			headerHint = "专业方向考生只可选择一种";
			setupList(singleAdapter);
		} else {
			headerHint = "专业方向考生可多选并自定报考顺序";
			multiAdapter = new XiFenMoreAdapter(majorWills);
			setupList(multiAdapter);
		}

	}

	/**
	 * Tapping the selected row again does nothing, so single mode never deselects. Otherwise the
	 * previous row is unselected.
	 */
	private void selectSingle(int pos) {
		if (selectedPos == pos) {
			return;
		}
		bottomBtn.setBtnEnable(true);
		//点击的条目
		MajorInfoEntry.MajorInfoBean.MajorWillListBean data = majorWills.get(pos);
		data.setSelect(true);
		//未曾点击但是之前有数据的条目
		if (selectedPos != -1) {
			majorWills.get(selectedPos).setSelect(false);
		}
		singleAdapter.notifyDataSetChanged();
		//替换
		selectedPos = pos;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xi_fen);
		setStatusBarStyle(true, getResources().getColor(R.color.page_white));
		ButterKnife.bind(this);
		setAnimalType(Animal_right);
		toolbar.setCloseListener(this);
		bottomBtn.setBtnClickListener(this);
		// Set before initAdapter because setupList reads headerTitle, and initAdapter likewise
		// sets headerHint before calling setupList.
		headerTitle = "志愿方向";
		loadIntentData();
		initAdapter();
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (state == 1) {
			selectSingle(position);
		} else {
			toggleMultiSelect(position);
		}
	}

	/**
	 * The whole list is returned so its select and num flags travel back with the chosen names and
	 * ids.
	 */
	@Override
	public void onBottomBtnClick() {
		Intent intent = new Intent();
		String zhiYuanName, id;
		Bundle bundle = new Bundle();
		if (state == 1) {
			zhiYuanName = majorWills.get(selectedPos).getMajorWillName();
			id = majorWills.get(selectedPos).getMajorWillId() + "";
			bundle.putString("zhiYuanPos", selectedPos + "");
		} else {
			zhiYuanName = buildSelectionText()[0];
			id = buildSelectionText()[1];
			bundle.putSerializable("zhiYuanPos", (Serializable) selectedPositions);
		}
		bundle.putString("name", zhiYuanName);
		bundle.putString("id", id);
		bundle.putSerializable("data", (Serializable) majorWills);
		intent.putExtra("bundle", bundle);
		setResult(101, intent);
		onBackPressed();
	}
}
