/*
 * Connects SchoolDetailActivity's annotated fields to views in the given root and sends clicks on
 * enroll, btnProfession, btnXiFen and btnTestTiaoJIan to its onViewClicked. The constructor does
 * all lookups and listener setup in one pass. unbind reverses this: it nulls the fields and
 * removes the four listeners, and it may only be called once.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.melretia.artsign.ui.view.ExamStateButton;
import com.melretia.artsign.ui.view.SchoolInfoView;
import com.youth.banner.Banner;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; its null value marks that bindings were already cleared.
     */
    private SchoolDetailActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners even after the target's
     * fields are nulled.
     */
    private View viewEnroll;
    private View viewProfession;
    private View viewXiFen;
    private View viewTestTiaoJIan;

    @UiThread
    public SchoolDetailActivity_ViewBinding(final SchoolDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.mBannerView, "field 'mBannerView'", Banner.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.enrollMoney = Utils.findRequiredViewAsType(source, R.id.enroll_money, "field 'enrollMoney'", TextView.class);
        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // enroll is both a field and a click source, so it is found once, cast for the field, and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.enroll, "field 'enroll' and method 'onViewClicked'");
        target.enroll = Utils.castView(view, R.id.enroll, "field 'enroll'", Button.class);
        viewEnroll = view;
        // DebouncingOnClickListener filters out a rapid repeat click before it reaches
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.extraSchoolInfo = Utils.findRequiredViewAsType(source, R.id.extra_school_info, "field 'extraSchoolInfo'", SchoolInfoView.class);
        view = Utils.findRequiredView(source, R.id.btnProfession, "field 'btnProfession' and method 'onViewClicked'");
        target.btnProfession = Utils.castView(view, R.id.btnProfession, "field 'btnProfession'", ExamCommonView.class);
        viewProfession = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnXiFen, "field 'btnXiFen' and method 'onViewClicked'");
        target.btnXiFen = Utils.castView(view, R.id.btnXiFen, "field 'btnXiFen'", ExamCommonView.class);
        viewXiFen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.btnExamTime = Utils.findRequiredViewAsType(source, R.id.btnExamTime, "field 'btnExamTime'", ExamCommonView.class);
        target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btnAddress, "field 'btnAddress'", ExamCommonView.class);
        target.viewToolHeader = Utils.findRequiredViewAsType(source, R.id.view_tool_header, "field 'viewToolHeader'", CommonToolbarView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.llContainer, "field 'llContainer'", LinearLayout.class);
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
        target.btnAudit = Utils.findRequiredViewAsType(source, R.id.btnAudit, "field 'btnAudit'", ExamStateButton.class);
        target.rlEnroll = Utils.findRequiredViewAsType(source, R.id.rlEnroll, "field 'rlEnroll'", RelativeLayout.class);
        // btnTestTiaoJIan has no field on the target; only its click is bound.
        view = Utils.findRequiredView(source, R.id.btnTestTiaoJIan, "method 'onViewClicked'");
        viewTestTiaoJIan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolDetailActivity target = this.target;
        // A second call throws because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerView = null;
        target.appbar = null;
        target.enrollMoney = null;
        target.imgBg = null;
        target.toolbar = null;
        target.enroll = null;
        target.extraSchoolInfo = null;
        target.btnProfession = null;
        target.btnXiFen = null;
        target.btnExamTime = null;
        target.btnAddress = null;
        target.viewToolHeader = null;
        target.llContainer = null;
        target.rlBottom = null;
        target.btnAudit = null;
        target.rlEnroll = null;

        // Removing the listeners stops the views from calling onViewClicked on a page whose fields
        // are now null.
        viewEnroll.setOnClickListener(null);
        viewEnroll = null;
        viewProfession.setOnClickListener(null);
        viewProfession = null;
        viewXiFen.setOnClickListener(null);
        viewXiFen = null;
        viewTestTiaoJIan.setOnClickListener(null);
        viewTestTiaoJIan = null;
    }
}
