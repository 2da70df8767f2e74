/*
 * Bottom sheet built on DialogPlus from the pop_bottom_dialog layout. It shows a title, an error
 * line, a close icon and a login action. The fluent setters change texts, colors and the icon on
 * views looked up once in initView. Tapping the root or the close icon dismisses the sheet, while
 * the login action dismisses it and then calls the LoginListener. Dismissals are forwarded to a
 * PopuDismissListener when one is set.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.melretia.artsign.R;

public class BottomDialog {
    private DialogPlusBuilder builder;
    private DialogPlus mDialog;
    private ViewHolder holder;
    private TextView tvTitle, tvLogin, tvError;
    private ImageView imgClose;
    private LoginListener mLoginListener;
    private PopuDismissListener mListener;
    private Context ctx;
    private RelativeLayout main;

    public BottomDialog(Context context) {
        this.ctx = context;
        builder = DialogPlus.newDialog(context);
        holder = new ViewHolder(R.layout.pop_bottom_dialog);  // 此处可以试试其他的Holder
        builder.setCancelable(true);
        builder.setContentHolder(holder);
        builder.setGravity(Gravity.BOTTOM);
        builder.setOnDismissListener(new OnDismissListener() {
            // mListener is read when the dismissal happens, so a listener set after construction
            // still gets called.
            @Override
            public void onDismiss(DialogPlus dialog) {
                if (mListener != null)
                    mListener.onDismiss();
            }
        });
        // The dialog is created once here, and initView runs afterwards to read views from the
        // holder's inflated view.
        mDialog = builder.create();
        initView();
    }

    private void initView() {
        View root = holder.getInflatedView();
        // rl_root and img_close both route to dismiss, so either one closes the sheet and triggers
        // the dismiss forwarding.
        root.findViewById(R.id.rl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvLogin = root.findViewById(R.id.tv_login);
        tvTitle = root.findViewById(R.id.tv_title);
        tvError = root.findViewById(R.id.tv_error);
        main = root.findViewById(R.id.rl_main);
        // imgClose is the same img_close view wired to dismiss above, so setImgRes changes the
        // look of that close control.
        imgClose = root.findViewById(R.id.img_close);
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a LoginListener, the login action does nothing, not even closing the
                // sheet; with one, the sheet closes before onDo runs.
                if (mLoginListener == null)
                    return;
                dismiss();
                mLoginListener.onDo();
            }
        });
    }

    public void dismiss() {
        // After the first dismiss, mDialog is null, so later dismiss calls do nothing and show has
        // no dialog left to display.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public BottomDialog setBgColor(int color) {
        // color is a color resource id resolved through the context's resources, and it fills
        // rl_main.
        main.setBackgroundColor(ctx.getResources().getColor(color));
        return this;
    }

    public BottomDialog setBtnVisible(boolean visible) {
        tvLogin.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BottomDialog setContentColor(int color) {
        // Colors tvTitle, the view whose text setErrorTitle sets.
        tvTitle.setTextColor(ctx.getResources().getColor(color));
        return this;
    }

    public void setDismissListener(PopuDismissListener dismissListener) {
        // Storing mListener is what the dismiss listener installed in the constructor reads.
        mListener = dismissListener;
        builder.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogPlus dialog) {
                mListener.onDismiss();
            }
        });
    }

    public BottomDialog setError(String message) {
        // Null leaves the previous error text in place; setErrorTitle has no such guard.
        if (message != null) {
            tvError.setText(message);
        }
        return this;
    }

    public BottomDialog setErrorTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public BottomDialog setImgRes(int imgRes) {
        imgClose.setBackgroundResource(imgRes);
        return this;
    }

    public BottomDialog setTitleColor(int color) {
        // Colors tvError, the view whose text setError sets.
        tvError.setTextColor(ctx.getResources().getColor(color));
        return this;
    }

    public void setLoginListener(LoginListener listener) {
        // The listener is only read when the login action is tapped, so it can be set before or
        // after show.
        mLoginListener = listener;
    }

    public void show() {
        mDialog.show();
    }

    public interface LoginListener {
        void onDo();
    }

    public interface PopuDismissListener {
        void onDismiss();
    }
}
