/*
 * Bottom-anchored choice dialog with camera, picture and cancel entries, styled with the
 * BottomDialog theme unless another theme is given. Cancel always dismisses. The camera and
 * picture entries do nothing until their listeners are set; after that, a tap dismisses the dialog
 * first and then calls the listener.
 */
package com.melretia.artsign.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melretia.artsign.R;

public class CameraBottomDialog extends Dialog {
    private TextView tvCamera,tvPic;

    public CameraBottomDialog(@NonNull Context context) {
        this(context, R.style.BottomDialog);
    }

    public CameraBottomDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initStyle();
        setContentView(R.layout.dialog_camera);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCamera = findViewById(R.id.tv_camera);
        tvPic = findViewById(R.id.tv_pic);
        tvCancel.setOnClickListener(v -> dismiss());
    }

    private void initStyle() {
        // Back press and outside taps close the dialog, just as Cancel does.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.show_from_bottom_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        // Zero decor padding lets the MATCH_PARENT width reach both screen edges, while
        // WRAP_CONTENT keeps the height to the content.
        window.getDecorView().setPadding(0,0,0,0);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setCameraListener(ICameraListener listener){
        tvCamera.setOnClickListener(view -> {
            // A null listener leaves the entry inert even though a click handler is installed.
            if(listener != null){
                // The dialog is dismissed before the callback, so whatever the listener opens
                // appears while the sheet is already closing.
                dismiss();
                listener.cameraClick();
            }
        });
    }

    public void setPicListener(IPicListener listener){
        tvPic.setOnClickListener(view -> {
            // Same order as the camera entry: dismiss first, then notify, and a null listener
            // ignores the tap.
            if(listener != null){
                dismiss();
                listener.picClick();
            }
        });
    }

    public interface ICameraListener{
        void cameraClick();
    }

    public interface IPicListener{
        void picClick();
    }
}
