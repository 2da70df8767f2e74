/*
 * Supplies a pager with one full-size image page per drawable id in the given array. Each page is
 * a new ImageView built in instantiateItem. That view is also the key the pager later passes to
 * isViewFromObject and destroyItem.
 */
package com.melretia.artsign.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

/**
 * 这是guidepage 的adapter ，引用图片，放进viewgroup 里面
 */
public class GuideAdapter extends PagerAdapter {

    private int[] pageImages;
    private Context context;

    public GuideAdapter(Context context, int[] pageImages) {
        this.pageImages = pageImages;
        this.context = context;
    }

    @Override
    public int getCount() {
        return pageImages.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        imageView.setBackgroundResource(pageImages[position]);
        // The adapter must add the page to the container itself, and it removes the page again in
        // destroyItem.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // An identity check is enough because instantiateItem returned the view itself as the key.
        return view == o;
    }
}
