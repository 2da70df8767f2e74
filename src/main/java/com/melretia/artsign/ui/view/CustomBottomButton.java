/*
 * Wraps a single inflated button whose label comes from a styleable attribute and whose taps are
 * forwarded to a BottomBtnClickListener. Only the two-argument constructor inflates and binds the
 * button.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.melretia.artsign.R;

public class CustomBottomButton extends RelativeLayout {
    private Button btn;

    public CustomBottomButton(Context context) {
        super(context);
    }

    /**
     * A null listener is ignored, which leaves any earlier click listener in place.
     */
    public void setBtnClickListener(BottomBtnClickListener listener) {
        if (listener == null) return;
        btn.setOnClickListener(view -> listener.onBottomBtnClick());
    }


    public void setBtnEnable(boolean enable) {
        btn.setEnabled(enable);
    }

    public void setTxt(String str) {
        btn.setText(str);
    }

    public CustomBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.CustomBottomButton);
        // The label is read before recycle, since the TypedArray must not be used afterwards.
        String content = typedArray.getString(0);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.buttom_button, this, true);
        btn = findViewById(R.id.btn);
        // The button starts disabled until setBtnEnable(true) is called; without a label at
        // attribute index 0 it gets a fixed default text.
        setBtnEnable(false);
        // 设置标题
        if (content != null) {
            btn.setText(content);
        } else {
            btn.setText("确定");
        }
    }

    public CustomBottomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface BottomBtnClickListener {
        void onBottomBtnClick();
    }


}
