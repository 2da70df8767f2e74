/*
 * Connects the activity's view fields to their layout views by id and sends clicks from four views
 * to its onViewClicked through debouncing listeners. The constructor fills the fields and
 * registers the listeners. unbind reverses both and can be called only once.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CommonToolbarView;
import com.melretia.artsign.ui.view.ExamCommonView;
import com.melretia.artsign.ui.view.SchoolInfoView;
import com.youth.banner.Banner;

public class ChinaSchoolDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind is detected.
     */
    private ChinaSchoolDetailActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View enrollView;
    private View btnProfessionView;
    private View btnXiFenView;
    private View btnPdfView;


    @UiThread
    public ChinaSchoolDetailActivity_ViewBinding(ChinaSchoolDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view has
        // another type; the text argument is used only in that message.
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", Banner.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.enrollMoney = Utils.findRequiredViewAsType(source, R.id.enroll_money, "field 'enrollMoney'", TextView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // This view is both a field and a click source, so it is found once, then cast for the
        // field and kept for unbind.
        View enrollPV = Utils.findRequiredView(source, R.id.btn_enroll, "field 'enroll' and method 'onViewClicked'");
        target.enroll = Utils.castView(enrollPV, R.id.btn_enroll, "field 'enroll'", Button.class);
        enrollView = enrollPV;
        // The debouncing listener drops repeated clicks that come too close together, so
        // onViewClicked does not start two screens or two requests.
        enrollPV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.extraSchoolInfo = Utils.findRequiredViewAsType(source, R.id.extra_school_info, "field 'extraSchoolInfo'", SchoolInfoView.class);
        View btnProfessionPV = Utils.findRequiredView(source, R.id.btn_profession, "field 'btnProfession' and method 'onViewClicked'");
        target.btnProfession = Utils.castView(btnProfessionPV, R.id.btn_profession, "field 'btnProfession'", ExamCommonView.class);
        btnProfessionView = btnProfessionPV;
        btnProfessionPV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        View btnXiFenPV = Utils.findRequiredView(source, R.id.btn_xifen, "field 'btnXiFen' and method 'onViewClicked'");
        target.btnXiFen = Utils.castView(btnXiFenPV, R.id.btn_xifen, "field 'btnXiFen'", ExamCommonView.class);
        btnXiFenView = btnXiFenPV;
        btnXiFenPV.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.btnExamTime = Utils.findRequiredViewAsType(source, R.id.btn_exam_time, "field 'btnExamTime'", ExamCommonView.class);
        target.viewToolHeader = Utils.findRequiredViewAsType(source, R.id.view_toolHeader, "field 'viewToolHeader'", CommonToolbarView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);

        // The PDF button has no field in the activity; it is looked up only to receive clicks.
        btnPdfView = Utils.findRequiredView(source, R.id.btn_pdf, "method 'onViewClicked'");
        btnPdfView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Throws if called twice. It clears every bound field and removes all listeners, so the views
     * no longer hold a path back to the activity.
     */
    @CallSuper
    @Override
    public void unbind() {
        ChinaSchoolDetailActivity tar = target;
        if (tar == null)
            throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated call fails at the check above.
        target = null;

        tar.mBannerView = null;
        tar.appbar = null;
        tar.enrollMoney = null;
        tar.imgBg = null;
        tar.toolbar = null;
        tar.enroll = null;
        tar.extraSchoolInfo = null;
        tar.btnProfession = null;
        tar.btnXiFen = null;
        tar.btnExamTime = null;
        tar.viewToolHeader = null;
        tar.llContainer = null;

        enrollView.setOnClickListener(null);
        enrollView = null;
        btnProfessionView.setOnClickListener(null);
        btnProfessionView = null;
        btnXiFenView.setOnClickListener(null);
        btnXiFenView = null;

        btnPdfView.setOnClickListener(null);
        btnPdfView = null;
    }
}
