/*
 * Callback contract that delivers a typed payload through onData and an outcome through onResult,
 * made of a success flag, a finish flag and toast text.
 */
package com.melretia.artsign.ui.callback;

public interface DataCallback<T> {
    void onData(T data);

    void onResult(boolean isSuccess, boolean finish, String toast);
}
