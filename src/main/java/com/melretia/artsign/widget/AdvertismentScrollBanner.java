/*
 * Builds an advertising banner. It inflates the banner layout, sizes the pager to a
 * width-to-height ratio and adds it to a supplied LinearLayout. updateBanner then fills a fresh
 * adapter with strings, links the indicator and starts auto scrolling. Touch helpers let a host
 * test whether an event falls on the banner and pass it on.
 */
package com.melretia.artsign.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.viewpagerindicator.CirclePageIndicator;
import com.melretia.artsign.R;
import com.melretia.artsign.utils.DisplayAdapter;
import com.melretia.artsign.widget.AutoScrollViewPager.AutoScrollViewPager;

import java.util.List;

public class AdvertismentScrollBanner {

    /**
     * The interval handed to the pager's auto scroll on every updateBanner call.
     */
    public static final int AUTO_INTERVAL = 4000;
    BannerViews mBannerViews = new BannerViews();
    EventListener eventListener;
    AdViewPagerAdapter bannerViewAdapter;
    View bannerViewRoot;
    private Context context;

    /**
     * The context must be an Activity, or the cast fails. Pager height is (screen width − 16 dp) ×
     * height / width. For example, with a 1080 px screen, 16 dp as 48 px and a 2:1 ratio, that is
     * 1032 × 1 / 2 = 516 px. Multiplying before the integer division keeps precision, and a width
     * of 0 throws.
     */
    public AdvertismentScrollBanner(Context context, LinearLayout banner_place, int width, int height) {
        this.context = context;
        bannerViewRoot = ((Activity) context).getLayoutInflater().inflate(R.layout.ad_banner, null);
        // Injection targets the BannerViews holder, which owns the annotated fields.
        ButterKnife.inject(mBannerViews, bannerViewRoot);

        //TODO::如果布局是adapter中的就不能用ContentView的WidthPixels
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (DisplayAdapter.getWidthPixels() - DisplayAdapter.dip2px(16.0F)) * height / width);
        mBannerViews.bannerViewPager.setLayoutParams(lp);
        mBannerViews.bannerViewPager.requestLayout();
        banner_place.addView(bannerViewRoot);
    }

    /**
     * Each call replaces the previous adapter with a new one holding a copy of the list's entries.
     * Old pages are removed before the adapter is set. The indicator is then styled: red fill,
     * grey pages and a stroke of 0 (transparent). Snap makes it jump per page instead of tracking
     * the drag.
     */
    public void updateBanner(List<String> activitys) {
        if (bannerViewRoot != null) {
            bannerViewRoot.setVisibility(View.VISIBLE);
            bannerViewAdapter = new AdViewPagerAdapter();
            bannerViewAdapter.activitys.addAll(activitys);
            mBannerViews.bannerViewPager.removeAllViews();
            mBannerViews.bannerViewPager.setAdapter(bannerViewAdapter);
            mBannerViews.bannerViewPager.setInterval(AUTO_INTERVAL);
            mBannerViews.home_banner_vpindicator.setViewPager(mBannerViews.bannerViewPager);
            mBannerViews.home_banner_vpindicator.setFillColor(Color.parseColor("#ff0300"));
            mBannerViews.home_banner_vpindicator.setPageColor(Color.parseColor("#cccccc"));
            mBannerViews.home_banner_vpindicator.setStrokeColor(0);
            mBannerViews.home_banner_vpindicator.setSnap(true);
            mBannerViews.bannerViewPager.startAutoScroll();
        }
    }


    /**
     * Tests only the vertical position, in screen coordinates, inclusive at both edges. For
     * example, a pager at top 300 with height 516 accepts raw y from 300 to 816.
     */
    public boolean isInBannerArea(MotionEvent ev) {
        int[] location = new int[2];
        mBannerViews.bannerViewPager.getLocationOnScreen(location);
        int yStart = location[1];
        int yEnd = location[1] + mBannerViews.bannerViewPager.getHeight();
        // Guards against a negative height, which would otherwise give an inverted range.
        if (yEnd < yStart) {
            return false;
        }
        if (ev.getRawY() <= yEnd && ev.getRawY() >= yStart) {
            return true;
        } else {
            return false;
        }
    }

    public void setEventListener(EventListener listener) {
        this.eventListener = listener;
    }

    public void startAutoScroll() {
        mBannerViews.bannerViewPager.startAutoScroll();
    }

    public void stopAutoScroll() {
        mBannerViews.bannerViewPager.stopAutoScroll();
    }

    /**
     * Lets the parent intercept touches again, then feeds the event straight to the pager so it
     * still scrolls.
     */
    public void onTouchEvent(final MotionEvent e) {
        //允许父布局拦截触摸事件
        mBannerViews.bannerViewPager.getParent().requestDisallowInterceptTouchEvent(false);
        //在banner中，使得banner可以滑动
        mBannerViews.bannerViewPager.onTouchEvent(e);
    }

    interface EventListener {
        void onClickBannerItem();
    }

    class BannerViews {
        @InjectView(R.id.ad_banner_viewpager)
        AutoScrollViewPager bannerViewPager;
        @InjectView(R.id.ad_banner_vpindicator)
        CirclePageIndicator home_banner_vpindicator;

    }

}
