/*
 * Base fragment that forwards BaseView calls and activity starts to its host BaseActivity.
 * onAttach casts the context to BaseActivity and keeps it in activity until onDetach clears it, so
 * the host must be a BaseActivity. showLoading, hideLoading and isSDKInt21 check for a null host.
 * The other forwarding methods expect the fragment to be attached.
 */
package com.melretia.artsign.ui;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.melretia.artsign.presenter.BaseView;
import com.melretia.artsign.ui.view.BottomDialog;
import com.melretia.artsign.ui.view.bottomBar.EmptyView;

public class BaseFragment extends Fragment implements BaseView {
    public BaseActivity activity;
    protected EmptyView emptyView;
    /**
     * Same codes as BaseActivity's Animal_right, Animal_bottom and Animal_alpha, for passing as
     * the type argument.
     */
    protected int animalRight = 1;
    protected int animalBottom = 2;
    protected int animalAlpha = 3;

    /**
     * False whenever the fragment is detached, otherwise the host's API 23 check.
     */
    public boolean isSDKInt21() {
        return activity != null && activity.isSDKInt21();
    }

    @Override
    public void showToast(String msg) {
        activity.showToast(msg);
    }

    @Override
    public void showLoading() {
        if (activity != null) {
            activity.showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (activity != null) {
            activity.hideLoading();
        }
    }

    /*通用显示底部悬浮层*/
    public BottomDialog showBottomDialog(String errorText) {
        return activity.showPopupWindow(errorText);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not a BaseActivity makes this cast throw ClassCastException.
        activity = (BaseActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the null checks in showLoading, hideLoading and isSDKInt21 hold after
        // detaching.
        activity = null;
    }

    /**
     * @param intent Intent
     * @param type   Animal_right=1;
     *               Animal_bottom = 2;
     *               Animal_alpha = 3;
     */
    protected void startActivityByVersion(Intent intent, int type) {
        activity.startActivityByVersion(intent, type);
    }

    /**
     * @param intent Intent
     * @param type   Animal_right=1;
     *               Animal_bottom = 2;
     *               Animal_alpha = 3;
     */
    public void startActivityForResultByVersion(Intent intent, int requestCode, int type) {
        // Uses getContext rather than the stored field; a detached fragment yields null here and
        // the call is dropped.
        BaseActivity activity = ((BaseActivity) getContext());
        if (activity == null) {
            return;
        }
        // Starting from the fragment routes the result to this fragment's onActivityResult; the
        // enter animation is then applied on the host.
        startActivityForResult(intent, requestCode);
        activity.setStartActivityEnterAnimal(type);
    }

    protected EmptyView showEmptyView(int img, String err) {
        // Lazily created with the host activity as context, so the first call must happen while
        // attached.
        if (emptyView == null) {
            emptyView = new EmptyView(activity);
        }
        emptyView.setImgBg(img, err);
        return emptyView;
    }
}
