/*
 * Shows a full-screen, translucent loading dialog that plays loading.gif from the app assets. The
 * GIF is created and started in onResume, stopped in onPause and released in onDestroyView, so it
 * only runs while the dialog is visible.
 */
package com.melretia.artsign.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.DisplayAdapter;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

public class LoadingDialogFragment extends DialogFragment{
    @InjectView(R.id.gif_view)
    ImageView mGifView;

    private GifDrawable gifFromAssets;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent full-screen theme keeps the screen behind visible around the animation.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, which happens
        // after onCreateView.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is sized to the full screen in pixels, so it covers everything behind it.
        lp.width = DisplayAdapter.getWidthPixels(); // 宽度
        lp.height = DisplayAdapter.getHeightPixels(); // 高度
        dialogWindow.setAttributes(lp);
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.loading_ui, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Each resume decodes the GIF again, so the previous one is recycled first to free its
            // native memory.
            if(gifFromAssets != null) {
                gifFromAssets.recycle();
            }
            gifFromAssets = new GifDrawable(getActivity().getAssets(), "loading.gif");
            if(gifFromAssets != null) {
                mGifView.setImageDrawable(gifFromAssets);
                gifFromAssets.start();
            }
        } catch (IOException e) {
            // If the asset cannot be read, the error is printed and the image view stays empty.
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(gifFromAssets != null) {
            gifFromAssets.stop();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling after recycle stops a later onResume from recycling the same drawable again.
        if(gifFromAssets != null){
            gifFromAssets.recycle();
            gifFromAssets = null;
        }
    }
}
