package com.melretia.artsign.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melretia.artsign.utils.AppUtils;

/**
 * Bottom button of a school page that needs an audit before enrolling. Audit states (school's and
 * student's): 0 not audited, 1 in audit, 2 rejected, 3 passed.
 */
public class ExamStateButton extends AppCompatTextView {

    public ExamStateButton(Context context) {
        this(context, null);
    }

    public ExamStateButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int padding = AppUtils.dpToPx(context, 14);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextSize(16);
        setTextColor(Color.WHITE);
    }

    /**
     * schoolState is the audit state for this school, userState that of the student's own info.
     * In audit: disabled. Rejected on either side: fixUserInfo. Otherwise: requestAudit.
     */
    public void setAuditState(int schoolState, int userState, IAuditListener listener) {
        if (schoolState == 1) {
            setText("审核中");
            setBackgroundColor(Color.parseColor("#FFCCCCCC"));
            setEnabled(false);
            setOnClickListener(null);
            return;
        }
        setEnabled(true);
        setBackgroundColor(Color.parseColor("#FF2F80ED"));
        if (schoolState == 2 || userState == 2) {
            setText("审核未通过，去修改信息");
            setOnClickListener(v -> {
                if (listener != null) listener.fixUserInfo();
            });
        } else {
            setText("申请审核");
            setOnClickListener(v -> {
                if (listener != null) listener.requestAudit();
            });
        }
    }

    public interface IAuditListener {
        void fixUserInfo();

        void requestAudit();
    }
}
