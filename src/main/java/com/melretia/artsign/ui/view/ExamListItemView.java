/*
 * A list row for an exam entry showing a school image, name, enrolment and exam times, an optional
 * time badge and a review-state label. setRes stores the values, sets the image's transition name,
 * then dispatches on a type from 0 to 4 to a style method. Each style method fills the texts
 * through setTextValue and picks the colours and badge visibility; any other type value leaves the
 * row as it was. Only the two-argument constructor inflates the layout and stores ctx, so the
 * other constructors leave every view field null.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melretia.artsign.R;
import com.melretia.artsign.utils.glide.ImageLoader;

public class ExamListItemView extends LinearLayout {
    /**
     * Used for resources and image loading, and assigned only in the XML constructor.
     */
    private Context ctx;

    private ImageView imgSchool;
    private TextView tvSchoolName;
    private TextView tvEnrollTime;
    private TextView tvTimeTitle;
    private TextView tvExamTime;
    private TextView tvSchoolState;

    private String imgUrl;
    private String schoolName;
    private String enrollTime;
    private String enrollTitle;
    private String examTime;


    public ExamListItemView(Context context) {
        super(context);
    }

    public ExamListItemView(Context ctx, @Nullable AttributeSet attrs) {
        super(ctx, attrs);
        this.ctx = ctx;
        LayoutInflater.from(ctx).inflate(R.layout.item_exam_list_view, this, true);
        imgSchool = findViewById(R.id.img_school);
        tvSchoolName = findViewById(R.id.tv_school_name);
        tvEnrollTime = findViewById(R.id.tv_enroll_time);
        tvTimeTitle = findViewById(R.id.tv_time_title);
        tvExamTime = findViewById(R.id.tv_exam_time);
        tvSchoolState = findViewById(R.id.tv_school_state);
    }

    public ExamListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * t_name is used only as the shared-element transition name, and is applied only on API 21 and
     * above, where that method exists.
     */
    public void setRes(int type, String url, String t_name, String name, String enrollTime, String title, String timeValue) {
        this.imgUrl = url;
        this.schoolName = name;
        this.enrollTime = enrollTime;
        this.enrollTitle = title;
        this.examTime = timeValue;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imgSchool.setTransitionName(t_name);
        }
        // Types 0, 3 and 4 end up looking the same, since a six-digit colour parses as fully
        // opaque and so equals its eight-digit ff form.
        if (type == 0) {
            examTypeZero();
        } else if (type == 1) {
            examTypeOne();
        } else if (type == 2) {
            examTypeTwo();
        } else if (type == 3) {
            examTypeThree();
        } else if (type == 4) {
            examTypeFour();
        }
    }

    private void examTypeZero() {
        setTextValue();

        tvTimeTitle.setVisibility(VISIBLE);
        tvTimeTitle.setText(enrollTitle);
        setTextColor("#b8b8b8", "#b8b8b8");
        tvTimeTitle.setBackgroundColor(Color.parseColor("#ff919191"));
    }

    /**
     * Type 1 hides the badge and keeps the dark text colours.
     */
    private void examTypeOne() {
        setTextValue();

        tvTimeTitle.setVisibility(GONE);
        setTextColor("#ff474747", "#FF5B5B5B");


    }

    /**
     * Type 2 shows the badge on the app's main colour with dark texts.
     */
    private void examTypeTwo() {
        setTextValue();

        tvTimeTitle.setVisibility(VISIBLE);
        tvTimeTitle.setBackgroundColor(ctx.getResources().getColor(R.color.main_color));
        tvTimeTitle.setText(enrollTitle);
        setTextColor("#ff474747", "#FF5B5B5B");


    }

    private void examTypeThree() {
        tvTimeTitle.setVisibility(VISIBLE);
        tvTimeTitle.setText(enrollTitle);
        setTextValue();
        setTextColor("#ffb8b8b8", "#ffb8b8b8");
        tvTimeTitle.setBackgroundColor(Color.parseColor("#ff919191"));


    }

    private void examTypeFour() {
        tvTimeTitle.setVisibility(VISIBLE);
        tvTimeTitle.setText(enrollTitle);
        setTextValue();
        setTextColor("#ffb8b8b8", "#ffb8b8b8");
        tvTimeTitle.setBackgroundColor(Color.parseColor("#ff919191"));
    }

    /**
     * schoolColor applies to the name; valueColor applies to both time lines.
     */
    private void setTextColor(String schoolColor, String valueColor) {
        tvSchoolName.setTextColor(Color.parseColor(schoolColor));
        tvEnrollTime.setTextColor(Color.parseColor(valueColor));
        tvExamTime.setTextColor(Color.parseColor(valueColor));

    }

    /**
     * Each time line gets its fixed label prefix, and a null or empty value is replaced by a fixed
     * fallback text instead of being appended; the image loads with a placeholder mipmap until it
     * arrives.
     */
    private void setTextValue() {
        tvExamTime.setText(examTime == null || examTime.isEmpty() ? "考试时间：暂未公布" : "考试时间：" + examTime);
        tvEnrollTime.setText(enrollTime == null || enrollTime.isEmpty() ? "报名时间：暂未公布" : "报名时间：" + enrollTime);
        tvSchoolName.setText("" + schoolName);
        ImageLoader.getInstance().loadImage(ctx, imgUrl, R.mipmap.icon_kmlogo_bg, imgSchool);
    }

    /**
     * Exposed so a caller can use the image as a shared element in a transition.
     */
    public ImageView getImgView() {
        return imgSchool;
    }

    /**
     * Makes the label visible for every state. State 0 clears the text but keeps the earlier
     * colour, states 1 to 3 set both text and colour, and any other value leaves the previous text
     * in place.
     */
    public void setSchoolState(int state) {
        tvSchoolState.setVisibility(VISIBLE);
        switch (state) {
            case 0:tvSchoolState.setText("");break;
            case 1:tvSchoolState.setText("审核中");tvSchoolState.setTextColor(Color.parseColor("#ff8ACAC3"));break;
            case 2:tvSchoolState.setText("审核不通过");tvSchoolState.setTextColor(Color.parseColor("#FFFE5157"));break;
            case 3:tvSchoolState.setText("可报名");tvSchoolState.setTextColor(Color.parseColor("#FF00897B"));break;

        }
    }
}
