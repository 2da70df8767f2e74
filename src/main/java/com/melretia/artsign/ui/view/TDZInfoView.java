/*
 * Inflates a school info layout and fills the school name, enrollment deadline and enrollment
 * title, plus an optional major line. It follows SchoolInfoView but has no audit-time line. Each
 * constructor runs init, so the setters find their views.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsign.R;

public class TDZInfoView extends RelativeLayout {
    private TextView tvSchoolName;
    private TextView tvEnrollTime;
    private TextView tvSchoolMajor;
    private TextView tvEnrollTitle;
    public TDZInfoView(Context context) {
        super(context);
        init(context);
    }

    public TDZInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TDZInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.tdz_school_info_layout,this, true);
        tvSchoolName = findViewById(R.id.tv_school_name);
        tvEnrollTime = findViewById(R.id.tv_enroll_time);
        tvEnrollTitle = findViewById(R.id.tv_enroll_title);
        tvSchoolMajor = findViewById(R.id.tv_school_major);
    }

    /**
     * A null or empty name leaves the major view's text and visibility unchanged.
     */
    public void setMajorName(String name){
        if (null != name &&!name.isEmpty()){
            tvSchoolMajor.setText(name);
            tvSchoolMajor.setVisibility(VISIBLE);
        }
    }
    public void setText(String schoolName,String enrollTime,String enrollTitle){
        // Concatenating with "" shows a null argument as the text "null". The enrollment time gets
        // a fixed label prefix.
        tvSchoolName.setText(""+schoolName);
        tvEnrollTime.setText("报名截止时间："+enrollTime);
        tvEnrollTitle.setText(""+enrollTitle);
    }
}
