/*
 * A labelled form row set up from XML attributes in one of two styles: style 1 shows the value in
 * a hint text with an image, and any other style shows it in a plain content text. The constructor
 * reads sizes, colour, initial content and style, inflates the layout, applies the sizes and
 * height, then initView fills the texts. getText and setContent branch on the same style, so the
 * value is read from and written to whichever view is visible.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.AppUtils;

public class ExamCommonView extends RelativeLayout {
    private int itemStyle;
    /**
     * Used as the style when the attribute is absent.
     */
    private final int TxtAndImgStyle = 1;
    private final int onlyTxtStyle = 2;

    private int viewHeight;
    private int titleSize;
    private int hintSize;
    private int contentSize;
    private String title;
    private String content;
    private int contentColor;
    private TextView tvTitle;
    private ImageView imgContent;
    private TextView tvTvContent;
    private TextView tvHint;
    private RelativeLayout rootView;

    public ExamCommonView(Context context) {
        super(context);
    }

    public ExamCommonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by raw index into the styleable array, so each index depends on the
        // order of the declared attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExamCommonView);
        title = typedArray.getString(6);
        content = typedArray.getString(4);
        contentColor = typedArray.getColor(1, Color.parseColor("#FF00897B"));
        itemStyle = typedArray.getInt(3, TxtAndImgStyle);
        // The defaults are dp values converted to pixels and later applied with COMPLEX_UNIT_PX,
        // so they are not scaled twice.
        titleSize = typedArray.getDimensionPixelSize(0, AppUtils.dpToPx(context, 18.0F));
        hintSize = typedArray.getDimensionPixelSize(5, AppUtils.dpToPx(context, 17.0F));
        contentSize = typedArray.getDimensionPixelSize(2, AppUtils.dpToPx(context, 17.0F));
        viewHeight = typedArray.getDimensionPixelSize(7, AppUtils.dpToPx(context, 77.0F));

        // Recycled before the views are touched; every value needed has already been copied into
        // fields.
        typedArray.recycle();

        LayoutInflater.from(context).inflate(R.layout.item_exam_information, this, true);
        tvTitle = findViewById(R.id.tv_title);
        imgContent = findViewById(R.id.img_content);
        tvTvContent = findViewById(R.id.tv_content);
        tvHint = findViewById(R.id.tv_hint);
        rootView = findViewById(R.id.rootView);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        tvTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize);
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintSize);
        // Changes the height on the existing params object, which takes effect on the next layout
        // pass.
        rootView.getLayoutParams().height = viewHeight;

        initView();
    }

    private void initView() {
        tvTitle.setText("" + title);

        if (itemStyle == TxtAndImgStyle) {
            tvHint.setTextColor(contentColor);
            tvHint.setText(content);
        } else {
            tvTvContent.setText(content);
            tvTvContent.setTextColor(contentColor);
        }
        tvTvContent.setVisibility(itemStyle == TxtAndImgStyle ? GONE : VISIBLE);
        tvHint.setVisibility(itemStyle == TxtAndImgStyle ? VISIBLE : GONE);
        imgContent.setVisibility(itemStyle == TxtAndImgStyle ? VISIBLE : GONE);

    }

    public String getText() {
        if (itemStyle == TxtAndImgStyle) {
            // In image style, either placeholder prompt counts as no value, so a row still showing
            // it returns "".
            if ("请输入".equals(tvHint.getText().toString()) || "请选择".equals(tvHint.getText().toString())) {
                return "";
            } else {
                return tvHint.getText().toString();
            }

        } else {
            return tvTvContent.getText().toString();
        }

    }

    public void setContent(String str) {
        if (itemStyle == TxtAndImgStyle) {
            // An empty value restores the placeholder from content in the hint colour; a real
            // value is drawn in black2 to set it apart.
            if (str.isEmpty()) {
                tvHint.setText("" + content);
                tvHint.setTextColor(contentColor);
            } else {
                tvHint.setText("" + str);
                tvHint.setTextColor(getResources().getColor(R.color.black2));
            }

        } else {
            tvTvContent.setText("" + str);
        }

    }

    /**
     * Stores the new hint without updating the visible hint text; it appears the next time
     * setContent receives an empty string.
     */
    public void setTitle(String title, String hint) {
        this.title = title;
        this.content = hint;
        tvTitle.setText(title);


    }



}
