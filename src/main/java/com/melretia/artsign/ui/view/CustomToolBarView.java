/*
 * Builds a title bar from XML attributes: a close icon, a title, an optional bottom divider, and a
 * right-hand text view shown only in the right-text style. Only the two-argument constructor
 * inflates the layout and finds the child views, so the setters depend on that constructor having
 * run. Callers wire the close area to an activity's back action and can grow the bottom line with
 * a width animation.
 */
package com.melretia.artsign.ui.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.AppUtils;

public class CustomToolBarView extends RelativeLayout {

    public static final int Type_Normal=0;
    public static final int Type_Right_Txt=1;

    private LinearLayout close;
    private TextView tvTitle,tvRight;
    private View viewBottom;
    private ImageView imgClose;
    /**
     * Only read once, by the constructor, to apply the normal style.
     */
    private int Type=Type_Normal;


    public CustomToolBarView(Context context) {
        super(context);
    }

    public CustomToolBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Styleable indexes used below: 0 is the close icon (grey by default), 1 the divider flag
        // (off by default) and 2 the title.
        TypedArray typedArray=context.obtainStyledAttributes(attrs,R.styleable.CustomToolBarView);
        int src=typedArray.getResourceId(0,R.drawable.grey);
        String title=typedArray.getString(2);
        boolean showLine=typedArray.getBoolean(1,false);
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.view_toolbar,this,true);
        close=findViewById(R.id.btn_close);
        tvTitle=findViewById(R.id.tv_title);
        viewBottom=findViewById(R.id.view_bottom);
        imgClose=findViewById(R.id.img_close);
        tvRight=findViewById(R.id.tv_right);
        if(showLine){
            viewBottom.setVisibility(VISIBLE);
        }else{
            viewBottom.setVisibility(GONE);
        }

        imgClose.setImageResource(src);
        // A missing title attribute yields null and shows an empty title.
        if(title==null){
            tvTitle.setText("");
        }else{
            tvTitle.setText(title);
        }
        // Defaults are a bold title and the normal style, which hides the right-hand text.
        setTitleStyle(true);
        setToolBarStyle(Type);
    }

    public CustomToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCloseListener(Activity activity) {
        close.setOnClickListener(e -> {
            activity.onBackPressed();
        });
    }

    /**
     * Values other than the two type constants leave the right text's visibility untouched.
     */
    public void setToolBarStyle(int which) {
        switch (which){
            case Type_Normal:
                tvRight.setVisibility(GONE);
                break;
            case Type_Right_Txt:
                tvRight.setVisibility(VISIBLE);
                break;
        }
    }
    public TextView getRightTxtView(){
        return tvRight;
    }

    public void setLineVisible(boolean show){
        viewBottom.setVisibility(show?VISIBLE:GONE);
    }

    public void setTitleStyle(boolean isBold) {
        if (isBold) {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        }

    }

    /**
     * Null is ignored and keeps the current title, whereas the constructor clears the title when
     * it is missing.
     */
    public void setTitleText(String title) {
        if (title == null) {
            return;
        }
        tvTitle.setText(title);
    }

    public void setBottomLineAnimalStart(final int width) {
        viewBottom.setBackgroundResource(R.drawable.light_line);
        viewBottom.setVisibility(VISIBLE);
        // Cast to RelativeLayout.LayoutParams, so the divider's parent must be a RelativeLayout;
        // the same params object is mutated on every frame.
        final LayoutParams params= (LayoutParams) viewBottom.getLayoutParams();
        params.height= AppUtils.dpToPx(getContext(),3.0F);
        viewBottom.setLayoutParams(params);
        // Width grows from 0 to the given pixel width over 500 ms, with the height fixed at 3 dp.
        ValueAnimator valueAnimator= ValueAnimator.ofInt(0,width);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            params.width= (int) valueAnimator1.getAnimatedValue();
            viewBottom.setLayoutParams(params);
        });
        valueAnimator.setDuration(500);
        valueAnimator.start();


    }


}
