/*
 * Non-cancelable progress dialog showing a circular bar and a percent label for a video upload.
 * The two-argument constructor sets the content, widens the window and then finds the views. After
 * that, setProgress keeps the bar, the label and the stored value in step.
 */
package com.melretia.artsign.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.AppUtils;

public class UploadVideoDialog extends Dialog {

    private CircleProgressBar mProgressBar;
    /**
     * Last value passed to setProgress and returned by getProgress; not clamped.
     */
    private int  currentProgress = 0;
    private TextView tvProgress;

    public UploadVideoDialog(@NonNull Context context) {
        this(context, R.style.ProgressDialog);
    }

    private void initView() {
        mProgressBar = findViewById(R.id.progress_bar);
        tvProgress = findViewById(R.id.tvProgress);
        // 设置弹窗进度条
        mProgressBar.setProgress(0);
        // A max of 100 makes the progress value read directly as a percent, matching the label.
        mProgressBar.setMax(100);
        // 设置弹窗进度的文本
        tvProgress.setText("0%");
    }

    public int getProgress() {
        return currentProgress;
    }

    public void setProgress(int progress) {
        currentProgress = progress;
        // For example, progress 42 shows 42% and fills 42 of 100 on the bar.
        tvProgress.setText(progress + "%");
        mProgressBar.setProgress(progress);
    }


    public UploadVideoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // 拿到Dialog的Window, 修改Window的属性
        setContentView(R.layout.dialog_video_progress);

        setCancelable(false);
        Window window = getWindow();

        // 获取Window的LayoutParams
        WindowManager.LayoutParams attributes = window.getAttributes();


        // Window width is 75.6% of the screen width; for example, 1080px gives 816px after
        // truncation.
        attributes.width = (int) (AppUtils.getScreenSize(context).x * 0.756);

        // 一定要重新设置, 才能生效
        window.setAttributes(attributes);
        // Must come after setContentView, since the views are looked up in the dialog's content.
        initView();
    }
}
