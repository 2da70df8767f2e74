/*
 * Renders a form row with a title and one of two content displays chosen by itemStyle: style 1
 * shows a content text with an arrow image and a hint shown while the content is empty, and any
 * other value shows a plain content text. The constructor reads sizes, title and style from
 * attributes, applies the text sizes in pixels, then calls setStyle to set the visibilities.
 * getContent, setContent and setContentBold each pick the text view that matches the current
 * itemStyle, so a style change must go through setStyle before them.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.AppUtils;

public class CustomInputView extends RelativeLayout {
    /**
     * Style codes compared against itemStyle; any value other than 1 falls into the text-only
     * branches.
     */
    private final int TxtAndImgStyle = 1;
    private final int onlyTxtStyle = 2;
    private int itemStyle;
    private String title;
    private int viewHeight;
    private int titleSize;
    private int contentSize;
    private int hintSize;

    private TextView tvTitle;
    private ImageView imgGo;
    private TextView tvTxtContent;
    private TextView tvImgContent;
    private TextView tvHint;
    private RelativeLayout rootView;

    public CustomInputView(Context context) {
        // Delegates with null attrs, so every attribute falls back to its default, including style
        // 1.
        this(context, null);
    }

    public String getContent(){
        if(itemStyle == TxtAndImgStyle){
            return tvImgContent.getText().toString().trim();
        } else {
            return tvTxtContent.getText().toString().trim();
        }
    }

    public String getTitle(){
        return tvTitle.getText().toString().trim();
    }

    /**
     * In style 1 a null or empty content hides the content view, clears it and shows the hint, and
     * color is applied only to non-empty text; for example setContent("", c) leaves the hint
     * visible. In other styles the text and color are set directly.
     */
    public void setContent(String content, int color){
        if(itemStyle == TxtAndImgStyle){
            if(content == null || content.isEmpty()){
                tvHint.setVisibility(VISIBLE);
                tvImgContent.setVisibility(GONE);
                tvImgContent.setText("");
            }else {
                tvHint.setVisibility(GONE);
                tvImgContent.setVisibility(VISIBLE);
                tvImgContent.setText(content);
                tvImgContent.setTextColor(color);
            }
        } else {
            tvTxtContent.setText(content);
            tvTxtContent.setTextColor(color);
        }

    }

    public void setContentBold(Boolean isBold){
        int style = isBold?Typeface.BOLD:Typeface.NORMAL;
        if(itemStyle == TxtAndImgStyle){
            tvImgContent.setTypeface(Typeface.defaultFromStyle(style));
        } else {
            tvTxtContent.setTypeface(Typeface.defaultFromStyle(style));
        }
    }

    public void setHint(String hint){
        tvHint.setText(hint);
    }

    /**
     * Style 1 hides both content views until setContent supplies text, so the hint is what shows
     * first.
     */
    public void setStyle(int style){
        itemStyle = style;
        if(style == TxtAndImgStyle){
            // show img
            tvTxtContent.setVisibility(GONE);
            tvImgContent.setVisibility(GONE);
            imgGo.setVisibility(VISIBLE);
            tvHint.setVisibility(VISIBLE);
        } else {
            //hide
            tvTxtContent.setVisibility(VISIBLE);
            imgGo.setVisibility(GONE);
            tvImgContent.setVisibility(GONE);
            tvHint.setVisibility(GONE);
        }
    }

    public void setTitle(String str){
        // 设置标题
        if (str != null) {
            tvTitle.setText(str);
        } else {
            tvTitle.setText("");
        }
    }

    public CustomInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context
                .obtainStyledAttributes(attrs, R.styleable.CustomInputView);
        // Attribute index 4 gives the style with default 1, indices 0 to 3 give pixel sizes whose
        // defaults come from AppUtils.dpToPx, and index 5 gives the title.
        itemStyle = typedArray.getInteger(4, TxtAndImgStyle);
        viewHeight = typedArray.getDimensionPixelSize(0, AppUtils.dpToPx(context, 68.0F));
        titleSize = typedArray.getDimensionPixelSize(1, AppUtils.dpToPx(context, 18.0F));
        hintSize = typedArray.getDimensionPixelSize(3, AppUtils.dpToPx(context, 17.0F));
        contentSize = typedArray.getDimensionPixelSize(2, AppUtils.dpToPx(context, 17.0F));
        title = typedArray.getString(5);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.item_edit_txt_gp, this, true);
        tvTitle = findViewById(R.id.tv_title);
        imgGo = findViewById(R.id.img_go);
        tvTxtContent = findViewById(R.id.tv_txt_content);
        tvImgContent = findViewById(R.id.tv_img_content);
        tvHint = findViewById(R.id.tv_hint);
        rootView = findViewById(R.id.rl_main);
        // 设置标题
        if (title != null) {
            tvTitle.setText(title);
        }
        // The sizes are already pixels from getDimensionPixelSize, so they are applied with
        // COMPLEX_UNIT_PX to avoid scaling them a second time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        tvImgContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        tvTxtContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        lp.height = viewHeight;
        setStyle(itemStyle);
    }
}
