/*
 * Confirms an enrollment before payment: it shows the signed-in user's profile, the enrolled
 * entries passed in and optional add-on products, keeps a total in fen, and submits an order
 * through EnrollConfirmPresenter. onCreate binds views, then reads the intent bundle, which also
 * builds the price breakdown and total. After that it builds the popup and then the adapters, so
 * the breakdown list exists before the popup takes it. Tapping an add-on opens
 * AddValueInfoActivity with request 201, and its result flips that item's bought flag and
 * recomputes the total. Submitting sends the bought add-ons as Gson JSON, and a success reply
 * opens XkPayActivity and closes this screen.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.AddValueEntry;
import com.melretia.artsign.entry.EnrollInfoEntry;
import com.melretia.artsign.entry.MineInfoEntry;
import com.melretia.artsign.entry.MoneyDetailEntry;
import com.melretia.artsign.entry.XkEnrollJsonEntry;
import com.melretia.artsign.entry.XkEnrollOrderEntry;
import com.melretia.artsign.presenter.flow.EnrollConfirmPresenter;
import com.melretia.artsign.presenter.view.XkOrderView;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.adapter.EnrollInfoAdapter;
import com.melretia.artsign.ui.adapter.XkEnrollAddValueAdapter;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.EnrollDetailPopupWindow;
import com.melretia.artsign.ui.view.MyScrollView;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.glide.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class XKEnrollInfoActivity extends BaseStatusActivity implements XkOrderView
	, BaseQuickAdapter.OnItemClickListener {

	/**
	 * Points at the activity from onCreate until onDestroy sets it back to null.
	 */
	public static XKEnrollInfoActivity instance;

	@BindView(R.id.rv_user)
	RecyclerView rvUser;
	@BindView(R.id.toolbar)
	CustomToolBarView toolbar;
	@BindView(R.id.tv_money)
	TextView tvMoney;
	@BindView(R.id.img_arrow)
	ImageView imgArrow;
	@BindView(R.id.rl_main)
	RelativeLayout rlMain;
	@BindView(R.id.un_bottom)
	RelativeLayout unBottom;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_ksh)
	TextView tvKsh;
	@BindView(R.id.img_tx)
	CircleImageView imgTx;
	@BindView(R.id.rv_add_value)
	RecyclerView rvAddValue;
	@BindView(R.id.scrollView)
	MyScrollView scrollView;
	@BindView(R.id.ll_money_info)
	LinearLayout llMoneyInfo;
	@BindView(R.id.pop_bg)
	View popupBg;
	private EnrollDetailPopupWindow detailPopup;
	private EnrollInfoAdapter enrollInfoAdapter;
	private List<EnrollInfoEntry> users;
	private XkEnrollAddValueAdapter addValueAdapter;
	private List<AddValueEntry.ExtraProductListBean> addValueList;
	private EnrollConfirmPresenter presenter;
	private String majorId;
	private String majorWillId;
	/**
	 * Enrollment fee in yuan as read from the bundle; totalFen is this times 100 plus the fen
	 * price of every bought add-on.
	 */
	private float enrollMoney;
	private float totalFen;

	private List<MoneyDetailEntry> moneyDetails;
	/**
	 * Tracks whether detailPopup is on screen; showPopup sets it, hidePopup and the dismiss
	 * listener clear it, and the money-info click reads it to choose show or hide.
	 */
	private boolean popupShowing;

	private void initAdapters() {
		enrollInfoAdapter = new EnrollInfoAdapter(users);
		addValueAdapter = new XkEnrollAddValueAdapter(addValueList);
		enrollInfoAdapter.bindToRecyclerView(rvUser);
		addValueAdapter.bindToRecyclerView(rvAddValue);

		addValueAdapter.setOnItemClickListener(this);
	}

	/**
	 * Reads the caller's bundle: fee under money, major id, major-will id under zhiYuanId, and the
	 * entry list under user, which must be present because addAll on null throws. The add-on list
	 * is optional. Computing totals at the end writes to tvMoney, so views must already be bound.
	 */
	private void readIntentData() {
		Bundle bundle = getIntent().getBundleExtra("bundle");
		enrollMoney = bundle.getFloat("money");
		majorId = bundle.getString("majorId");
		majorWillId = bundle.getString("zhiYuanId");
		List<EnrollInfoEntry> enrollInfoEntries = (List<EnrollInfoEntry>) bundle.getSerializable("user");
		users = new ArrayList<>();
		users.addAll(enrollInfoEntries);

		addValueList = new ArrayList<>();
		List<AddValueEntry.ExtraProductListBean> extraProducts = (List<AddValueEntry.ExtraProductListBean>) bundle.getSerializable("addValue");
		if (extraProducts != null) {
			addValueList.addAll(extraProducts);
		}
		moneyDetails = new ArrayList<>();
		refreshMoneyDetails();

	}

	/**
	 * Rebuilds the breakdown from scratch. The fee row is in yuan, while add-on prices are held in
	 * fen and divided by 100 for display. Example: fee 150.0 plus one bought add-on of 2000 fen
	 * gives rows ¥ 150.0 and ¥ 20.0, totalFen 15000 + 2000 = 17000, and tvMoney shows ¥170.0.
	 */
	private void refreshMoneyDetails() {
		moneyDetails.clear();
		totalFen = enrollMoney * 100;
		MoneyDetailEntry detailEntry = new MoneyDetailEntry();
		detailEntry.setTitle("艺考报名");
		detailEntry.setMoney("¥ " + enrollMoney);

		moneyDetails.add(detailEntry);
		for (AddValueEntry.ExtraProductListBean addValue : addValueList) {
			// Items flagged notBuy are left out of both the breakdown and the total.
			if (!addValue.isNotBuy()) {
				MoneyDetailEntry entry = new MoneyDetailEntry();
				entry.setTitle(addValue.getProductName());
				entry.setMoney("¥ " + addValue.getProductPrice() / 100f);
				moneyDetails.add(entry);
				totalFen+=addValue.getProductPrice();
			}
		}
		tvMoney.setText("¥" + totalFen / 100f);

	}

	private void initPopup() {
		View contentView = View.inflate(this, R.layout.popup_enroll_detail, null);
		detailPopup = new EnrollDetailPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Whatever dismisses the popup, this resets the arrow, hides the background view and
		// clears popupShowing, so the flag stays in step with the window.
		detailPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				//恢复箭头
				imgArrow.setBackgroundResource(R.drawable.enroll_detail_arrow_closed);
				popupBg.setVisibility(View.GONE);
				popupShowing = false;
			}
		});
		detailPopup.setData(moneyDetails);
	}

	private void setupRecyclerView(RecyclerView recyclerView) {
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setHasFixedSize(true);
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setFocusable(false);
	}

	private void showUserInfo() {
		MineInfoEntry user = DbRepository.getInstance().getUserInfo();
		tvKsh.setText("考生号："+user.getKSH());
		tvName.setText(user.getXM());
		String url = user.getTX();
		ImageLoader.getInstance().loadImage(this, url, imgTx);
	}

	private void initViews() {
		toolbar.setCloseListener(this);
		toolbar.setBottomLineAnimalStart(AppUtils.dpToPx(this, 125f));
		setupRecyclerView(rvUser);
		setupRecyclerView(rvAddValue);
		OverScrollDecoratorHelper.setUpOverScroll(scrollView);
		initPopup();


	}

	/**
	 * Code 1 passes the order to XkPayActivity under data, with fixed type and flag strings, and
	 * finishes this screen so back does not return here. Any other code shows the reply's msg in
	 * an error-styled popup and stays on this screen.
	 */
	@Override
	public void showXkOrder(XkEnrollOrderEntry entry) {
		if (entry.getCode() == 1) {
			Intent intent = new Intent(this, XkPayActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("data", entry.getOrder());
			bundle.putString("type", "报名");
			bundle.putString("flag", "process");
			intent.putExtra("bundle", bundle);
			startActivityByVersion(intent, Animal_right);
			finish();
		} else {
			showPopupWindow(entry.getMsg())
				.setBgColor(R.color.error_bg)
				.setTitleColor(R.color.page_white)
				.setContentColor(R.color.page_white)
				.setImgRes(R.drawable.popup_error_icon)
				.show();

		}

	}

	@Override
	public void showXkOrderEmpty() {

	}

	public void hidePopup() {
		popupShowing = false;
		detailPopup.dismiss();
	}

	/**
	 * Measures the content with unspecified size (0, 0) to get its natural height, then places the
	 * popup so its bottom edge meets the top of unBottom. Example: unBottom at screen y 1800 and
	 * content height 600 put the popup at y 1200.
	 */
	public void showPopup() {
		popupShowing = true;
		int[] location = new int[2];
		popupBg.setVisibility(View.VISIBLE);
		unBottom.getLocationOnScreen(location);
		detailPopup.getContentView().measure(0, 0);
		int height = detailPopup.getContentView().getMeasuredHeight();

		detailPopup.showAtLocation(unBottom, Gravity.NO_GRAVITY, location[0], location[1] - height);
		//弹出显示箭头
		imgArrow.setBackgroundResource(R.drawable.enroll_detail_arrow_open);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the add-on screen started in onItemClick with request 201 and returning 201 is
		// handled. A missing pos defaults to -1 and is ignored, and a missing isBuy counts as
		// bought.
		if (requestCode == 201 && resultCode == 201) {
			int pos = data.getIntExtra("pos", -1);
			if (pos == -1) {
				return;
			}
			boolean isBuy = data.getBooleanExtra("isBuy", true);
			AddValueEntry.ExtraProductListBean item = addValueList.get(pos);
			item.setNotBuy(!isBuy);
			addValueAdapter.notifyDataSetChanged();
			refreshMoneyDetails();
			// Pushes the rebuilt breakdown so the popup shows the new rows.
			detailPopup.setData(moneyDetails);
		}
	}

	/**
	 * Order matters here. Binding must come before readIntentData because the total writes to
	 * tvMoney. readIntentData must come before initViews because the popup takes moneyDetails, and
	 * initAdapters needs the lists that readIntentData fills.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xk_enroll_info);
		setStatusBarStyle(true, Color.WHITE);
		ButterKnife.bind(this);
		instance = this;
		setAnimalType(Animal_right);

		presenter = new EnrollConfirmPresenter();
		presenter.attachView(this);

		showUserInfo();

		readIntentData();

		initViews();

		initAdapters();

	}

	@Override
	protected void onDestroy() {
		instance = null;
		super.onDestroy();
		presenter.detachView();

	}

	/**
	 * The position sent here comes back as pos in onActivityResult and selects the item to update.
	 */
	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		Intent intent = new Intent(this, AddValueInfoActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", addValueList.get(position));
		bundle.putInt("pos", position);
		intent.putExtra("bundle", bundle);
		startActivityForResultByVersion(intent, 201, Animal_right);
	}

	@OnClick({R.id.ll_money_info,R.id.submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_money_info:
				//显示明细界面

				if (popupShowing) {
					//关闭
					hidePopup();
				} else {
					//显示
					showPopup();
				}
				break;
			// Amount is totalFen cast to int, which drops any fraction. majorId must parse as a
			// long or parseLong throws. Each bought add-on becomes one item with count 1, and the
			// presenter's reply arrives in showXkOrder.
			case R.id.submit:
				String json="";
				XkEnrollJsonEntry jsonEntry = new XkEnrollJsonEntry();
				jsonEntry.setAmount((int)totalFen);
				jsonEntry.setMajorId(Long.parseLong(majorId));
				jsonEntry.setMajorWills(majorWillId);
				List<XkEnrollJsonEntry.OrderItemList> orderItemList = new ArrayList<>();
				for(int i=0;i<addValueList.size();i++) {
					if(!addValueList.get(i).isNotBuy()){
						XkEnrollJsonEntry.OrderItemList item = new XkEnrollJsonEntry.OrderItemList();
						item.setProductId(addValueList.get(i).getProductId());
						item.setItemCount(1);
						orderItemList.add(item);
					}
				}
				jsonEntry.setOrderItemList(orderItemList);
				Gson gson = new Gson();
				json=gson.toJson(jsonEntry);
				presenter.confirmEnroll(json);
				break;
		}
	}
}
