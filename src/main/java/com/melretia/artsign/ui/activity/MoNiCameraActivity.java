package com.melretia.artsign.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseActivity;
import com.melretia.artsign.utils.AppUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 模拟训练 · 摄像页面。
 *
 * <p>基于 CameraView 的 VIDEO 模式预览，配合倒计时：时长由 {@code time} 传入，
 * 流程为"点击开始 -> 倒计时 -> 结束返回"。
 *
 * <p>实现要点：
 * <ul>
 *     <li>倒计时由 {@link Timer}+{@link Handler} 驱动，每秒递减 1 并在 UI 层更新；</li>
 *     <li>结束后以 resultCode 101 返回上一页。</li>
 * </ul>
 */
public class MoNiCameraActivity extends BaseActivity {

    // ---------------- UI 绑定（由 ButterKnife 注入） ----------------
    @BindView(R.id.btn_send)       TextView btnEnd;     // 底部主按钮（开始/完成）
    @BindView(R.id.tv_time)        TextView tvTime;     // 倒计时文字
    @BindView(R.id.camera)         CameraView cameraView; // 三方摄像控件

    // ---------------- 业务状态 ----------------
    /**
     * 剩余秒数。
     * <p>初始为 3，onCreate 中会被 Intent 的 "time" 字段覆盖。
     */
    private long remainingTime = 3;

    /**
     * 倒计时是否已启动。
     * <p>第一次点击 btnEnd 会把它置为 true 并开始计时；第二次点击才算“完成”。
     */
    private boolean isStarted = false;

    // ---------------- 倒计时相关 ----------------
    private Timer timer;
    private TimerTask timerTask;

    /**
     * 主线程处理倒计时消息：what=1 刷新剩余时间，其它值结束倒计时并关闭页面。
     */
    @SuppressLint("HandlerLeak")
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The timer task sends 1 while time remains and 0 once it runs out. Any value other
            // than 1 ends the session.
            if (msg.what == 1) {
                // The int cast assumes the remaining seconds fit in an int.
                tvTime.setText(AppUtils.formatMinSec((int) remainingTime));
            } else {
                tvTime.setText(AppUtils.formatMinSec(0));
                stopTimer();
                // A natural timeout and a tap on 完成 both return 101, so the caller cannot tell
                // them apart.
                setResult(101);
                finishActivity();
            }
        }
    };

    /**
     * 在 Activity.onCreate 之前设置无标题、全屏（API 21 及以上）。
     */
    private void requestFullscreen() {
        // Only applied on API 21 and above; older devices keep the title and status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // 隐藏状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * 摄像机初始化：
     * <ul>
     *     <li>gesture.TAP -> AUTO_FOCUS：点击自动对焦；</li>
     *     <li>{@code setMode(VIDEO)}：视频模式；</li>
     *     <li>{@code setPlaySounds(false)}：关闭提示音；</li>
     *     <li>{@code setUseDeviceOrientation(false)}：不使用设备方向；</li>
     *     <li>{@code setLifecycleOwner(this)}：绑定到当前 Activity 生命周期。</li>
     * </ul>
     */
    private void setupCamera() {
        cameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        cameraView.setMode(Mode.VIDEO);
        cameraView.setPlaySounds(false);
        cameraView.setUseDeviceOrientation(false);
        cameraView.setLifecycleOwner(this);
    }

    /**
     * 启动倒计时：
     * <ol>
     *     <li>Timer + TimerTask 每 1 秒执行一次，{@code remainingTime--}；</li>
     *     <li>remainingTime>0 向 timeHandler 发送 what=1 的消息；</li>
     *     <li>remainingTime<=0 发送 what=0 的消息，由主线程更新 UI 并关闭页面。</li>
     * </ol>
     */
    private void startTimer() {
        // A cancelled Timer cannot schedule again. stopTimer nulls it, so a fresh one is created
        // here.
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // This runs on the Timer thread, so it only decrements and posts; all UI work
                    // happens in timeHandler. With time=3, the ticks at 1 s and 2 s send 1 (2 and
                    // 1 left), and the tick at 3 s sends 0 and ends the session.
                    remainingTime--;
                    if (remainingTime > 0) {
                        timeHandler.sendEmptyMessage(1);
                    } else {
                        timeHandler.sendEmptyMessage(0);
                    }
                }
            };
        }
        // The first tick comes after one second, then one every second. Scheduling the same task
        // twice throws IllegalStateException; isStarted keeps this to a single call.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * 停止倒计时并清理 Timer、TimerTask 与待处理消息。
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Dropping queued messages stops a late what=0 from finishing the page a second time.
        timeHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 必须在 super.onCreate() 之前调用，否则 requestFeature 会抛异常
        requestFullscreen();
        super.onCreate(savedInstanceState);

        setAnimalType(Animal_right);
        setContentView(R.layout.activity_moni_camera);
        ButterKnife.bind(this);

        // 从外部传入的时长（秒），默认 10 秒
        remainingTime = this.getIntent().getLongExtra("time", 10);
        // When there is no "time" extra the default of 10 applies. The field's initial 3 is always
        // overwritten here.
        tvTime.setText(AppUtils.formatMinSec((int) remainingTime));

        setupCamera();

        // 底部主按钮点击逻辑：
        // 1. 第一次点击：启动计时 -> 按钮文字变为"完成"；
        // 2. 第二次点击：停止计时 -> 返回 resultCode 101 -> 关闭页面。
        btnEnd.setOnClickListener(v -> {
            // isStarted is never reset, so every tap after the first ends the session.
            if (!isStarted) {
                isStarted = true;
                startTimer();
                btnEnd.setText("完成");
            } else {
                stopTimer();
                this.setResult(101);
                finishActivity();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 释放相机资源
        cameraView.destroy();
        stopTimer();
        // This must come after stopTimer, which calls removeCallbacksAndMessages on the handler.
        timeHandler = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is closed in onPause and reopened in onResume, so it is held only while the
        // page is in the foreground.
        cameraView.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.open();
    }

    /**
     * 相机操作按钮的点击回调。
     */
    @OnClick(R.id.btn_swite)
    public void onViewClicked(View view) {
        cameraView.toggleFacing();
    }

    /**
     * 屏蔽物理返回键。
     */
    @Override
    public void onBackPressed() {

    }
}
