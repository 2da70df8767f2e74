/*
 * Shows a list of schools for one exam type inside a parent HbExamFragment tab.
 * SchoolFilterPresenter loads the list, and the results come back through the XkSchoolsView
 * callbacks. onCreate reads the type and tab index from the arguments, onCreateView builds the
 * presenter and the list, and then showSchools or showSchoolsCount fill the shared schools list
 * that the adapter draws from. The keyword and needReload fields are shared by the callbacks,
 * reloadWithKeyword and onResume, so a tab re-queries only when it is visible and no search is
 * already pending. Errors go up to the parent fragment, and a tapped row opens a web page, the
 * full school list or a school's detail screen.
 */
package com.melretia.artsign.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.presenter.school.SchoolFilterPresenter;
import com.melretia.artsign.presenter.view.XkSchoolsView;
import com.melretia.artsign.ui.BaseFragment;
import com.melretia.artsign.ui.activity.AllSchoolActivity;
import com.melretia.artsign.ui.activity.OtherWebView;
import com.melretia.artsign.ui.activity.SchoolDetailActivity;
import com.melretia.artsign.ui.adapter.HbXkAdapter;
import com.melretia.artsign.ui.view.CustomLinearManager;
import com.melretia.artsign.ui.view.CustomRecyclerView;
import com.melretia.artsign.ui.view.FooterView;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

public class HbXkFragment extends BaseFragment implements XkSchoolsView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_list)
    CustomRecyclerView rvList;
    @BindView(R.id.swipe)
    MySwipeRefreshView swipe;

    Unbinder binder;

    private HbXkAdapter adapter;
    private SchoolFilterPresenter presenter;

    private List<XKEntry.SchoolsBean> schools;
    private String examType;

    private HbExamFragment examFragment;
    private String keyword = "";

    /**
     * Indexed by examType parsed as an integer, so only the codes "0" to "3" map to a name here.
     */
    private String[] majorNames = new String[]{"美术类", "美术类", "舞蹈类", "其他类"};

    private int pos = 0;
    /**
     * Starts true so the first onResume does not repeat the request initList already sent;
     * reloadWithKeyword sets it again before its own search.
     */
    private boolean needReload = true; // 为 true 时 onResume 不再重复刷新

    /**
     * Needs examType and presenter to be set, which onCreate and onCreateView do before this runs.
     * Pull-to-refresh repeats the search with the current keyword, while this first load always
     * uses an empty keyword and is skipped for type "1".
     */
    private void initList() {
        swipe.setNestedScrollingEnabled(true);
        swipe.setOnRefreshListener(refreshLayout -> presenter.searchSchoolsByType(examType, keyword));
        if (!examType.equals("1")) {
            presenter.searchSchoolsByType(examType, "");
        }
        schools = new ArrayList<>();
        adapter = new HbXkAdapter(schools);
        rvList.setLayoutManager(new CustomLinearManager(getContext()));
        adapter.bindToRecyclerView(rvList);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Stores the exam type code and the tab position in the arguments, and onCreate reads them
     * back under the same keys.
     */
    public static HbXkFragment newInstance(String type, int pos) {
        Bundle args = new Bundle();
        args.putString("ExamType", type);
        args.putInt("pos", pos);
        HbXkFragment fragment = new HbXkFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hb_xk_fragment, container, false);
        binder = ButterKnife.bind(this, view);
        presenter = new SchoolFilterPresenter();
        presenter.setView(this);
        // Loading is shown before initList sends the first request, so the result callbacks can
        // hide it.
        showLoading();
        initList();
        return view;
    }

    /**
     * Replaces the whole list with the new result and attaches a freshly built footer of fixed
     * height each time, then stops both the loading indicator and the pull-to-refresh animation.
     */
    @Override
    public void showSchools(List<XKEntry.SchoolsBean> list) {
        // 无论成功失败都恢复 Activity 级 loading 状态
        resetParentState();
        // Clearing the flag once a search has delivered lets the next onResume refresh again.
        if (needReload) {
            needReload = false;
        }
        schools.clear();
        schools.addAll(list);
        FooterView footerView = new FooterView(activity);
        footerView.setFooterHeight(getResources().getDimensionPixelOffset(R.dimen.x150));
        adapter.setFooterView(footerView);
        adapter.notifyDataSetChanged();
        hideLoading();
        swipe.finishRefresh(true);
    }

    /**
     * Clears the list and chooses an empty view by comparing count with the SignUtils type
     * constants. For TYPE_ONE and TYPE_TWO the empty view's button repeats the search with the
     * current keyword. A value matching none of them leaves the adapter's previous empty view in
     * place.
     */
    @Override
    public void showSchoolsCount(int count) {
        // 无论成功失败都恢复 Activity 级 loading 状态
        resetParentState();
        schools.clear();
        if (count == SignUtils.TYPE_THREE) {
            showEmptyState();
        } else if (count == SignUtils.TYPE_TWO) {
            adapter.setEmptyView(showEmptyView(SignUtils.TYPE_TWO, getResources().getString(R.string.empty_tips)));
            emptyView.setOnBtnClickListener(() -> {
                showLoading();
                presenter.searchSchoolsByType(examType, keyword);
            });
        } else if (count == SignUtils.TYPE_ONE) {
            adapter.setEmptyView(showEmptyView(SignUtils.TYPE_ONE, getResources().getString(R.string.empty_tips)));
            emptyView.setOnBtnClickListener(() -> {
                showLoading();
                presenter.searchSchoolsByType(examType, keyword);
            });
        }
        adapter.notifyDataSetChanged();
        hideLoading();
        swipe.finishRefresh(true);
    }

    /**
     * Shows nothing itself: the parent fragment receives the network flag and the message, and
     * with no parent the error is dropped.
     */
    @Override
    public void showSchoolsError(boolean isNet, String msg) {
        if (examFragment != null) {
            examFragment.setSchoolFilter(isNet, msg);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent is cast to HbExamFragment, so hosting this fragment under a parent of any
        // other type throws a ClassCastException here.
        examFragment = (HbExamFragment) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            examType = getArguments().getString("ExamType");
            pos = getArguments().getInt("pos");
        }
    }

    /**
     * With no keyword the plain empty view is shown. With a keyword, the button clears it, reloads
     * the full list and calls clearSearch on the parent.
     */
    private void showEmptyState() {
        if (keyword.isEmpty()) {
            adapter.setEmptyView(showEmptyView(SignUtils.TYPE_THREE, getResources().getString(R.string.empty_tips)));
        } else {
            adapter.setEmptyView(showEmptyView(-1, ""));
            emptyView.setOnBtnClickListener(() -> {
                showLoading();
                keyword = "";
                presenter.searchSchoolsByType(examType, "");
                if (examFragment != null) examFragment.clearSearch();
            });
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 统一恢复 Activity 级 loading 状态
     */
    public void resetParentState() {
        // The context is cast to MainActivity, so this works only inside that activity; when the
        // fragment is not attached the context is null and nothing happens.
        MainActivity activity = (MainActivity) getContext();
        if (activity != null) {
            activity.hideLoadDialog();
        }
    }

    /**
     * Remembers the keyword so that pull-to-refresh, the retry buttons and onResume reuse it for
     * later searches.
     */
    public void reloadWithKeyword(String s) {
        needReload = true;
        this.keyword = s;
        presenter.searchSchoolsByType(examType, s);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached and the bound views are released on each view destruction;
        // onCreateView creates a new presenter next time.
        presenter.detachView();
        binder.unbind();
    }

    /**
     * Rows are told apart by content. Advert rows open their link in a web view only when the URL
     * is non-empty. Rows without a school id act as the all-schools entry. Every other row opens
     * the detail screen.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // 广告条目点击
        if (schools.get(position).getItemType() == XKEntry.Type_AD) {
            String linkUrl = schools.get(position).getLinkUrl();
            if (linkUrl != null && !linkUrl.isEmpty()) {
                Intent intent = new Intent(getContext(), OtherWebView.class);
                intent.putExtra("url", linkUrl);
                startActivity(intent);
                Activity activity = (MainActivity) getActivity();
                if (activity != null) activity.overridePendingTransition(R.anim.fade_in_anim, R.anim.fade_out_anim);
            }
            return;
        }
        // "查看所有院校"按钮
        if (schools.get(position).getSchoolId() == null) {
            startActivityByVersion(new Intent(getContext(), AllSchoolActivity.class), animalBottom);
            return;
        }
        // 学校条目点击
        Intent intent = new Intent(getContext(), SchoolDetailActivity.class);
        // The id and picture URL are turned into strings by concatenation, so a null value arrives
        // as the text "null".
        intent.putExtra("timeTitle", AppUtils.isRecentDay(schools.get(position).getEnrollDateEnd()));
        intent.putExtra("SchoolId", "" + schools.get(position).getSchoolId());
        intent.putExtra("urlPath", "" + schools.get(position).getPicUrl());
        // Example: examType "2" passes majorNames[2], 舞蹈类, as the name, and the raw code "2" goes
        // alongside as majorType.
        intent.putExtra("majorName", majorNames[Integer.parseInt(examType)]);  //  专业名称
        intent.putExtra("majorType", examType); //  专业code
        startActivityByVersion(intent, animalRight);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looks the parent up again instead of using the field. The tab counts as current only
        // when the parent is on its first tab and its current tab index equals this fragment's
        // pos.
        HbExamFragment examFragment = (HbExamFragment) getParentFragment();
        boolean isCurrentTab = examFragment != null && examFragment.isOnFirstTab() && examFragment.getCurrentTab() == pos;
        // 只有当前可见的Fragment才刷新
        if (SignUtils.needsInit() && !needReload && isCurrentTab) {
            presenter.searchSchoolsByType(examType, keyword);
        }
        needReload = false;
    }

}
