/*
 * Shows a non-cancelable alert with a title, a message and one button that reports to a
 * StateCallback and then closes the dialog.
 */
package com.melretia.artsign.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.callback.StateCallback;
import com.melretia.artsign.utils.AppUtils;

public class DealTimeOutDialog extends Dialog {
	private TextView tvTitle, tvContent;
	private TextView tvCancel;
	public StateCallback mListener;

	public DealTimeOutDialog(Context context) {
		this(context, R.style.dialog_style_normal);
	}

	public DealTimeOutDialog(@NonNull Context context, int themeResId) {
		super(context, themeResId);
		setContentView(R.layout.dialog_alert);
		setCancelable(false);
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		// Sizes the window from the screen: a 1080 by 1920 screen gives 816 by 449 pixels.
		lp.height = (int) (AppUtils.getScreenSize(context).y * 0.234);
		lp.width = (int) (AppUtils.getScreenSize(context).x * 0.756);
		window.setAttributes(lp);
		initView();
	}

	private void initView() {
		tvTitle = findViewById(R.id.tv_tip);
		tvContent = findViewById(R.id.tv_content);
		tvCancel = findViewById(R.id.tv_back);
	}

	public void setRightListener(StateCallback mListener) {
		this.mListener = mListener;
	}

	/**
	 * The button callback calls mListener without a null check, so setRightListener must be called
	 * before the button can be tapped; it always passes true.
	 */
	public void setTxt(String title, String content, String leftTxt) {
		tvTitle.setText(title);
		tvContent.setText(content);
		tvCancel.setText(leftTxt);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mListener.onStateChanged(true);//返回
				dismiss();
			}
		});
	}

}
