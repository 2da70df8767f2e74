/*
 * Builds and immediately shows a full-screen update prompt that cannot be cancelled by back press
 * or an outside tap. The prompt is a ProgressDialog given a custom layout that holds the update
 * text, an update button wired to an UpdateAppListener, and a close icon shown only when closeFlag
 * is 1. After construction, callers adjust the button through setBtnText and setBtnEnable, and use
 * isShowing and dismiss, both of which tolerate a null dialog.
 */
package com.melretia.artsign.ui.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melretia.artsign.R;

public class AppUpdateDialog {

    private ProgressDialog dialog;
    private Button btn_update;
    private ImageView close;
    private TextView tv_updateTxt;

    public AppUpdateDialog(Context context,int closeFlag,String updateText,final UpdateAppListener listener) {
        if(dialog==null){
            dialog=new ProgressDialog(context, R.style.mdialog);
            // show runs before setContentView because a ProgressDialog installs its own layout
            // when first shown, which would otherwise replace the custom one that the lookups
            // below rely on.
            dialog.show();
            // Back press and outside taps are ignored, so only the close icon, when visible, or a
            // caller's dismiss can close it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.dialog_update_app);
            btn_update=dialog.findViewById(R.id.btn_update);
            close=dialog.findViewById(R.id.img_close);
            // Any closeFlag other than 1, such as 0 or 2, hides the close icon, leaving the user
            // no way to close the prompt from inside it.
            if(closeFlag==1){
                close.setVisibility(View.VISIBLE);
            }else{
                close.setVisibility(View.GONE);
            }
            tv_updateTxt = dialog.findViewById(R.id.tv_updateTxt);
            // With null update text, the layout's own text stays in place.
            if (updateText != null) {
                tv_updateTxt.setText(""+updateText);
            }
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            Window dialogWindow = dialog.getWindow();
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);//消除边距
            dialogWindow.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // MATCH_PARENT in both directions makes the window cover the whole screen, helped by
            // the zeroed decor padding above.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button only notifies the listener and leaves the dialog open, so the
                    // caller decides whether to dismiss it or change the button.
                    listener.appUpdate();
                }
            });
        }
    }

    public void setBtnText(String text) {
        // Null text keeps the current button label.
        if (text != null)
            btn_update.setText(text);
    }

    public void setBtnEnable(boolean enable) {
        btn_update.setEnabled(enable);
    }

    public void dismiss() {
        // The isShowing guard makes dismissing an already closed dialog a no-op.
        if(dialog!=null&&isShowing()){
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        if(dialog!=null){
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Receives taps on the update button.
     */
    public interface UpdateAppListener{
        void appUpdate();
    }
}
