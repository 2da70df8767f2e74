/*
 * A JzvdStd video player that gives its top title bar a colour resource as background, tells a
 * completion listener when playback ends on its own, and lets a start-play listener decide whether
 * the playing state is entered. A prepared video goes from onPrepared into this class's own
 * onStatePlaying, so the same listener gate applies to every video that finishes preparing.
 */
package com.melretia.artsign.ui.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import cn.jzvd.JzvdStd;
import com.melretia.artsign.R;

public class AssertVideoView extends JzvdStd {
    private IVideoCompleteListener mListener;
    private IVideoStartPlayListener mPlayListener;

    public AssertVideoView(Context context) {
        this(context, null);
    }

    public AssertVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The lookup must come after super, which sets up the view tree the id is looked up in.
        RelativeLayout titleBg = findViewById(R.id.layout_top);
        titleBg.setBackgroundResource(R.color.video_title_bg);
    }

    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        if (mListener != null) {
            mListener.playComplete();
        }
    }

    @Override
    public void onPrepared() {
        state = 4;
        if (!preloading) {
            // Media starts only when not preloading; the playing-state step below runs in both
            // cases.
            mediaInterface.start();
            preloading = false;
        }
        onStatePlaying();
    }

    @Override
    public void onStatePlaying() {
        // Playback only proceeds when a listener is set and allows it
        if (mPlayListener != null) {
            // Returning false leaves the superclass's playing-state handling unrun; the listener
            // is asked again on every call.
            if (mPlayListener.onStartPlay()) {
                super.onStatePlaying();
            }
        }
    }

    /**
     * Replaces any earlier listener, since one is kept per kind; passing null stops completion
     * reports.
     */
    public void setCompleteListener(IVideoCompleteListener listener) {
        mListener = listener;
    }

    public void setOnPlayListener(IVideoStartPlayListener playListener) {
        mPlayListener = playListener;
    }

    public interface IVideoCompleteListener {
        void playComplete();
    }

    public interface IVideoStartPlayListener {
        boolean onStartPlay();
    }
}
