// Stand-in for OkGo 3.x (com.lzy.okgo.callback.Callback): only the members this app calls.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Receives the outcome of a request on the main thread. convertResponse runs on the OkHttp
 * thread and turns the HTTP response into the body type.
 */
public abstract class Callback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
        Throwable e = response.getException();
        if (e != null) e.printStackTrace();
    }
}
