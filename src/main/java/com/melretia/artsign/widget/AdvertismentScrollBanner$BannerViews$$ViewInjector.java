/*
 * Binds the banner's auto-scrolling pager and its circle indicator from the inflated banner layout
 * into a BannerViews holder, and nulls both on reset. The holder is a separate object, so the
 * banner class itself has no injected fields.
 */
package com.melretia.artsign.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;
import com.melretia.artsign.R;
import com.melretia.artsign.widget.AutoScrollViewPager.AutoScrollViewPager;

public class AdvertismentScrollBanner$BannerViews$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AdvertismentScrollBanner.BannerViews target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView fails, and the error message uses the quoted
    // field name.
    view = finder.findRequiredView(source, R.id.ad_banner_viewpager, "field 'bannerViewPager'");
    target.bannerViewPager = (AutoScrollViewPager) view;
    view = finder.findRequiredView(source, R.id.ad_banner_vpindicator, "field 'home_banner_vpindicator'");
    target.home_banner_vpindicator = (CirclePageIndicator) view;
  }

  public static void reset(AdvertismentScrollBanner.BannerViews target) {
    target.bannerViewPager = null;
    target.home_banner_vpindicator = null;
  }
}
