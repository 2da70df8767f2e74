/*
 * Compound bottom bar that inflates its own layout and shows a next button, disabled at first,
 * optionally under a check row made of a title and a check image. XML attributes decide whether
 * the row is shown, what its title says and what the button text is. Tapping the row toggles
 * isChecked and swaps the check image, but only when the listener's canChangeStyle allows it.
 * After a toggle, checkClick receives the new state. Callers read the state back through
 * getIsChecked and reach the button, for example to enable it, through getNextBtn.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsign.R;

public class BottomBtnView extends RelativeLayout {
    private Button btnNext;
    private TextView tvTitle;
    private ImageView imgTitle;
    private LinearLayout llCheck;
    private boolean isChecked = false;
    private boolean hasTitle;
    private String title;
    private String btnTxt;

    public BottomBtnView(Context context) {
        // Chains with null attrs, so the styled attributes fall back to their defaults: hasTitle
        // becomes true, and title and btnTxt become null.
        this(context, null, 0);
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public Button getNextBtn() {
        return btnNext;
    }

    public boolean hasTitle() {
        return hasTitle;
    }

    /**
     * 是否显示底部按钮上方的提示框
     */
    public void setBtnTitleVisible(boolean hasTitle) {
        if (hasTitle) {
            llCheck.setVisibility(VISIBLE);
            // A null title is turned into empty text and stored back, so later reads of title
            // never see null after this point.
            if (title == null)
                title = "";
            tvTitle.setText(title);
            // Showing the row sets the image to the unchecked drawable, whatever its state was
            // before.
            imgTitle.setBackgroundResource(R.drawable.comon_btn_check_nor);
        } else {
            llCheck.setVisibility(GONE);
        }
        this.hasTitle = hasTitle;
    }

    public void setCheckClickListener(ICheckClickListener listener) {
        // Each call replaces the row's click handler, so only the latest listener is used; until
        // one is set, taps on the row do nothing.
        llCheck.setOnClickListener(view -> {
            // Example: starting unchecked, an allowed tap shows the pre drawable, sets isChecked
            // to true and calls checkClick(true); a second allowed tap reverses all three. A
            // refused tap changes nothing.
            if (listener.canChangeStyle()) {
                if (!isChecked) {
                    imgTitle.setBackgroundResource(R.drawable.comon_btn_check_pre);
                    isChecked = true;
                } else {
                    imgTitle.setBackgroundResource(R.drawable.comon_btn_check_nor);
                    isChecked = false;
                }
                listener.checkClick(isChecked);
            }
        });
    }

    public interface ICheckClickListener {

        void checkClick(boolean check);


        /**
         * Queried before every toggle; returning false blocks both the visual change and
         * checkClick.
         */
        boolean canChangeStyle();
    }

    public void setTitle(String title) {
        // The title is also stored, so a later setBtnTitleVisible(true) shows this text.
        this.title = title;
        tvTitle.setText(title);
    }

    public BottomBtnView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_bottom_btn, this);
        // All attributes are read into fields first, and typedArray is recycled right after so it
        // can be returned to the pool.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BottomBtnView);
        hasTitle = typedArray.getBoolean(R.styleable.BottomBtnView_hasTitle, true);
        title = typedArray.getString(R.styleable.BottomBtnView_firstTitle);
        btnTxt = typedArray.getString(R.styleable.BottomBtnView_btnTxt);
        typedArray.recycle();

        // The inflated children are attached to this view, so findViewById on this view finds
        // them.
        llCheck = findViewById(R.id.ll_btnCheck);
        btnNext = findViewById(R.id.btn_next);
        tvTitle = findViewById(R.id.tv_bottomTitle);
        imgTitle = findViewById(R.id.img_bottomTitle);

        // This call needs llCheck, tvTitle and imgTitle already looked up, so it must come after
        // the lookups.
        setBtnTitleVisible(hasTitle);
        //设置按钮文字
        btnNext.setText(btnTxt);

        //按钮默认不可用
        btnNext.setEnabled(false);
    }


}
