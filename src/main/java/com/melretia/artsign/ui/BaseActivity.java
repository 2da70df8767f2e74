/*
 * Base activity that implements the shared BaseView callbacks with a toast and a lazily shown load
 * dialog, and manages screen transition animations. onCreate builds the load dialog and pushes the
 * activity onto ActivityStack; onDestroy removes it, cancels OkGo requests tagged with the
 * activity, and drops the dialog. Start animations are chosen per call by the type passed to
 * startActivityByVersion. Exit animations use the animalType stored by setAnimalType and are
 * applied by onBackPressed and finishActivity. Subclasses can also raise a BottomDialog, override
 * onPopupWindowDismiss, and reuse a single EmptyView.
 */
package com.melretia.artsign.ui;

import com.melretia.artsign.R;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.OkGo;
import com.melretia.artsign.ActivityStack;
import com.melretia.artsign.presenter.BaseView;
import com.melretia.artsign.ui.view.BottomDialog;
import com.melretia.artsign.ui.view.MyDialog;
import com.melretia.artsign.ui.view.bottomBar.EmptyView;
import com.melretia.artsign.utils.MoNiRecordStore;
import com.melretia.artsign.utils.StringUtils;

public class BaseActivity extends AppCompatActivity
        implements BaseView {
    /**
     * Animation type codes read by setStartActivityEnterAnimal and setExitAnimal; any other value,
     * including the default 0 of animalType, applies no transition override.
     */
    protected static final int Animal_right = 1;
    protected static final int Animal_bottom = 2;
    protected static final int Animal_alpha = 3;
    //悬浮窗
    public BottomDialog mBottomDialog;
    /**
     * Created on the first setEmptyView call and reused afterwards, so every later call only
     * updates the same view.
     */
    protected EmptyView mEmptyView;
    //全局加载弹窗
    protected MyDialog mLoadDialog;
    //默认启动动画类型
    private int animalType;
    //不能换行的tab占位
    protected String symbolStr = "\t\t\t\t\t";

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Maps MoNiRecordStore.currentMode to a bracketed label for modes 1 to 4; any other mode falls
     * through the switch and returns the empty string set at the start.
     */
    protected String getLogMajorTxt() {
        String txt = "";
        switch (MoNiRecordStore.currentMode) {
            case 1:
                txt = "（声乐/戏曲）";
                break;
            case 2:
                txt = "（器乐）";
                break;
            case 3:
                txt = "（艺术舞蹈）";
                break;
            case 4:
                txt = "（国际标准舞）";
                break;
        }
        return txt;
    }

    @Override
    public void showToast(String msg) {
        StringUtils.showToast(this, msg);
    }

    @Override
    public void showLoading() {
        // The guards make repeated showLoading calls harmless, and once onDestroy has set the
        // dialog to null they do nothing.
        if (mLoadDialog != null && !mLoadDialog.isShowing()) {
            mLoadDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that exists and is showing, so hideLoading without a matching
        // showLoading is a no-op.
        if (mLoadDialog != null && mLoadDialog.isShowing()) {
            mLoadDialog.dismiss();
        }
    }


    /**
     * True on API level 23 (M) and above; BaseExamDetailActivity and BaseFragment use it to gate
     * transition calls.
     */
    public boolean isSDKInt21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dialog is built here, so a showLoading call before onCreate finds null and shows
        // nothing.
        mLoadDialog = new MyDialog(this);
        // Paired with removeActivity in onDestroy, which takes the activity back off the stack.
        ActivityStack.getInstance().pushActivity(this);
    }

    @Override
    public void onBackPressed() {
        // The exit transition is set right after super, which by default finishes the activity, so
        // overridePendingTransition applies to this close.
        super.onBackPressed();
        setExitAnimal();
    }

    /**
     * 设置页面默认启动动画
     *
     * @param animalType int
     */
    protected void setAnimalType(int animalType) {
        // Read only by setExitAnimal; start animations take their type per call instead.
        this.animalType = animalType;
    }

    /**
     * 进入
     *
     * @param animal Animal_right=1;
     *               Animal_bottom = 2;
     *               Animal_alpha = 3;
     */
    public void setStartActivityEnterAnimal(int animal) {
        // Example: type 1 slides the new screen in from the right while the old one slides left,
        // type 2 rises from the bottom over a held screen, and type 3 fades in over a held screen.
        if (animal == Animal_right) {
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } else if (animal == Animal_alpha) {
            overridePendingTransition(R.anim.alpha_in, R.anim.activity_hold);
        } else if (animal == Animal_bottom) {
            overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.activity_hold);
        }
    }

    /**
     * @param intent Intent
     * @param type   Animal_right=1;
     *               Animal_bottom = 2;
     *               Animal_alpha = 3;
     */
    public void startActivityByVersion(Intent intent, int type) {
        // overridePendingTransition only takes effect when called right after startActivity, which
        // is why the animation is applied second.
        startActivity(intent);
        setStartActivityEnterAnimal(type);
    }

    public void startActivityForResultByVersion(Intent intent, int requestCode, int type) {
        // Same order as startActivityByVersion: start first, then set the enter animation for that
        // start.
        startActivityForResult(intent, requestCode);
        setStartActivityEnterAnimal(type);
    }

    /**
     * 退出
     */
    public void setExitAnimal() {
        // Mirrors the enter animations. For type 1 the previous screen slides back in from the
        // left as this one slides out to the right.
        if (animalType == Animal_right) {
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        } else if (animalType == Animal_alpha) {
            overridePendingTransition(R.anim.activity_hold, R.anim.alpha_out);
        } else if (animalType == Animal_bottom) {
            overridePendingTransition(R.anim.activity_hold, R.anim.slide_out_to_bottom);
        }
    }

    /**
     * 通用显示底部悬浮层
     *
     * @param errorTitle 相关数据
     */
    public BottomDialog showPopupWindow(String errorTitle) {
        // Each call builds a new dialog and overwrites any earlier reference; its dismiss listener
        // routes to the overridable onPopupWindowDismiss hook.
        mBottomDialog = new BottomDialog(this);
        mBottomDialog.setDismissListener(() -> onPopupWindowDismiss());
        mBottomDialog.setErrorTitle(errorTitle);
        mBottomDialog.show();
        return mBottomDialog;
    }

    /**
     * Empty hook called when the dialog from showPopupWindow is dismissed; subclasses override it
     * to react.
     */
    protected void onPopupWindowDismiss() {

    }

    @Override
    protected void onDestroy() {
        // Removed from the stack before super.onDestroy runs.
        ActivityStack.getInstance().removeActivity(this); // 将其从栈中移除
        super.onDestroy();
        // Cancels any pending OkGo requests tagged with this activity, so their callbacks are not
        // delivered after destruction.
        OkGo.getInstance().cancelTag(this);
        // Dismissing and then nulling the dialog makes the guards in showLoading and hideLoading
        // skip from here on.
        if (mLoadDialog != null) {
            mLoadDialog.dismiss();
            mLoadDialog = null;
        }
    }

    protected void finishActivity() {
        // finish is called first, then the stored exit animation is applied to that close.
        finish();
        setExitAnimal();
    }

    protected EmptyView setEmptyView(int img, String err) {
        // Lazily creates the view with this activity as its context; img and err replace whatever
        // the view showed before.
        if (mEmptyView == null) {
            mEmptyView = new EmptyView(this);
        }
        mEmptyView.setImgBg(img, err);
        return mEmptyView;

    }

}
