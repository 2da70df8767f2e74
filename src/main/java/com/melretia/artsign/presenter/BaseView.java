/*
 * View contract for presenters: a loading indicator, toasts, and the Context used for requests.
 */
package com.melretia.artsign.presenter;

import android.content.Context;

public interface BaseView {
    void showLoading();

    void hideLoading();

    /**
     * Toast弹出提示
     * @param msg  提示信息内容
     */
    void showToast(String msg);

    Context getContext();

}
