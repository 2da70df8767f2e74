/*
 * Injects the camera view, the time label and the main button into MoNiCameraActivity, and routes
 * clicks on btn_swite to its onViewClicked. The clickable view is kept in a field so that unbind
 * can remove its listener as well as null the injected fields. unbind may run only once.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.otaliastudios.cameraview.CameraView;
import com.melretia.artsign.R;

/**
 * “模拟训练 · 摄像”页面的视图绑定类（ButterKnife 生成产物）。
 *
 * <p>绑定摄像控件、倒计时文字、主按钮，并为相机操作按钮绑定
 * {@link MoNiCameraActivity#onViewClicked(View)}。
 */
public class MoNiCameraActivity_ViewBinding implements Unbinder {

    /** 目标 Activity */
    private MoNiCameraActivity target;

    /** 相机操作按钮的视图引用，用于 unbind 时清空监听 */
    private View clickableView;

    /**
     * 构造方法：接收目标 Activity 和根视图，注入控件并绑定点击事件。
     */
    @UiThread
    public MoNiCameraActivity_ViewBinding(MoNiCameraActivity target, View view) {
        // Stored for unbind; its null value afterwards marks the binding as cleared.
        this.target = target;

        // ==================== 控件注入 ====================
        // 摄像组件
        target.cameraView = Utils.findRequiredViewAsType(
                view, R.id.camera, "field 'cameraView'", CameraView.class);
        // 倒计时文字
        target.tvTime = Utils.findRequiredViewAsType(
                view, R.id.tv_time, "field 'tvTime'", TextView.class);
        // 底部主按钮
        target.btnEnd = Utils.findRequiredViewAsType(
                view, R.id.btn_send, "field 'btnEnd'", TextView.class);

        // 绑定相机操作按钮的点击事件
        clickableView = Utils.findRequiredView(view, R.id.btn_swite, "method 'onViewClicked'");
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive before the previous one
        // has been handled, so a quick double tap calls onViewClicked once.
        clickableView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        // Uses the constructor parameter, not the field, so the listener keeps a
                        // reference to the activity until unbind removes it.
                        target.onViewClicked(v);
                    }
                });
    }

    /**
     * 解绑：释放对视图的引用并清空点击监听；重复解绑会抛出异常。
     */
    @CallSuper
    @Override
    public void unbind() {
        MoNiCameraActivity target = this.target;
        // A repeated unbind throws here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraView = null;
        target.tvTime = null;
        target.btnEnd = null;

        // Removing the listener drops the anonymous class that holds the activity. Without this,
        // the button would keep the activity reachable after unbind.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
