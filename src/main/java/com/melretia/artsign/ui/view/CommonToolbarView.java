/*
 * Builds a toolbar from a layout with left and right buttons, their icon images, a main background
 * and a strip sized to the status bar. The two-argument constructor inflates and binds every view,
 * sizes the strip, stores the total height returned by getMyHeight, and sends both button taps to
 * one ClickListener. The three setAppbar methods swap the icons and backgrounds for different bar
 * states.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melretia.artsign.R;

public class CommonToolbarView extends RelativeLayout {
    private RelativeLayout rlMain;
    private ImageView imgLeft;
    private ImageView imgRight;
    private LinearLayout btnLeft;
    private LinearLayout btnRight;
    private ClickListener mListener;
    private View stateView;
    /**
     * Total toolbar height in pixels, set once in the two-argument constructor and returned by
     * getMyHeight.
     */
    private int height;

    public CommonToolbarView(Context context) {
        super(context);
    }

    /**
     * Looks up the platform dimen named status_bar_height and returns its pixel size, or 0 when no
     * resource id is found.
     */
    private int getStatusBarHeight(){
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    public int getMyHeight(){
        return height;
    }


    public void setAppbarClose(){
        imgLeft.setBackgroundResource(R.drawable.back_simple_gray);
        imgRight.setBackgroundResource(R.drawable.menu_gray);
        rlMain.setBackgroundResource(R.color.white);
    }
    public void setAppbarExpand(){
        imgLeft.setBackgroundResource(R.drawable.cancle);
        rlMain.setBackgroundResource(R.drawable.appbar_expand);
        imgRight.setBackgroundResource(R.drawable.menu);
    }

    public void setAppbarMiddle(){
        rlMain.setBackgroundResource(R.drawable.appbar_expand);
    }

    public void setOnItemClickListener(CommonToolbarView.ClickListener listener){
        mListener = listener;
    }

    public void setStateViewColor(int bgColor){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            stateView.setBackgroundColor(bgColor);
        }
    }

    public CommonToolbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.common_toolbar,this,true);
        imgLeft = findViewById(R.id.img_left);
        imgRight = findViewById(R.id.img_right);
        btnLeft = findViewById(R.id.btn_left);
        btnRight = findViewById(R.id.btn_right);
        stateView = findViewById(R.id.stateView);
        rlMain = findViewById(R.id.rl_main);
        // Reads the height from btn_left's RelativeLayout params, which holds a pixel size only
        // when the layout gives a fixed height; WRAP_CONTENT or MATCH_PARENT are negative
        // constants. From API 23 the strip takes the status bar height, so a 144 px button and a
        // 72 px status bar give 216; below that the strip is gone and height stays 144.
        int deviceHeight =  ((LayoutParams) btnLeft.getLayoutParams()).height;
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // 设置高度
            stateView.setVisibility(VISIBLE);
            LayoutParams stateViewLp = (LayoutParams) stateView.getLayoutParams();
            stateViewLp.height = getStatusBarHeight();
            stateView.setLayoutParams(stateViewLp);
            height = deviceHeight+getStatusBarHeight();
        }else {
            stateView.setVisibility(GONE);
            height = deviceHeight;
        }
        btnLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks call mListener without a check, so setOnItemClickListener has to run
                // before either button is tapped.
                mListener.leftClick();
            }
        });
        btnRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.rightClick();
            }
        });
    }

    public interface ClickListener{
        void rightClick();
        void leftClick();
    }
}
