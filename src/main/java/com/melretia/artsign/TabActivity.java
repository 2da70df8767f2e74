/*
 * Shows a two-tab screen in which each tab hosts an AWebFragment inside the realtabcontent
 * container. onCreate sets the layout, injects the views and builds the tabs. Each tab gets an
 * inflated indicator view, kept in a SparseArray keyed by tab index. Taps on an indicator go to
 * onClick, which switches the tab and then recolors every indicator so only the current one looks
 * selected.
 */
package com.melretia.artsign;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melretia.artsign.ui.AWebFragment;
import com.melretia.artsign.widget.StateLossFragmentTabHost;

public class TabActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These indices double as SparseArray keys, and onSwitchTab reads keys 0 to size minus one, so
     * they must stay contiguous from zero.
     */
    private final int DESCOVERY_INDEX = 0;
    private final int DUBBING_INDEX = 1;

    @InjectView(R.id.realtabcontent)
    FrameLayout mRealtabcontent;
    @InjectView(android.R.id.tabcontent)
    FrameLayout mTabcontent;
    @InjectView(android.R.id.tabs)
    TabWidget mTabs;
    @InjectView(android.R.id.tabhost)
    StateLossFragmentTabHost mTabhost;
    SparseArray<View> mTabIndicators;
    View mDescoveryIcon;
    View mDubbingIcon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        // This must follow setContentView, because injection looks the views up in the layout that
        // was just set.
        ButterKnife.inject(this);

        initTabHost();
    }

    private void initTabHost() {
        /*
         * Setup Tab
         */
        mTabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // setup binds the host to the fragment manager and the realtabcontent container, and it
        // must run before addTab.
        mTabhost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        mDescoveryIcon = getTabTitle("左", DESCOVERY_INDEX);
        mDubbingIcon = getTabTitle("右", DUBBING_INDEX);
        mTabhost.addTab(mTabhost.newTabSpec("descovery").setIndicator(mDescoveryIcon), AWebFragment.class, null);
        mTabhost.addTab(mTabhost.newTabSpec("dubbing").setIndicator(mDubbingIcon), AWebFragment.class, null);
        mTabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String tabId) {
            }
        });
        // Indicators are recolored only by onSwitchTab, so it runs right after tab 0 is selected
        // to mark that indicator.
        mTabhost.setCurrentTab(0);
        onSwitchTab();

        // These listeners route indicator taps through onClick, which both changes the tab and
        // restyles the indicators.
        mDescoveryIcon.setOnClickListener(this);
        mDubbingIcon.setOnClickListener(this);
    }

    public View getTabTitle(String title, int tabId) {
        if (mTabIndicators == null) {
            mTabIndicators = new SparseArray<>();
        }
        // The view is inflated without a parent and is attached later, when it is passed to
        // setIndicator.
        View view = LayoutInflater.from(this).inflate(R.layout.home_tab_item, null);
        ((TextView) view.findViewById(R.id.tab_title)).setText(title);
        mTabIndicators.put(tabId, view);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == mDubbingIcon) {
            mTabhost.setCurrentTab(DUBBING_INDEX);
        } else if (v == mDescoveryIcon) {
            mTabhost.setCurrentTab(DESCOVERY_INDEX);
        }
        onSwitchTab();
    }

    private void onSwitchTab() {
        if (mTabIndicators != null) {
            // Example: with tab 1 current, key 0 gets selected false and the unselected color,
            // while key 1 gets selected true and the highlight color.
            int index = mTabhost.getCurrentTab();
            for (int i = 0; i < mTabIndicators.size(); i++) {
                if (index == i) {
                    mTabIndicators.get(i).setSelected(true);
                    ((TextView) mTabIndicators.get(i).findViewById(R.id.tab_title)).setTextColor(Color.parseColor("#0EA3F9"));
                } else {
                    mTabIndicators.get(i).setSelected(false);
                    ((TextView) mTabIndicators.get(i).findViewById(R.id.tab_title)).setTextColor(Color.parseColor("#999999"));
                }

            }

        }
    }
}
