/*
 * Dialog that cannot be cancelled by back press or outside taps, built from a shared close layout
 * whose close icon and close button both simply dismiss it. The class itself serves as the click
 * listener for both controls.
 */
package com.melretia.artsign.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.melretia.artsign.R;

/**
 * 引导用户绑定学生dialog
 * */
public class BindStuDialog extends Dialog implements View.OnClickListener {

    private ImageView imgClose;
    private Button btnClose;

    public BindStuDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The view is inflated with a null parent because the dialog window becomes its parent
        // once it is set as content.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_common_close_2,null);
        setContentView(v);

        // Because outside taps and back press are blocked, the two close controls are the only way
        // out.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        imgClose = v.findViewById(R.id.img_close);
        btnClose = v.findViewById(R.id.btn_close);

        imgClose.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
