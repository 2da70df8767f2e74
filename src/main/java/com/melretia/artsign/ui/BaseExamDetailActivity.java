/*
 * Base for detail screens that hold back their enter transition until an image has loaded, and
 * that tie the toolbar's look to a collapsing app bar. onCreate postpones the enter transition on
 * API 23 and above, and loadImage resumes it whether the image loads or fails.
 * setupSharedElementTransition either registers for the end of the shared element enter transition
 * or calls onEnterTransitionEnd at once. setupToolbar sizes the toolbar, wires a back button and a
 * right button that opens KeFuActivity, and switches toolbar state and status bar style as the app
 * bar scrolls.
 */
package com.melretia.artsign.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.transition.Transition;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.melretia.artsign.ui.activity.KeFuActivity;
import com.melretia.artsign.ui.callback.TransitionListener;
import com.melretia.artsign.ui.view.CommonToolbarView;
import com.melretia.artsign.utils.SignUtils;
import com.melretia.artsign.utils.glide.ImageLoader;

public abstract class BaseExamDetailActivity extends BaseStatusActivity {

    /**
     * Set by setupSharedElementTransition. The listener removes itself from the shared element
     * transition after its first end event, so onEnterTransitionEnd runs once per registration.
     */
    private TransitionListener transitionListener;

    protected abstract void onEnterTransitionEnd();

    protected void setupToolbar(AppBarLayout appBarLayout, Toolbar toolbar, CommonToolbarView toolbarView) {
        // The toolbar's height is set to the height that the CommonToolbarView reports.
        ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
        layoutParams.height = toolbarView.getMyHeight();
        toolbar.setLayoutParams(layoutParams);

        toolbarView.setOnItemClickListener(new CommonToolbarView.ClickListener() {
            @Override
            public void leftClick() {
                onBackPressed();
            }

            @Override
            public void rightClick() {
                // Opens KeFuActivity with the extra flag set to "school", sliding in from the
                // bottom.
                Intent intent = new Intent(BaseExamDetailActivity.this, KeFuActivity.class);
                intent.putExtra("flag", "school");
                startActivityByVersion(intent, Animal_bottom);
            }
        });

        // verticalOffset is 0 when fully expanded and minus the total scroll range when fully
        // collapsed. With a range of 300, an offset of -300 counts as collapsed and -120 as the
        // middle state.
        appBarLayout.addOnOffsetChangedListener((appBarLayout1, verticalOffset) -> {
            if (verticalOffset == 0) {
                toolbarView.setAppbarExpand();
                // Only the expanded and collapsed states change the status bar mode; the middle
                // state leaves it as it was.
                setImmersiveStatusBar(false);
            } else {
                if (Math.abs(verticalOffset) == appBarLayout1.getTotalScrollRange()) {
                    //折叠状态
                    toolbarView.setAppbarClose();
                    setImmersiveStatusBar(true);
                } else {
                    //内部状态
                    toolbarView.setAppbarMiddle();
                }
            }
        });
    }

    protected void setupSharedElementTransition(boolean mShared) {
        // When SignUtils.isAreaTwo is true, no transition listener is set and the callback runs at
        // once.
        if (!SignUtils.isAreaTwo()) {
            // With mShared true, or below API 23, no listener is added and the else branch calls
            // onEnterTransitionEnd directly.
            if (isSDKInt21() && !mShared) { //开启共享元素转场动画
                if (isSDKInt21()) {
                    transitionListener = new TransitionListener() {
                        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void onTransitionEnd(Transition transition) {
                            onEnterTransitionEnd();
                            // Removing itself keeps a later run of the same transition from
                            // calling onEnterTransitionEnd again.
                            getWindow().getSharedElementEnterTransition().removeListener(this);
                        }
                    };
                    // The same Fade serves for both enter and exit, and it excludes the status and
                    // navigation bar backgrounds so those bars do not fade with the content.
                    Fade exitFade = new Fade();
                    exitFade.excludeTarget(android.R.id.statusBarBackground, true);
                    exitFade.excludeTarget(android.R.id.navigationBarBackground, true);
                    getWindow().setExitTransition(exitFade);
                    getWindow().setEnterTransition(exitFade);
                    // From here on, onEnterTransitionEnd waits until the shared element enter
                    // transition finishes.
                    getWindow().getSharedElementEnterTransition().addListener(transitionListener);
                }

            } else {
                onEnterTransitionEnd();
            }
        } else {
            onEnterTransitionEnd();
        }
    }

    protected void loadImage(String imgUrl, ImageView imageView) {
        // Both success and failure restart the postponed transition, so the screen still appears
        // when the image fails.
        ImageLoader.getInstance().load(this, imgUrl, imageView, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onResourceReady() {
                if (isSDKInt21()) supportStartPostponedEnterTransition();
            }

            @Override
            public void onLoadFailed(Object result) {
                if (isSDKInt21()) supportStartPostponedEnterTransition();
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isSDKInt21()) {
            // loadImage is what resumes the transition postponed here, through
            // supportStartPostponedEnterTransition.
            postponeEnterTransition();//延迟过渡动画
        }
    }
}
