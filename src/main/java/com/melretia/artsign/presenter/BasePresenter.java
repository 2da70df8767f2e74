/*
 * Base class for presenters that send requests through ApiClient for a bound view and turn each
 * text reply into DataCallback calls. A subclass binds a view with setView or attachView, then
 * calls get2, post, put, upload or uploadWithParams; each returns at once while no view is bound
 * or the callback is null. Replies go to handleResponse, which parses the result envelope and
 * routes by status code. Failed requests go to notifyError, which checks connectivity first. After
 * detachView, replies that arrive later are dropped.
 */
package com.melretia.artsign.presenter;

import com.melretia.artsign.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melretia.artsign.ui.BaseActivity;
import com.melretia.artsign.ui.activity.SelectProvinceActivity;
import com.melretia.artsign.ui.activity.VindicateActivity;
import com.melretia.artsign.ui.callback.DataCallback;
import com.melretia.artsign.ui.callback.TextResultCallback;
import com.melretia.artsign.utils.ApiClient;
import com.melretia.artsign.utils.DbRepository;
import com.melretia.artsign.utils.PrefHelper;
import com.melretia.artsign.utils.PushAccountManager;
import com.melretia.artsign.utils.SignUtils;
import com.melretia.artsign.utils.gson.TypeBuilder;

import java.io.File;
import java.util.Map;

public class BasePresenter<V extends BaseView> {

    /**
     * Taken from the ApiClient singleton. detachView sets it to null and setView fetches it again,
     * so a presenter can be bound again after detaching.
     */
    private ApiClient httpManager;
    //是否在 加载时隐藏loading
    public boolean autoHideLoading = true;
    //回调错误时 toast提示
    protected boolean showErrorToast =true;


    public BasePresenter() {
        httpManager = ApiClient.getInstance();
    }

    /**
     * Null before setView and after detachView; isViewAttached tests exactly this.
     */
    private V view;

    // 绑定view
    public void setView(V view) {
        // Restores the client that detachView cleared, so a reused presenter can send requests
        // again.
        if (httpManager == null) {
            httpManager = ApiClient.getInstance();
        }
        this.view = view;
    }

    public void attachView(V view) {
        setView(view);
    }

    // 断开view
    public void detachView() {
        // Replies still in flight then fail the isViewAttached check in each callback and are
        // ignored.
        httpManager = null;
        view = null;
    }

    /**
     * Needs a bound view: with view null this throws NullPointerException, so callers check
     * isViewAttached first.
     */
    public Context getContext2() {
        return view.getContext();
    }

    public V getView() {
        return view;
    }

    /**
     * 根据网络结果和数据结果获取统一的返回标识
     * @param netCodeRight 网络是否正常
     * @param dataCodeRight 数据是否正常
     */
    public int getResultCode(boolean netCodeRight,boolean dataCodeRight){
        // The network flag is checked first. For example, (false, false) gives TYPE_ONE, (true,
        // false) gives TYPE_TWO and (true, true) gives TYPE_THREE.
        if (!netCodeRight){
            return SignUtils.TYPE_ONE;
        }
        if (!dataCodeRight){
            return SignUtils.TYPE_TWO;
        }
        return SignUtils.TYPE_THREE;
    }

    /**
     * 获取网络连接情况
     */
    public boolean isNetworkAvailable() {
        // Asks the system connectivity service through the application Context; a missing service
        // or inactive network counts as offline.
        Context context = getContext2().getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            // 获取NetworkInfo对象
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否还有view
     */
    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * 通用的请求网络数据接口
     * 这个接口帮我们处理了许多判空逻辑
     * @param url 接口路径
     * @param params post数据集合
     * @param entity 服务器返回data字段内容的数据类
     * @param dataCallback 回调数据
     * @param <T> 返回的data字段的数据模型
     */
    public <T> void get2(String url, Map<String, String> params, final Class<T> entity,
                         final DataCallback<T> dataCallback) {
        // A request started while no view is bound is never sent and never calls back.
        if (!isViewAttached()) {
            return;
        }
        // Every outcome is reported through the callback, so without one the request is not sent.
        if (dataCallback == null) {
            return;
        }

        // The body given to onSuccess is parsed as the result envelope, while onError is
        // reported as a failed request. All the request methods below use the same routing.
        httpManager.postWithToken(getContext2(), url, params, new TextResultCallback() {
            @Override
            public void onSuccess(String ret) {
                // The view may have been detached while the request ran; the reply is then dropped
                // and the loading indicator is left alone.
                if (!isViewAttached()) {
                    return;
                }
                handleResponse(ret, entity, dataCallback);
                // Runs after the callback has handled the result; a subclass clears
                // autoHideLoading to keep the indicator showing.
                if (autoHideLoading){
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(String res) {
                if (!isViewAttached()) {
                    return;
                }
                // notifyError tells the callback whether the network itself was down or the
                // request failed on a working network.
                notifyError(dataCallback, res);
                if (autoHideLoading){
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Same flow as get2, sent through postWithAltToken.
     */
    public <T> void post(String url, Map<String, String> parames, 
                         final Class<T> entity, final DataCallback<T> dataCallback) {
        if (!isViewAttached()) {
            return;
        }
        if (dataCallback == null) {
            return;
        }

        httpManager.postWithAltToken(getContext2(), url, parames, new TextResultCallback() {
            @Override
            public void onSuccess(String ret) {
                if (!isViewAttached()) {
                    return;
                }
                handleResponse(ret, entity, dataCallback);
                if (autoHideLoading){
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(String res) {
                if (!isViewAttached()) {
                    return;
                }
                notifyError(dataCallback, res);
                if (autoHideLoading){
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * Same flow as get2, sent through postToConfigServer.
     */
    public <T> void put(String url, Map<String, String> parames, 
                        final Class<T> entity, final DataCallback<T> dataCallback) {
        if (!isViewAttached()) {
            return;
        }
        if (dataCallback == null) {
            return;
        }

        httpManager.postToConfigServer(getContext2(), url, parames, new TextResultCallback() {
            @Override
            public void onSuccess(String ret) {
                if (!isViewAttached()) {
                    return;
                }
                handleResponse(ret, entity, dataCallback);
                if (autoHideLoading){
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(String res) {
                if (!isViewAttached()) {
                    return;
                }
                notifyError(dataCallback, res);
                if (autoHideLoading){
                    getView().hideLoading();
                }
            }
        });
    }


    /**
     * 解析服务器返回的原始数据并分发结果
     *
     * @param data 服务器返回的Json
     * @param entity   自动转换为相应数据源对象
     * @param dataCallback   回调实现对象
     * @param <T>      数据实体类，
     */
    private <T> void handleResponse(String data, final Class<T> entity,
                                    final DataCallback<T> dataCallback) {
        BaseResultEntry<T> baseResult;
        try {
            // The type BaseResultEntry<T> is built at runtime so Gson can fill datas with the
            // caller's class, which type erasure would otherwise hide.
            baseResult = new Gson().fromJson(data,
                    TypeBuilder.newInstance(BaseResultEntry.class).addTypeParam(entity).build());
        } catch (JsonParseException e) {
            // Only JsonParseException is caught; the null sends it down the same path as an empty
            // body.
            baseResult = null;
        }
        // A null result, as Gson returns for an empty body or as set for an unparseable one, or a
        // missing status code counts as a parse failure. The callback is told the network was
        // fine but the data was not.
        if (baseResult == null || baseResult.getStatusCode() == null) {
            // 解析不了或者数据异常
            if (isViewAttached()) {
                getView().showToast("服务器异常");
                dataCallback.onResult(true,false, "数据异常");
            }
        } else if (baseResult.getStatusCode() == 200) {
            // Status 200 with datas hands the typed object to onData. Status 200 without datas
            // goes to onResult(true, true, "数据异常").
            if (baseResult.getDatas()!=null){
                dataCallback.onData(baseResult.getDatas());
            }else {
                dataCallback.onResult(true,true,"数据异常");
            }
        } else if (baseResult.getStatusCode() == 902 || baseResult.getStatusCode() == 901) {
            // Status 901 or 902 runs the subclass hook, then logout with the server message; the
            // data callback is not called.
            onAuthExpired();
            logout(baseResult.getMessage());
        } else if (baseResult.getStatusCode() == 505) {
            //需要申诉
            openVindicateActivity();
        } else {
            // Other codes are passed as a decimal string: status 404 gives onResult(true, true,
            // "404") and the toast "ErrorCode：404". Status 505 never gets here; it opens
            // VindicateActivity without calling the callback.
            dataCallback.onResult(true,true,baseResult.getStatusCode() + "");
            getView().showToast("ErrorCode：" + baseResult.getStatusCode());
        }
    }

    /**
     * 打开申述页面
     */
    private void openVindicateActivity() {
        // The view's Context must be a BaseActivity for this cast; the null check covers only a
        // null Context.
        Activity curActivity = (BaseActivity) getContext2();
        if (curActivity == null) {
            return;
        }
        Intent intent = new Intent(getContext2(), VindicateActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so the new screen is the
        // only one and Back cannot return to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getContext2().startActivity(intent);
        curActivity.overridePendingTransition(R.anim.alpha_in, R.anim.activity_hold);
    }


    /**
     * 登录过期处理，
     * 子类若需支持登录过期处理可实现该方法
     */
    protected void onAuthExpired() {
    }

    /**
     * 用户注销
     */
    protected void logout(String errorMsg) {
        // The push account is unbound before the Context check, so this happens even if logout
        // stops early.
        PushAccountManager.getInstance().unbindAccount();

        Activity curActivity = (BaseActivity) getContext2();
        if (curActivity == null) {
            return;
        }
        // Stored tables, preferences and both pending values are cleared before the new task
        // starts.
        DbRepository.getInstance().clearAllTables();
        PrefHelper.clearAllValues();
        PrefHelper.pendingValueB =null;
        PrefHelper.pendingValueD =null;
        Intent intent = new Intent(getContext2(), SelectProvinceActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The message travels to the next screen under the extra key "data".
        intent.putExtra("data", errorMsg);
        getContext2().startActivity(intent);
        curActivity.overridePendingTransition(0, 0);
    }

    /**
     * 处理网络获取失败
     */
    private <T> void notifyError(DataCallback<T> callback,String s){
        // Connectivity picks the toast and becomes the network flag; the data flag is always false
        // here. Offline gives onResult(false, false, s), which getResultCode maps to TYPE_ONE.
        boolean codeState = isNetworkAvailable();
        if (!codeState) {
            // showErrorToast only silences the toast; the callback still runs.
            if (showErrorToast){
                getView().showToast("网络未连接，请检查网络");
            }
        }else {
            if (showErrorToast){
                getView().showToast("数据获取失败");
            }
        }
        callback.onResult(codeState,false,s);
    }


    /**
     * Same flow as get2, but uploads a single file with no other parameters.
     */
    public <T> void upload(String url, File file,
                        final Class<T> entity, final DataCallback<T> dataCallback) {

        if (!isViewAttached()) {
            return;
        }
        if (dataCallback == null) {
            return;
        }

        httpManager.uploadFile(getContext2(), url, file, new TextResultCallback() {
            @Override
            public void onSuccess(String ret) {
                if (!isViewAttached()) {
                    return;
                }
                handleResponse(ret, entity, dataCallback);
                if (autoHideLoading){
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(String res) {
                if (!isViewAttached()) {
                    return;
                }
                notifyError(dataCallback, res);
                if (autoHideLoading){
                    getView().hideLoading();
                }
            }
        });
    }


    /**
     * 带参数上传文件
     */
    public <T> void uploadWithParams(String url,Map<String, String> parames, File file,
                              final Class<T> entity, final DataCallback<T> dataCallback) {

        if (!isViewAttached()) {
            return;
        }
        if (dataCallback == null) {
            return;
        }

        httpManager.uploadFileWithParams(getContext2(), url,parames, file, new TextResultCallback() {
            @Override
            public void onSuccess(String ret) {
                if (!isViewAttached()) {
                    return;
                }
                handleResponse(ret, entity, dataCallback);
                if (autoHideLoading){
                    getView().hideLoading();
                }
            }

            @Override
            public void onError(String res) {
                if (!isViewAttached()) {
                    return;
                }
                notifyError(dataCallback, res);
                if (autoHideLoading){
                    getView().hideLoading();
                }
            }
        });
    }

}
