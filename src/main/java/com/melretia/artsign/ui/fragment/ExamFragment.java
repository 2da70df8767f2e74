/*
 * Shows a refreshable list of schools filtered by a school keyword, a major keyword and free
 * search text, and runs a filter popup that drops down under the header. Every reload goes through
 * SchoolSearchPresenter.searchSchools with the three current filters: pull to refresh, confirming
 * the popup, a SearchActivity result, the clear button and the empty view's retry buttons. The
 * presenter answers through the ExamSearchView callbacks, which refill the shared schools list,
 * choose an empty view by result code, and stop the loading and refresh indicators. The popup is
 * built only after filter data has arrived through showExamSearch, and it is dropped again when
 * the view is destroyed.
 */
package com.melretia.artsign.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.ExamSearchEntry;
import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.presenter.school.SchoolSearchPresenter;
import com.melretia.artsign.presenter.view.ExamSearchView;
import com.melretia.artsign.ui.BaseFragment;
import com.melretia.artsign.ui.activity.AllSchoolActivity;
import com.melretia.artsign.ui.activity.OtherWebView;
import com.melretia.artsign.ui.activity.SchoolDetailActivity;
import com.melretia.artsign.ui.activity.SearchActivity;
import com.melretia.artsign.ui.adapter.ExamAdapter;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.FooterView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.ui.view.SearchPopupWindow;
import com.melretia.artsign.ui.view.TransitionHelper;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * List screen that also receives presenter results as ExamSearchView and item taps as the
 * adapter's click listener.
 */
public class ExamFragment extends BaseFragment implements ExamSearchView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Filter keywords chosen in the popup; the empty string means no filter, and setSearchPop and
     * setEmptyView treat both empty as the unfiltered state.
     */
    public String schoolKeyword = "";
    public String majorKeyword = "";
    @BindView(R.id.All)
    RelativeLayout All;
    @BindView(R.id.header_view)
    RelativeLayout headerView;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.tv_search_name)
    EditText tvSearchName;
    @BindView(R.id.img_close)
    RelativeLayout imgClose;
    @BindView(R.id.tv_all_school)
    TextView tvAllSchool;
    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;
    private SchoolSearchPresenter presenter;
    /**
     * Backing list given to ExamAdapter once; later results clear and refill this same instance,
     * so the adapter never needs a new list.
     */
    private List<XKEntry.SchoolsBean> schools;
    private ExamAdapter adapter;
    /**
     * Filter data from the last showExamSearch with code 1; while null, the filter button requests
     * it instead of opening the popup.
     */
    private ExamSearchEntry entry;

    /**
     * Runs after ButterKnife binding and presenter creation, because it uses bound views and the
     * presenter; the refresh lambda reads the search text when the refresh happens, not at setup.
     */
    private void initView() {
        imgSearch.setBackgroundResource(R.drawable.search_filter_normal);
        swipe.setNestedScrollingEnabled(true);
        swipe.setOnRefreshListener(refreshLayout -> {
            presenter.searchSchools(
                    schoolKeyword,
                    majorKeyword,
                    tvSearchName.getText().toString());
        });
        schools = new ArrayList<>();
        adapter = new ExamAdapter(schools);
        rvList.setLayoutManager(new CustomLinearManager(activity));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Null until the first setSearchPopup call and again after onDestroyView, which is what makes
     * setSearchPopup rebuild it.
     */
    private SearchPopupWindow searchPopup;


    /**
     * Picks one of three icons: popup open, no keyword filters, or filters active; for example a
     * closed popup with schoolKeyword "" and majorKeyword "x" gets the active icon. Needs
     * searchPopup non-null, and it also tells MainActivity whether the popup is showing.
     */
    private void setSearchPop() {
        if (searchPopup.isShowing()) {
            imgSearch.setBackgroundResource(R.drawable.search_filter_open);
        } else if (schoolKeyword.isEmpty() &&
                majorKeyword.isEmpty()) {
            imgSearch.setBackgroundResource(R.drawable.search_filter_normal);
        } else {
            imgSearch.setBackgroundResource(R.drawable.search_filter_active);
        }
        if (activity != null) {
            ((MainActivity) activity).setSearchVisible(searchPopup.isShowing());
        }
    }

    /**
     * 设置PopupWindow
     */
    private void setSearchPopup() {
        // The first call builds, fills and shows the popup; later calls only toggle it, so setData
        // is not called again with newer entry data.
        if (searchPopup == null) {
            searchPopup = new SearchPopupWindow(getContext());
            searchPopup.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            searchPopup.setData(entry);
            // The lambda parameters shadow the fields, hence the this. prefix; a reload happens
            // only when a keyword changed, so confirming the same pair just refreshes the icon.
            searchPopup.setBtnSureListener(((schoolKeyword, majorKeyword) -> {
                if (!schoolKeyword.equals(this.schoolKeyword) ||
                        !majorKeyword.equals(this.majorKeyword)) {
                    this.schoolKeyword = schoolKeyword;
                    this.majorKeyword = majorKeyword;
                    loadExams();
                }
                setSearchPop();
            }));
            searchPopup.showAsDropDown(headerView);
        } else if (searchPopup.isShowing()) {
            searchPopup.dismiss();
        } else {
            searchPopup.showAsDropDown(headerView);
        }
        // Runs after show or dismiss so the icon and MainActivity's flag match the new popup
        // state.
        setSearchPop();
    }

    /**
     * With no keyword and no search text the list is simply empty, so the TYPE_THREE message is
     * shown; otherwise the empty view offers a button that clears every filter and reloads.
     */
    private void setEmptyView() {
        if (schoolKeyword.isEmpty() &&
                majorKeyword.isEmpty() &&
                tvSearchName.getText().toString().isEmpty()) {
            adapter.setEmptyView(showEmptyView(SignUtils.TYPE_THREE, getString(R.string.exam_school_empty)));
        } else {
            adapter.setEmptyView(showEmptyView(-1, null));
            // Attached after showEmptyView has returned, so the listener goes on the empty view
            // that was just created.
            emptyView.setOnBtnClickListener(() -> {
                clearSearch();
                loadExams();
            });
        }
    }


    @Override
    public void showExamSearch(ExamSearchEntry entity) {
        // Only code 1 is accepted; any other code leaves entry unchanged and opens nothing.
        if (entity.getCode() == 1) {
            entry = entity;
            // Opens the popup as soon as the data arrives, which completes the iv_ui click that
            // requested it while entry was null.
            setSearchPopup();
        }
    }

    @Override
    public void showExamSearchError(boolean hasAll, String hasAllhName) {
        // Also sets the label that the All click passes as the title to AllSchoolActivity.
        All.setVisibility(hasAll ? View.VISIBLE : View.GONE);
        tvAllSchool.setText(hasAllhName);
    }

    @Override
    public void showExamSearchSchools(List<XKEntry.SchoolsBean> entities) {
        // Replaces the contents in place so the adapter's reference stays valid.
        schools.clear();
        schools.addAll(entities);
        // A fresh footer with a fixed height is set on each result.
        FooterView footer = new FooterView(activity);
        footer.setFooterHeight(getResources().getDimensionPixelOffset(R.dimen.exam_list_footer_height));
        adapter.setFooterView(footer);
        adapter.notifyDataSetChanged();
        // Closes every indicator a load can start: the fragment loading view, the swipe refresh
        // and MainActivity's dialog.
        hideLoading();
        swipe.finishRefresh(true);
        refreshMainActivity();
    }

    public void clearSearch() {
        if (searchPopup != null) {
            searchPopup.clearSelectState();
        }
        majorKeyword = "";
        schoolKeyword = "";
        tvSearchName.getText().clear();
        imgClose.setVisibility(View.GONE);
    }

    public void dismissSearchPopup() {
        if (isSearchPopupShowing()) {
            searchPopup.dismiss();
        }
    }

    public boolean isSearchPopupShowing() {
        if (searchPopup == null) {
            return false;
        }
        return searchPopup.isShowing();
    }

    @Override
    public void showExamSearchCode(int code) {
        // The list is emptied first so only the empty view is visible, whatever the code.
        schools.clear();
        adapter.notifyDataSetChanged();
        // TYPE_THREE picks an empty view by filter state; TYPE_TWO and TYPE_ONE get an empty view
        // whose button retries loadExams; any other code only clears the list and stops the
        // indicators.
        if (code == SignUtils.TYPE_THREE) {
            setEmptyView();
        } else if (code == SignUtils.TYPE_TWO) {
            adapter.setEmptyView(showEmptyView(SignUtils.TYPE_TWO, ""));
            emptyView.setOnBtnClickListener(this::loadExams);
        } else if (code == SignUtils.TYPE_ONE) {
            adapter.setEmptyView(showEmptyView(SignUtils.TYPE_ONE, ""));
            emptyView.setOnBtnClickListener(this::loadExams);
        }
        hideLoading();
        swipe.finishRefresh(true);
        refreshMainActivity();
    }

    public void refreshMainActivity() {
        // getContext is null once the fragment is detached, and then the dialog is left alone; the
        // cast assumes the host is MainActivity.
        MainActivity activity = (MainActivity) getContext();
        if (activity != null) {
            activity.hideLoadDialog();
        }
    }

    /**
     * Shows loading first; whichever result callback runs next hides it.
     */
    public void loadExams() {
        showLoading();
        presenter.searchSchools(schoolKeyword,
                majorKeyword,
                tvSearchName.getText().toString());
    }


    /**
     * True at start and after a SearchActivity result, so the following onResume skips its own
     * reload; onResume then sets it false. Example: returning from search, onActivityResult loads
     * with the new text, then onResume sees true and does not search a second time.
     */
    private boolean enterSearch = true;

    @Override
    public void onActivityResult(int requestCode,
                                 int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // 101 is the request code used for SearchActivity in onClick; only result code 102 carries
        // the chosen text in the "data" extra.
        if (requestCode == 101 && resultCode == 102) {
            enterSearch = true;
            String value = data.getStringExtra("data");
            tvSearchName.setText(value);
            loadExams();
        }

    }

    @OnClick({R.id.All, R.id.iv_ui, R.id.rl_search, R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.All:
                Intent it = new Intent(getContext(),
                        AllSchoolActivity.class);
                it.putExtra("title", tvAllSchool.getText().toString());
                it.putExtra("type", 2);
                startActivityByVersion(it, animalBottom);
                break;
            case R.id.iv_ui:
                // With filter data loaded this toggles the popup; otherwise it loads the data, and
                // showExamSearch opens the popup when it arrives.
                if (entry != null) {
                    setSearchPopup();
                } else {
                    showLoading();
                    presenter.loadXKSiteList();
                }
                break;
            case R.id.rl_search:
                // While the popup is open, a tap on the search bar only closes the popup.
                if (searchPopup != null && searchPopup.isShowing()) {
                    searchPopup.dismiss();
                    return;
                }
                Intent data = new Intent(getContext(),
                        SearchActivity.class);
                data.putExtra("txt", tvSearchName.getText().toString());
                data.putExtra("hint", "院校名称、专业名称");
                data.putExtra("majorType", "校考");
                startActivityForResultByVersion(data, 101, animalAlpha);
                break;
            case R.id.img_close:
                // Clears only the text; the popup keywords stay and are used by the reload.
                tvSearchName.setText("");
                loadExams();
                imgClose.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Keeps this instance across configuration changes, so keywords, entry and enterSearch
        // survive while the views are inflated and bound again here.
        setRetainInstance(true);
        View view = inflater
                .inflate(R.layout.fragment_exam_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is created for each new view and detached in onDestroyView.
        presenter = new SchoolSearchPresenter();
        presenter.setView(this);
        initView();
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is dismissed before the reference is dropped so it is not left on screen; the
        // next setSearchPopup builds a new one anchored to the new header.
        dismissSearchPopup();
        searchPopup = null;
        unbinder.unbind();
        presenter.detachView();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeated taps are ignored.
        if (AppUtils.isFastClick()) {
            return;
        }
        // Ad rows open their link in OtherWebView when the URL is non-empty, and otherwise do
        // nothing; they never fall through to the school paths below.
        if (schools.get(position).getItemType() == XKEntry.Type_AD) {
            String url = schools.get(position).getLinkUrl();
            if (url != null && !url.isEmpty()) {
                Intent intent = new Intent(activity, OtherWebView.class);
                intent.putExtra("url", url);
                startActivity(intent);
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    activity.overridePendingTransition(R.anim.alpha_in, R.anim.activity_hold);
                }
            }
            return;
        }
        // A row without a school id opens the full school list instead of a detail page.
        if (schools.get(position).getSchoolId() == null) {
            startActivityByVersion(new Intent(activity, AllSchoolActivity.class), animalBottom);
            return;
        }
        Intent it = new Intent(activity, SchoolDetailActivity.class);
        it.putExtra("timeTitle", AppUtils.isRecentDay(schools.get(position).getEnrollDateEnd()));
        // Concatenation with "" turns the id and picture URL into strings; a null value becomes
        // the text "null".
        it.putExtra("SchoolId", schools.get(position).getSchoolId() + "");
        it.putExtra("urlPath", schools.get(position).getPicUrl() + "");
        // When isSDKInt21 holds, the row's imageView is shared with the detail screen under the
        // name "school"; otherwise a plain slide animation is used.
        if (isSDKInt21()) {
            ImageView imageView = view.findViewById(R.id.imageView);
            Pair<View, String>[] pairs = TransitionHelper.createSafeTransitionParticipants(activity, false, new Pair<>(imageView, "school"));
            ActivityOptionsCompat transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs);
            startActivity(it, transitionActivityOptions.toBundle());
        } else {
            startActivityByVersion(it, animalRight);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tvSearchName.getText().toString().isEmpty()) {
            imgClose.setVisibility(View.GONE);
        } else {
            imgClose.setVisibility(View.VISIBLE);
        }
        if (!enterSearch && SignUtils.needsInit()) {
            presenter.searchSchools(schoolKeyword,
                    majorKeyword,
                    tvSearchName.getText().toString());
        }
        enterSearch = false;
    }


}
