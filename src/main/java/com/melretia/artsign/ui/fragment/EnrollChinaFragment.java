/*
 * Shows a refreshable list of schools, article links and a "see more" entry, acting as the view
 * for a school list presenter. The presenter is created and attached in onViewCreated. It reports
 * back through showXkSchools with data or showXkSchoolCode with a status code. Both callbacks end
 * the refresh and hide the host activity's loading indicator. Pull-to-refresh and the empty view's
 * retry button both call reloadData. Item clicks open a web page, the all-schools screen or a
 * school detail screen with a shared image transition.
 */
package com.melretia.artsign.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.presenter.school.SchoolListPresenter;
import com.melretia.artsign.presenter.view.XkSchoolListView;
import com.melretia.artsign.ui.BaseFragment;
import com.melretia.artsign.ui.activity.AllSchoolActivity;
import com.melretia.artsign.ui.activity.OtherWebView;
import com.melretia.artsign.ui.activity.SchoolDetailActivity;
import com.melretia.artsign.ui.adapter.EnrollChinaEnrollAdapter;
import com.melretia.artsign.ui.view.MySwipeRefreshView;
import com.melretia.artsign.ui.view.TransitionHelper;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.SignUtils;

import java.util.ArrayList;
import java.util.List;

public class EnrollChinaFragment extends BaseFragment implements XkSchoolListView, BaseQuickAdapter.OnItemClickListener {

    private RecyclerView recyclerView;
    private EnrollChinaEnrollAdapter adapter;
    private SchoolListPresenter presenter;
    private View rootView;
    private MySwipeRefreshView refreshLayout;

    public EnrollChinaFragment() {
        // Required empty public constructor
    }

    @Override
    public void showXkSchoolsError(boolean success, String msg) {
    }

    @Override
    public void showXkSchoolCode(int code) {
        refreshLayout.finishRefresh();
        // The code picks the empty view. TYPE_THREE shows a "no data" message with no retry.
        // TYPE_TWO and TYPE_ONE show their own empty views, start the loading indicator and wire
        // the base-class emptyView button to reload.
        if (code == SignUtils.TYPE_THREE) {
            adapter.setEmptyView(showEmptyView(SignUtils.TYPE_THREE, getString(R.string.no_data)));
        } else if (code == SignUtils.TYPE_TWO) {
            adapter.setEmptyView(showEmptyView(SignUtils.TYPE_TWO, ""));
            showLoading();
            emptyView.setOnBtnClickListener(this::reloadData);
        } else if (code == SignUtils.TYPE_ONE) {
            adapter.setEmptyView(showEmptyView(SignUtils.TYPE_ONE, ""));
            showLoading();
            emptyView.setOnBtnClickListener(this::reloadData);
        }
        // getActivity can be null once the fragment is detached, so the loading indicator is
        // hidden only when a host is present.
        MainActivity mainActivity1 = (MainActivity) getActivity();
        if (mainActivity1 != null)
            mainActivity1.hideLoading();
    }

    public void reloadData() {
        presenter.loadSchoolList();
    }

    @Override
    public void showXkSchools(List<XKEntry.SchoolsBean> bean) {
        refreshLayout.finishRefresh();
        // setNewData replaces the list with the presenter's result, and the adapter is then told
        // to redraw all rows.
        adapter.setNewData(bean);
        adapter.notifyDataSetChanged();
        MainActivity mainActivity1 = (MainActivity) getActivity();
        if (mainActivity1 != null)
            mainActivity1.hideLoading();

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_enroll, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Detaches the view from the presenter before the fragment is destroyed. The presenter is
        // created in onViewCreated, so this assumes that method has run.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Ignores taps that come too soon after the previous one, so one screen is not opened
        // twice.
        if (AppUtils.isFastClick())
            return;
        // Row kinds are told apart in order. First is an ad-type item (article). Next is an item
        // with a null school id, which acts as "see more". Everything else is treated as a school.
        if (this.adapter.getData().get(position).getItemType() == XKEntry.Type_AD) {//文章
            String link = this.adapter.getData().get(position).getLinkUrl();
            // A null or empty link makes the tap do nothing.
            if (link != null && !link.isEmpty()) {
                Intent intent1 = new Intent(activity, OtherWebView.class);
                intent1.putExtra("url", link);
                startActivity(intent1);
                MainActivity mainActivity1 = (MainActivity) getActivity();
                if (mainActivity1 != null)
                    mainActivity1
                            .overridePendingTransition(
                                    R.anim.option_start_in,
                                    R.anim.option_start_exit);
            }
        } else if (this.adapter.getData().get(position).getSchoolId() == null) {//查看更多
            startActivityByVersion(new Intent(activity, AllSchoolActivity.class), animalBottom);
        } else {//学校
            Intent intent = new Intent(activity, SchoolDetailActivity.class);
            // timeTitle is derived from the school's enrolment end date by AppUtils.isRecentDay.
            intent.putExtra("timeTitle", AppUtils.isRecentDay(this.adapter.getData().get(position).getEnrollDateEnd()));
            intent.putExtra("SchoolId", "" + this.adapter.getData().get(position).getSchoolId());
            // Concatenating with "" passes the id and picture URL as strings; a null picture URL
            // becomes the text "null".
            intent.putExtra("urlPath", "" + this.adapter.getData().get(position).getPicUrl());
            // On the newer SDK path, the row's image is shared under the transition name "school".
            // Otherwise the detail screen opens with the base class's right-side animation.
            if (isSDKInt21()) {
                ImageView imageView = view.findViewById(R.id.img_test);
                @SuppressWarnings("unchecked") Pair<View, String>[] participants = TransitionHelper.createSafeTransitionParticipants(activity, false,
                        new Pair<>(imageView, "school"));
                startActivity(intent,
                        ActivityOptionsCompat.makeSceneTransitionAnimation(activity, participants).toBundle());
            } else {
                startActivityByVersion(intent, animalRight);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views come from rootView, which onCreateView inflated.
        recyclerView = rootView.findViewById(R.id.rv_enroll);
        refreshLayout = rootView.findViewById(R.id.refreshlayout_xk);
        presenter = new SchoolListPresenter();
        presenter.setView(this);
        adapter = new EnrollChinaEnrollAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Pull-to-refresh asks the presenter to load the school list again.
        refreshLayout.setOnRefreshListener(refreshLayout -> reloadData());
    }
}
