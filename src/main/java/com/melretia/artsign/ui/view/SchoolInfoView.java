/*
 * Inflates a fixed layout into this RelativeLayout and fills its text views with school name,
 * enrollment deadline, audit deadline, enrollment title and an optional major. Every constructor
 * runs init, so the views are looked up before any setter can use them.
 */
package com.melretia.artsign.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melretia.artsign.R;

public class SchoolInfoView extends RelativeLayout {
    private TextView tvSchoolName;
    private TextView tvEnrollTime;
    private TextView tvSchoolMajor;
    private TextView tvEnrollTitle;
    private TextView tvAuditTime;
    public SchoolInfoView(Context context) {
        super(context);
        init(context);
    }

    public SchoolInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SchoolInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing true attaches the inflated views as children of this layout, so the findViewById
        // calls below search them.
        LayoutInflater.from(context).inflate(R.layout.school_info_layout,this, true);
        tvSchoolName = findViewById(R.id.tv_school_name);
        tvEnrollTime = findViewById(R.id.tv_enroll_time);
        tvEnrollTitle = findViewById(R.id.tv_enroll_title);
        tvSchoolMajor = findViewById(R.id.tv_school_major);
        tvAuditTime = findViewById(R.id.tv_audit_time);


    }
    /**
     * Hides only the audit-time line; text already set on it by setText stays but is not shown.
     */
    public void setHnStyle(){
        tvAuditTime.setVisibility(GONE);
    }
    public void setMajorName(String name){
        // A null or empty name leaves the major view untouched, so its text and visibility stay as
        // the layout or an earlier call left them.
        if (null != name &&!name.isEmpty()){
            tvSchoolMajor.setText(name);
            tvSchoolMajor.setVisibility(VISIBLE);
        }
    }
    public void setText(String schoolName,String enrollTime,String auditTime,String enrollTitle){
        // Concatenating with "" makes a null argument show as the text "null". The two deadline
        // lines get fixed label prefixes.
        tvSchoolName.setText(""+schoolName);
        tvEnrollTime.setText("报名截止时间："+enrollTime);
        tvEnrollTitle.setText(""+enrollTitle);
        tvAuditTime.setText("申请审核截止时间: "+auditTime);
    }
}
