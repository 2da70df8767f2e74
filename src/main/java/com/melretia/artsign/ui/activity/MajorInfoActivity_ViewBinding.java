/*
 * Wires thirteen views from an inflated layout into the fields of MajorInfoActivity, and later
 * clears them. The constructor looks up each view by id with ButterKnife's
 * Utils.findRequiredViewAsType and assigns it straight to the activity field. That call throws
 * when the id is absent or the view has another class. unbind sets each of those fields back to
 * null. The fields are usable only between construction and unbind, and unbind may run once.
 */
package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.view.CustomBottomButton;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.ui.view.MyScrollView;

/**
 * 专业信息页的视图绑定类。
 *
 * <p>ButterKnife 生成：将布局中的控件逐一注入 {@link MajorInfoActivity} 的字段中。
 */
public class MajorInfoActivity_ViewBinding implements Unbinder {

    /**
     * 需要注入控件的目标 Activity。
     */
    private MajorInfoActivity target;

    /**
     * 构造方法：接收目标 Activity 和其根视图，随即执行控件注入。
     */
    @UiThread
    public MajorInfoActivity_ViewBinding(MajorInfoActivity target, View view) {
        // The target is stored so that unbind can reach the same fields later. Once unbind sets it
        // to null, that null marks this binding as cleared.
        this.target = target;

        // 专业名称
        target.tvMajor = Utils.findRequiredViewAsType(view, com.melretia.artsign.R.id.tv_major, "field 'tvMajor'", TextView.class);

        // 专业描述
        target.tvDisc = Utils.findRequiredViewAsType(view, com.melretia.artsign.R.id.tv_disc, "field 'tvDisc'", TextView.class);

        // 报名限制列表
        target.rvListLimit = Utils.findRequiredViewAsType(view, com.melretia.artsign.R.id.rv_list_limit, "field 'rvListLimit'", RecyclerView.class);

        // 考试科目列表
        target.rvListKeMu = Utils.findRequiredViewAsType(view, com.melretia.artsign.R.id.rv_list_kemu, "field 'rvListKeMu'", RecyclerView.class);

        // 注意事项文案
        target.tvNotice = Utils.findRequiredViewAsType(view, com.melretia.artsign.R.id.tv_notice, "field 'tvNotice'", TextView.class);

        // 统一标题栏控件
        target.toolbar = Utils.findRequiredViewAsType(view, com.melretia.artsign.R.id.toolbar, "field 'toolbar'", CustomToolBarView.class);

        // 底部"下一步"操作按钮
        target.btnNext = Utils.findRequiredViewAsType(view, com.melretia.artsign.R.id.btn_next, "field 'btnNext'", CustomBottomButton.class);

        // 主滚动容器
        target.scrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'scrollView'", MyScrollView.class);

        // ---- 布局分组容器 ----
        target.llNotice = Utils.findRequiredViewAsType(view, com.melretia.artsign.R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        // Both containers are typed as LinearLayout. A view of any other class under these ids
        // makes the lookup throw here, not at a later cast in the activity.
        target.llLimit = Utils.findRequiredViewAsType(view, com.melretia.artsign.R.id.ll_limit, "field 'llLimit'", LinearLayout.class);

        // 报名标题
        target.tvEnrollTitle = Utils.findRequiredViewAsType(view, com.melretia.artsign.R.id.tv_enroll_title, "field 'tvEnrollTitle'", TextView.class);

        // 考试方式描述
        target.tvExamWay = Utils.findRequiredViewAsType(view, com.melretia.artsign.R.id.tv_exam_way, "field 'tvExamWay'", TextView.class);

        // 考试方式容器
        target.llExamWay = Utils.findRequiredViewAsType(view, com.melretia.artsign.R.id.ll_exam_way, "field 'llExamWay'", LinearLayout.class);
    }

    /**
     * 解绑：释放对视图的引用；重复解绑会抛出异常。
     */
    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local so that it can be nulled at once. The local still reaches
        // the activity's view fields for clearing.
        MajorInfoActivity target = this.target;
        // A second unbind finds the null left by the first and throws, so the fields are cleared
        // only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same thirteen fields the constructor set. A field added to the constructor
        // needs a matching null here, or the activity keeps that view reference after unbind.
        target.tvMajor = null;
        target.tvDisc = null;
        target.rvListLimit = null;
        target.rvListKeMu = null;
        target.tvNotice = null;
        target.toolbar = null;
        target.btnNext = null;
        target.scrollView = null;
        target.llNotice = null;
        target.llLimit = null;
        target.tvEnrollTitle = null;
        target.tvExamWay = null;
        target.llExamWay = null;
    }
}
