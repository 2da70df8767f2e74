package com.melretia.artsign.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseUserInfoActivity_ViewBinding;

/**
 * “我的信息”页面的控件绑定实现类。
 *
 * <p>ButterKnife 为带 @BindView 的类生成 *_ViewBinding 类，把布局中的
 * View 注入成员变量。
 *
 * <p>本类是 {@link MineInfoActivity} 的绑定实现，其关系链如下：
 * <pre>
 * butterknife.Unbinder
 *   └─> BaseUserInfoActivity_ViewBinding   // 绑定父类的控件
 *         └─> MineInfoActivity_ViewBinding  // 绑定本页特有的 4 个控件
 * </pre>
 */
public class MineInfoActivity_ViewBinding extends BaseUserInfoActivity_ViewBinding {

    /**
     * 需要被注入控件的目标 Activity 实例。
     */
    private MineInfoActivity target3;

    /**
     * 构造方法：调用 super 绑定父类控件，再绑定本页控件。
     *
     * @param target3 业务 Activity（MineInfoActivity）
     * @param view    根视图
     */
    @UiThread
    public MineInfoActivity_ViewBinding(MineInfoActivity target3, View view) {
        // super runs first, so the base fields are injected before this class's. A failed lookup
        // there throws before target3 is stored.
        super(target3, view);

        // 记录引用，后续 unbind 时用于清空
        this.target3 = target3;

        // 关闭按钮
        target3.btnClose = Utils.findRequiredViewAsType(
                view, R.id.btn_close, "field 'btnClose'", LinearLayout.class);
        // 修改信息按钮，仅在 isInit == 0 时显示
        target3.btnInfo = Utils.findRequiredViewAsType(
                view, R.id.btn_info, "field 'btnInfo'", TextView.class);
        // 审核状态文字
        target3.tvChinaAudit = Utils.findRequiredViewAsType(
                view, R.id.tv_china_audit, "field 'tvChinaAudit'", TextView.class);
        // 审核操作按钮（提交审核 / 去修改）
        target3.btnChinaHandle = Utils.findRequiredViewAsType(
                view,R.id.btn_china_handle, "field 'btnChinaHandle'", TextView.class);
    }

    /**
     * 解绑：释放对视图的引用，再解绑父类控件；重复解绑会抛出异常。
     */
    @Override
    public void unbind() {
        MineInfoActivity target3 = this.target3;
        if (target3 == null) throw new IllegalStateException("Bindings already cleared.");
        // target3 is cleared before the fields, so a repeated unbind throws at the check above.
        this.target3 = null;

        target3.btnClose = null;
        target3.btnInfo = null;
        target3.tvChinaAudit = null;
        target3.btnChinaHandle = null;

        // The base binding is released last, so its fields stay set until this class's four are
        // cleared.
        super.unbind();
    }
}
