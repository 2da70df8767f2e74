/*
 * Full-screen dialog that can only be closed through its own buttons. It also has a tappable row
 * that toggles a check mark and stores the new state through PrefHelper. The next button dismisses
 * the dialog and then calls the registered listener; the close button only dismisses.
 */
package com.melretia.artsign.ui.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.PrefHelper;

public class ShareTitleDialog extends Dialog implements View.OnClickListener {
    private RelativeLayout rlNoTitle;
    private Button btnNext;
    private ImageView imgClose;
    private ImageView imgCheck;
    private boolean isCheck;
    public IShareTitleListener listener;

    public ShareTitleDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        @SuppressLint("InflateParams") View view = View.inflate(context, R.layout.dialog_share_title, null);
        setContentView(view);
        initView();
        // With both outside-touch and back-key cancellation off, only the close and next buttons
        // dismiss the dialog.
        setCanceledOnTouchOutside(false); // 点击外部不取消
        setCancelable(false);
        // Stretches the dialog window to match its parent in both width and height.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
    }

    private void initView() {
        rlNoTitle = findViewById(R.id.rel_no_title);
        imgClose = findViewById(R.id.img_close);
        imgCheck = findViewById(R.id.img_check);
        btnNext = findViewById(R.id.btn_next);
        // The check mark starts cleared for each dialog instance, whatever flag is stored.
        isCheck = false;
        rlNoTitle.setOnClickListener(this);
        imgClose.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_next:
                // The dialog is dismissed before the listener is notified.
                dismiss();
                if (listener != null) {
                    listener.btnNextClick();
                }
                break;
            case R.id.img_close:
                dismiss();
                break;
                case R.id.rel_no_title:
                // The image is chosen from the old state. The flipped state is then written to
                // PrefHelper under "ShareNoTitle", once per tap.
                if (!isCheck) {
                    imgCheck.setBackgroundResource(R.drawable.selected_check_icon);
                } else {
                    imgCheck.setBackgroundResource(R.drawable.select_check_icon);
                }
                isCheck = !isCheck;
                PrefHelper.setFlag("ShareNoTitle", isCheck);
                break;
        }
    }


    /**
     * Equivalent to assigning the public listener field; null turns off the next-button callback.
     */
    public void setBtnSureListener(IShareTitleListener listener) {
        this.listener = listener;
    }

    public interface IShareTitleListener {
        void btnNextClick();
    }
}
