/*
 * Shows a four-digit numeric check code in an AlertDialog and asks the user to type it back; a
 * correct entry closes the dialog and calls the OkListener. The constructor builds the dialog and
 * a first code. CreateBuilder inflates the view, wires its clicks and shows the dialog. setTimer
 * can regenerate the code every minute while the dialog is visible: the timer thread posts an
 * empty message to handler, which calls changeImgCode on the handler's thread rather than the
 * timer's. tvYanzheng and timer are set only by CreateBuilder and setTimer, so changeImgCode needs
 * CreateBuilder to have run first.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.StringUtils;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class DialogVerificationView {

    private Context ctx;
    private AlertDialog mDialog;
    /**
     * Holds the current code; createCode replaces it whole, so the displayed text and the compared
     * text always come from the same instance.
     */
    private StringBuilder codeBuilder;
    private OkListener mOkListener;
    private TextView tvYanzheng;
    private Timer timer;
    private AlertDialog.Builder mBuilder;
    /**
     * Used as both the first delay and the repeat period of setTimer, in milliseconds.
     */
    private final long gapTime = 60000L;

    public interface OkListener {
        void setOkClick();
    }

    /**
     * Created without an explicit Looper, so it binds to the constructing thread's looper; the
     * message's content is ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            changeImgCode();
        }
    };

    public DialogVerificationView(Context ctx) {
        this.ctx = ctx;
        if (mBuilder == null) {
            mDialog = null;
            mBuilder = new AlertDialog.Builder(ctx);
            mDialog = mBuilder.create();
            createCode();
        }
    }

    /**
     * Appends four independent digits from 0 to 9, so leading zeros are kept, e.g. "0472".
     */
    private void createCode() {
        codeBuilder = new StringBuilder();

        Random random = new Random();
        for (int i = 0; i < 4; i++) {
            int value = random.nextInt(10);
            codeBuilder.append(value);
        }
    }

    /**
     * Needs the constructor's dialog and code; each call inflates a fresh layout, replaces the
     * dialog's content and shows it.
     */
    public void CreateBuilder() {
        View view = View.inflate(ctx, R.layout.item_yanzheng, null);
        mDialog.setView(view, 0, 0, 0, 0);
        LinearLayout llBg = view.findViewById(R.id.ll_bg);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        EditText etYanZheng = view.findViewById(R.id.et_yanzheng);
        etYanZheng.setHint(StringUtils.createSizedText("请输入图中数字",18));
        tvYanzheng = view.findViewById(R.id.tv_yanzheng);

        // The error title stays hidden until a wrong entry is confirmed.
        tvTitle.setVisibility(View.INVISIBLE);

        tvYanzheng.setText(codeBuilder.toString());
        Button btnConfirm = view.findViewById(R.id.btn_confirm);
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvYanzheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeImgCode();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = etYanZheng.getText().toString().trim();
                // Spaces are stripped from the shown code and the input is trimmed, so typing "
                // 0472 " matches the code 0472.
                if (tvYanzheng.getText().toString().replace(" ", "").equals(text)) {
                    if (mOkListener != null) {

                        // The timer is cancelled before the listener runs, so no refresh fires
                        // after a successful match.
                        dismiss();
                        destroyTimer();
                        mOkListener.setOkClick();
                    }
                } else {
                    // A mismatch only reveals the title; the code itself stays the same.
                    tvTitle.setVisibility(View.VISIBLE);
                }
            }
        });
        mDialog.show();
    }

    public void changeImgCode() {
        createCode();
        // tvYanzheng is assigned only in CreateBuilder, so this needs that call first.
        tvYanzheng.setText(codeBuilder);
    }


    /**
     * A null timer is skipped, so repeated calls do nothing further.
     */
    public void destroyTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void dismiss() {
        destroyTimer();
        mDialog.dismiss();
    }

    public boolean isShow() {
        return mDialog.isShowing();
    }

    public void setOkListener(OkListener mOkListener) {
        this.mOkListener = mOkListener;
    }

    /**
     * The first refresh comes after gapTime and then every gapTime while the dialog shows; once it
     * is no longer showing, the task cancels the timer itself.
     */
    public void setTimer() {
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (isShow()) {
                    Message message = new Message();
                    handler.sendMessage(message);
                } else {
                    destroyTimer();
                }
            }
        };
        timer = new Timer();
        timer.schedule(task, gapTime, gapTime);
    }
}
