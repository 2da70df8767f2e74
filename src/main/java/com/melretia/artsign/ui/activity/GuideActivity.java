/*
 * Shows a four-page image guide with one indicator dot per page. Swiping moves the enabled dot. On
 * the last page the dots are hidden and a button is shown, which clears the "FIRSTIN" flag and
 * moves on to SelectProvinceActivity. If the activity is brought to the front of an existing task,
 * it finishes at once instead.
 */
package com.melretia.artsign.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseActivity;
import com.melretia.artsign.ui.adapter.GuideAdapter;
import com.melretia.artsign.utils.PrefHelper;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.btn)
    Button btn;
    private GuideAdapter adapter;
    @BindView(R.id.point_container)
    LinearLayout pointContainer;
    /**
     * Index of the page whose dot is enabled; onPageSelected uses it to disable the old dot.
     */
    private int currentPosition;

    /**
     * The length of this array sets both the page count and the dot count.
     */
    private int[] pageImageIds = {
            R.drawable.guide_page_1,
            R.drawable.guide_page_2,
            R.drawable.guide_page_3,
            R.drawable.guide_page_4
    };

    @OnClick(R.id.btn)
    public void onViewClicked() {
        // Clearing the flag records that the guide has been passed; finish removes it from the
        // back stack.
        PrefHelper.setSplashFlag("FIRSTIN", false);
        startActivity(new Intent(this, SelectProvinceActivity.class));
        overridePendingTransition(R.anim.alpha_in, R.anim.activity_hold);
        finish();
    }

    // 在setContentView之前请求全屏
    private void requestFullscreen() {
        // requestWindowFeature must be called before any content is set, which is why onCreate
        // calls this first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void initIndicators() {
        for (int i = 0; i < pageImageIds.length; i++) {
            ImageView iv = new ImageView(this);
            iv.setBackgroundResource(R.drawable.guide_indicator);
            // Only the first dot starts enabled, matching the pager's initial page 0.
            if (i == 0) {
                currentPosition = 0;
                iv.setEnabled(true);
            } else {
                iv.setEnabled(false);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin is set in raw pixels, not dp.
            params.leftMargin = 15;
            pointContainer.addView(iv, params);
        }
    }

    private void initViewPager() {
        adapter = new GuideAdapter(this, pageImageIds);
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The new dot is enabled before the previous one is disabled. Example: from page 2
                // to 3, dot 3 turns on, dot 2 turns off and currentPosition becomes 3.
                pointContainer.getChildAt(i).setEnabled(true);
                pointContainer.getChildAt(currentPosition).setEnabled(false);
                currentPosition = i;

                // Index 3 is the last of the four pages, so the button replaces the dots only
                // there.
                if (i == 3) {
                    btn.setVisibility(View.VISIBLE);
                    pointContainer.setVisibility(View.GONE);
                } else {
                    btn.setVisibility(View.GONE);
                    pointContainer.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestFullscreen();
        super.onCreate(savedInstanceState);
        // A relaunch that only brings an existing task forward closes this copy before any layout
        // work.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initIndicators();
        initViewPager();
    }
}
