/*
 * Hosts three category tabs, each a child HbXkFragment created from a code in tabCodes, under one
 * shared search box. The arrays tabNames, tabTags, tabCodes and tabKeywords are read by tab
 * position, so they must keep the same length and order. A tab change from TabStripView calls
 * onPosition, which restores that tab's saved keyword and hint, then shows the child fragment or
 * adds it the first time. A SearchActivity result stores the text for the current tab and passes
 * it to that tab's child, and setSchoolFilter controls an All row that opens AllSchoolActivity.
 */
package com.melretia.artsign.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseFragment;
import com.melretia.artsign.ui.activity.AllSchoolActivity;
import com.melretia.artsign.ui.activity.SearchActivity;
import com.melretia.artsign.ui.callback.PositionCallback;
import com.melretia.artsign.ui.view.TabStripView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HbExamFragment extends BaseFragment implements PositionCallback {

    @BindView(R.id.tab_strip)
    TabStripView tabStrip;
    @BindView(R.id.tv_search_name)
    EditText tvSearchName;
    @BindView(R.id.img_close)
    RelativeLayout imgClose;
    @BindView(R.id.tv_all_school)
    TextView tvAllSchool;
    @BindView(R.id.All)
    LinearLayout All;

    private String[] tabNames = {"美术类", "舞蹈类", "其他类"};
    private String[] tabTags = {"ms", "wd", "qt"};
    private String[] tabCodes = {"1", "2", "3"};
    private List<BaseFragment> tabFragments;
    private int currentTab;
    /**
     * One saved search text per tab, so switching tabs brings back each tab's own keyword.
     */
    private String[] tabKeywords = {"", "", ""};
    /**
     * Template for the search hint; for another tab, its first category name is replaced by that
     * tab's name, for example with tabNames[1] at position 1.
     */
    private String searchHint = "请输入美术类院校或专业名称";

    /**
     * All three children are created up front, but only the first is added here; the others are
     * added on their first visit in switchTab.
     */
    private void initTabs() {
        tabFragments = new ArrayList<>();
        for (int i = 0; i < tabNames.length; i++) {
            tabFragments.add(HbXkFragment.newInstance(tabCodes[i], i));
        }
        tabStrip.setData(Arrays.asList(tabNames));
        tabStrip.setTabChangeListener(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.content_layout, tabFragments.get(0), tabTags[0])
                .commit();
    }

    /**
     * Selecting the tab that is already showing does nothing; otherwise the new child is shown or
     * first added, and the previous one is hidden, so each child keeps its state between visits.
     */
    private void switchTab(int lastPosition, int position) {
        if (lastPosition == position) {
            return;
        }
        currentTab = position;
        if (tabFragments.get(position).isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .show(tabFragments.get(position))
                    .hide(tabFragments.get(lastPosition))
                    .commit();
        } else {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.content_layout, tabFragments.get(position), tabTags[position])
                    .hide(tabFragments.get(lastPosition))
                    .commit();
        }
    }

    /**
     * Resets only the current tab's keyword and the box; the child fragment is not reloaded.
     */
    public void clearSearch() {
        tabKeywords[currentTab] = "";
        tvSearchName.getText().clear();
        imgClose.setVisibility(View.GONE);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Checks MainActivity's page index, not this fragment's currentTab.
     */
    public boolean isOnFirstTab() {
        MainActivity activity = (MainActivity) getActivity();
        return activity != null && activity.getCurrentIndex() == 0;
    }

    public void applySearchToTab(String query) {
        // The cast relies on initTabs filling every slot with an HbXkFragment.
        HbXkFragment fragment = (HbXkFragment) tabFragments.get(currentTab);
        if (fragment != null) {
            fragment.reloadWithKeyword(query);
        }
    }

    public void setSchoolFilter(boolean visible, String name) {
        All.setVisibility(visible ? View.VISIBLE : View.GONE);
        tvAllSchool.setText(name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        // 101 matches the request code used for SearchActivity; result 102 carries the text in the
        // "data" extra.
        if (requestCode == 101 && resultCode == 102) {
            String value = data.getStringExtra("data");
            tabKeywords[currentTab] = value;
            tvSearchName.setText(value);
            // Reads back the text just set on the box, so the child receives exactly what is
            // displayed.
            applySearchToTab(tvSearchName.getText().toString());
        }
    }

    @OnClick({R.id.rl_search, R.id.img_close, R.id.All})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.All:
                Intent it = new Intent(getContext(), AllSchoolActivity.class);
                it.putExtra("type", 2);
                it.putExtra("title", tvAllSchool.getText().toString());
                startActivityByVersion(it, animalBottom);
                break;
            case R.id.img_close:
                tvSearchName.setText("");
                // Clears the saved keyword too, so returning to this tab later does not bring the
                // old text back.
                tabKeywords[currentTab] = "";
                applySearchToTab(tvSearchName.getText().toString());
                imgClose.setVisibility(View.GONE);
                break;
            case R.id.rl_search:
                Intent data = new Intent(getContext(), SearchActivity.class);
                data.putExtra("txt", tvSearchName.getText().toString());
                // Both the hint and majorType follow the current tab's name.
                data.putExtra("hint", searchHint.replace("美术类", tabNames[currentTab]));
                data.putExtra("majorType", tabNames[currentTab]);
                startActivityForResultByVersion(data, 101, animalAlpha);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_hb_exam, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Sets the first tab's hint, since onPosition only runs on a tab change.
        tvSearchName.setHint(searchHint);
        initTabs();
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (tvSearchName.getText().toString().isEmpty()) {
            imgClose.setVisibility(View.GONE);
        } else {
            imgClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPosition(int lastPosition, int position) {
        String tabName = tabNames[position];
        String keyword = tabKeywords[position];
        tvSearchName.setText(keyword);
        if (keyword.isEmpty()) {
            imgClose.setVisibility(View.GONE);
        } else {
            imgClose.setVisibility(View.VISIBLE);
        }
        tvSearchName.setHint(searchHint.replace("美术类", tabName));
        switchTab(lastPosition, position);
    }
}
