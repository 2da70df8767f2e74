/*
 * Records one timed video in a full-screen camera view. The first tap on the end button raises the
 * volume and plays an intro clip. Each later call of runCountdown, registered as the clip
 * completion callback, advances a 3-2-1 countdown. The fifth call starts recording with a time
 * limit and a one-second Timer whose ticks update the on-screen time through the handler. A later
 * tap asks for confirmation and then stops the timer and video. onVideoTaken returns the file name
 * with result code 102.
 */
package com.melretia.artsign.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.controls.VideoCodec;
import com.otaliastudios.cameraview.VideoResult;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseActivity;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.melretia.artsign.utils.AppUtils;
import com.melretia.artsign.utils.AudioPlayer;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

public class ChinaRecordActivity extends BaseActivity {

    @BindView(R.id.camera)
    CameraView cameraView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.btn_end)
    ImageView btnEnd;
    @BindView(R.id.tv_camera_type)
    TextView tvCameraType;
    @BindView(R.id.img_camera_front)
    ImageView imgCameraFront;
    @BindView(R.id.tv_timer)
    TextView tvTimer;

    private EnrollDialog enrollDialog;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * A file name only; it is resolved under getFilesDir() when recording starts, and the result
     * carries this name.
     */
    private String videoPath;//录制视频的文件名
    /**
     * Overwritten from the "time" extra (default 10). It is decremented on the Timer thread and
     * shown on the main thread via the handler.
     */
    private int remainingSeconds = 180;
    /**
     * Decides whether the end button starts the sequence (false) or asks to stop (true).
     */
    private boolean finishRequested = false;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    tvTime.setText(AppUtils.formatHms(0));
                    break;
                case 1:
                    tvTime.setText(AppUtils.formatHms(remainingSeconds));
                    break;
            }
        }
    };

    private void initCamera() {
        cameraView.setMode(Mode.VIDEO);
        //关闭拍照的声音
        cameraView.setPlaySounds(false);
        //关闭触摸的声音
        cameraView.setSoundEffectsEnabled(false);
        //不使用设备方向
        cameraView.setUseDeviceOrientation(false);
        cameraView.setLifecycleOwner(this);
        /**
         * 设置视频录制监听
         */
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                Intent intent = new Intent(ChinaRecordActivity.this, ChinaUploadActivity.class);
                intent.putExtra("path", videoPath);
                // The intent is only a result carrier; it is not started. The caller receives 102
                // plus the "path" name.
                ChinaRecordActivity.this.setResult(102, intent);
                finish();
            }
        });
    }

    private void setupWindow() {
        // requestWindowFeature must come before content is set, which is why onCreate calls this
        // before setContentView.
        if (Build.VERSION.SDK_INT >= 21) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void initViews() {
        //录制时长
        remainingSeconds = getIntent().getIntExtra("time", 10);
        //要保存的文件名
        videoPath = getIntent().getStringExtra("videoNamePrefix") + System.currentTimeMillis() + ".mp4";
        tvTime.setText(AppUtils.formatHms(remainingSeconds));
        this.initCamera();
        btnEnd.setOnClickListener(v -> {
            if (!finishRequested) {
                //开始录制
                finishRequested = true;
                imgCameraFront.setVisibility(View.GONE);
                btnEnd.setBackgroundResource(R.drawable.ic_finish_record);
                tvCameraType.setText("完成");
                // Stays disabled until the countdown starts recording, so stopping before
                // recording begins is impossible.
                btnEnd.setEnabled(false);
                startRecording();
            } else {
                // The dialog is built once and reused on later taps.
                if (enrollDialog == null) {
                    enrollDialog = new EnrollDialog(this);
                    enrollDialog.setTxt("提示", "确定录制完毕，结束此次录制吗？", "取消", "确定");
                    enrollDialog.setRightListener(isSure -> {
                        if (!isSure) {
                            stopRecording();
                        }
                    });
                }
                enrollDialog.show();
            }
        });
    }

    /**
     * Never reset, so the countdown sequence runs once per activity instance.
     */
    private int countdownStep = 0;

    private void runCountdown() {
        // handler is nulled in onDestroy, so a late callback after destruction stops here.
        if (handler == null) {
            return;
        }
        countdownStep++;
        // Step 1 shows "3" at once; steps 2 to 4 each change the display one second after their
        // call.
        if (countdownStep == 1) {
            AudioPlayer.getInstance().play("china2.mp3");
            tvTimer.setVisibility(View.VISIBLE);
            tvTimer.setText("3");
        } else if (countdownStep == 2) {
            handler.postDelayed(() -> {
                tvTimer.setText("2");
                AudioPlayer.getInstance().play("china3.mp3");
            }, 1000);
        } else if (countdownStep == 3) {
            handler.postDelayed(() -> {
                tvTimer.setText("1");
                AudioPlayer.getInstance().play("china4.mp3");
            }, 1000);
        } else if (countdownStep == 4) {
            handler.postDelayed(() -> {
                tvTimer.setVisibility(View.GONE);
                AudioPlayer.getInstance().play("china5.mp3");
            }, 1000);
        } else if (countdownStep == 5) {
            //开始录制
            cameraView.setVideoCodec(VideoCodec.H_264);
            // The limit is in milliseconds, e.g. 180 seconds gives 180000.
            cameraView.takeVideo(new File(getFilesDir(), videoPath), remainingSeconds * 1000);
            startTimer();
            btnEnd.setEnabled(true);
        }
    }

    private void setMaxVolume() {
        //拍摄时声音设置为最大
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // FLAG_SHOW_UI displays the system volume panel while the music stream is set to its
        // maximum.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, AudioManager.
                FLAG_SHOW_UI);
    }

    private void startRecording() {
        setMaxVolume();
        AudioPlayer.getInstance().play("china1.mp3");
        // Registered right after the intro clip starts, so the clip's completion leads to
        // countdown step 1.
        AudioPlayer.getInstance().setOnCompleteListener(this::runCountdown);
    }

    /**
     * 开启计时器
     */
    private void startTimer() {
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // Example: 3 becomes 2 and sends 1; 1 becomes 0 and sends 0, which shows zero.
                    remainingSeconds--;
                    if (remainingSeconds > 0) {
                        handler.sendEmptyMessage(1);
                    } else {
                        handler.sendEmptyMessage(0);
                    }
                }
            };
        }
        // First tick after one second, then every second; stopTimer nulls both objects so a later
        // start builds fresh ones.
        timer.schedule(timerTask, 1000, 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Also drops the pending countdown posts and time updates.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 结束录制
     */
    private void stopRecording() {
        // If stopping throws, the activity returns 102 with no data instead of waiting for
        // onVideoTaken.
        try {
            stopTimer();
            cameraView.stopVideo();
        } catch (Exception e) {
            setResult(102);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setupWindow();
        super.onCreate(savedInstanceState);
        setAnimalType(Animal_alpha);
        setContentView(R.layout.activity_china_record);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraView.destroy();
        // Must run before handler is nulled, because stopTimer calls
        // handler.removeCallbacksAndMessages.
        stopTimer();
        handler = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraView.open();
    }

    @OnClick(R.id.img_camera_front)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_camera_front://翻转按钮
                // The camera facing cannot switch while a video is being recorded.
                if (cameraView.isTakingVideo()) {
                    return;
                }
                cameraView.toggleFacing();
                break;
        }
    }


    /**
     * Empty body, so the back key cannot leave the recording screen.
     */
    @Override
    public void onBackPressed() {
    }
}
