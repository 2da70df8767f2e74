/*
 * Supplies a pull-down header for SmartRefreshLayout that inflates a single image and plays a
 * frame animation on it. The layout calls onStateChanged as the pull progresses. Entering
 * PullDownToRefresh loads and starts the animation, and onFinish stops it when refreshing ends.
 * The header translates with the content, refuses horizontal drags, and ignores theme colors and
 * movement callbacks.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.melretia.artsign.R;

public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {
	private ImageView mImage;
	/**
	 * Set only in onStateChanged, so it stays null until the first pull; onFinish checks for that.
	 */
	private AnimationDrawable refreshingAnim;

	public CustomRefreshHeader(Context context) {
		this(context, null);
	}

	public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CustomRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		View view = View.inflate(context, R.layout.view_header_refresh, this);
		mImage = view.findViewById(R.id.iv_refresh);
	}

	@NonNull
	@Override
	public View getView() {
		return this;
	}

	@Override
	public SpinnerStyle getSpinnerStyle() {
		return SpinnerStyle.Translate;
	}

	@Override
	public void setPrimaryColors(int... colors) {
	}

	@Override
	public void onInitialized(RefreshKernel kernel, int headerHeight, int extendHeight) {
	}

	@Override
	public void onMoving(boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
	}

	@Override
	public void onReleased(@NonNull RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
	}

	@Override
	public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
	}

	@Override
	public int onFinish(RefreshLayout layout, boolean success) {
		// Stops the animation only if one was started and is still running.
		if (null != refreshingAnim && refreshingAnim.isRunning()) {
			refreshingAnim.stop();
		}
		return 0;
	}

	@Override
	public boolean isSupportHorizontalDrag() {
		return false;
	}

	/**
	 * 监听上下刷新状态
	 */
	@Override
	public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
		switch (newState) {
			case PullDownToRefresh:
				// 进入刷新时开启动画
				mImage.setImageResource(R.drawable.refresh);
				// The drawable set just above must be an animation list, otherwise this cast
				// fails; each pull reloads it and starts it again.
				refreshingAnim = (AnimationDrawable) mImage.getDrawable();
				refreshingAnim.start();
				break;
		}
	}

	@Override
	public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
	}
}
