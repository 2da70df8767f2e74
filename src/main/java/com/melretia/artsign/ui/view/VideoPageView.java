/*
 * Card that shows a video's thumbnail with a play button and a select toggle; it stays hidden
 * until a video path is given. setImgBg stores the path, shows the view and pulls a frame on a
 * background thread. The frame comes back through mHandler and is drawn on the thread that created
 * the view. The start and select listeners both rely on the stored path, and the selection state
 * lives in isSelect together with the toggle icon.
 */
package com.melretia.artsign.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.StringUtils;

public class VideoPageView extends LinearLayout {
    private boolean isSelect = false;
    private ImageView imgBg, imgSelect;
    private RelativeLayout btnPlay;
    /**
     * Set only when a frame was decoded; stays null while loading or when decoding fails.
     */
    private Bitmap bitmapBg;//视频截图
    private String videoPath;

    public Bitmap getBitmapBg() {
        return bitmapBg;
    }

    public RelativeLayout getBtnStart() {
        return btnPlay;
    }

    public ImageView getImgBg() {
        return imgBg;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public interface IVideoSelectListener {
        void selectClick(String path);
    }

    public interface IVideoStartListener {
        void startPlay(String path);
    }


    public VideoPageView(Context context) {
        this(context, null);
    }

    public VideoPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_video_drop, this);
        btnPlay = findViewById(R.id.rlRePlay);
        imgBg = findViewById(R.id.imgBg);
        imgSelect = findViewById(R.id.img_select_state);
        imgSelect.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon_noselected));

        // Stays hidden until setImgBg supplies a video.
        setVisibility(GONE);
        imgBg.setBackgroundResource(R.color.light_dark);
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 101 is the what code used by setHandlerImgBg; a null frame leaves the light_dark
            // background in place.
            if (msg.what == 101) {
                if (null != msg.obj) {
                    bitmapBg = (Bitmap) msg.obj;
                    imgBg.setImageBitmap(bitmapBg);
                }
            }
        }
    };


    private void setHandlerImgBg(String path) {
        // Frame extraction runs off the UI thread. The retriever is released in every case, and a
        // runtime failure becomes a null frame rather than an exception.
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            Bitmap bitmap = null;
            try {
                retriever.setDataSource(path);
                bitmap = retriever.getFrameAtTime();
            } catch (RuntimeException ignored) {
                // No frame: the message carries null.
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
            Message msg = new Message();
            msg.what = 101;
            msg.obj = bitmap;
            // The message is sent even when bitmap is null; the handler skips that case.
            mHandler.sendMessage(msg);
        }).start();

    }


    public void setImgBg(String videoPath) {
        this.videoPath = videoPath;
        setHandlerImgBg(videoPath);
        // Decoding is asynchronous, so the view appears before the thumbnail does.
        setVisibility(VISIBLE);

    }

    /**
     * 开始播放
     */
    public void setStartListener(IVideoStartListener listener) {
        btnPlay.setOnClickListener(v -> {
            // videoPath is read at click time, so setting this listener before setImgBg still
            // works.
            if (videoPath == null) {
                StringUtils.showToast(getContext(), "没发现视频文件");
                return;
            }
            if (listener != null)
                listener.startPlay(videoPath);
        });
    }

    /**
     * 选择上传当前视频
     */
    public void setSelectListener(IVideoSelectListener listener) {
        // Unlike the start listener, the path is checked when the listener is set: if called
        // before setImgBg, it shows the toast and attaches no click handler.
        if (videoPath == null) {
            StringUtils.showToast(getContext(), "没发现视频文件");
            return;
        }
        if (listener != null) {
            imgSelect.setOnClickListener(v -> {
                // Once the item is selected, further taps are ignored until setSelectState(false)
                // is called.
                if (isSelect) return;
                setSelectState(true);
                listener.selectClick(videoPath);
            });
        }
    }

    /**
     * 设置当前选择状态
     */
    public void setSelectState(boolean isSelect) {
        this.isSelect = isSelect;
        int res = R.drawable.icon_noselected;
        if (isSelect) {
            res = R.drawable.icon_selected;
        }
        // Decodes the icon resource into a new bitmap on each call.
        imgSelect.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), res));
    }


}
