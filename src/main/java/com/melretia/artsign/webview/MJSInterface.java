/*
 * Exposes native actions to pages shown in a WebView: page script calls each @JavascriptInterface
 * method, and results go back by loading javascript: URLs such as payError(), saveSucceed() or
 * saveError() into the same view. Payment methods first check the stored sign-in. They then ask
 * the server for an order on an IO thread and hand it to the Alipay or WeChat module on the main
 * thread. Image saving chains one download per URL and reports once for the whole batch. UI work
 * is posted to mHandler, and mContext is cast to an activity type in many methods, so the object
 * is expected to be built by an activity on the main thread.
 */
package com.melretia.artsign.webview;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.melretia.artsign.BaseActivity;
import com.melretia.artsign.MainActivity;
import com.melretia.artsign.dao.AliData;
import com.melretia.artsign.dao.BaseData;
import com.melretia.artsign.net.HttpMethods;
import com.melretia.artsign.provider.Personalization;
import com.melretia.artsign.service.FileService;
import com.melretia.artsign.service.PayService;
import com.melretia.artsign.ui.dialog.TelDialog;
import com.melretia.artsign.ui.licences.LicenceHtmlActivity;
import com.melretia.artsign.ui.licences.LicencePdfActivity;
import com.melretia.artsign.ui.setting.SettingActivity;
import com.melretia.artsign.utils.BaseSubscriber;
import com.melretia.artsign.utils.FileUtils;
import com.melretia.artsign.utils.SoftInputUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.lanlelio.pay.module.IPay;
import org.lanlelio.pay.module.KeyLibs;
import org.lanlelio.pay.module.PayType;
import org.lanlelio.pay.module.PaysFactory;
import org.lanlelio.pay.module.ali.OrderInfoAli;
import org.lanlelio.pay.module.wx.OrderInfoWx;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * js交互类
 */
public class MJSInterface {
    private static final String TAG = "MJSInterface";
    WebView mWebView;
    Context mContext;

    /**
     * Bound to the looper of the thread that runs the constructor; WebViewActivity builds this
     * object on the main thread, so posted runnables touch views there, while the bridge methods
     * themselves are called on a WebView background thread.
     */
    Handler mHandler = new Handler();

    public MJSInterface(Context context, WebView webView) {
        mWebView = webView;
        mContext = context;
    }

    /**
     * Opens url in the browser when it leads to another site than the page view shows, so that
     * site never loads where this bridge can be called. Returns whether it did.
     */
    public static boolean openOtherSite(Context context, WebView view, String url) {
        if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(view.getUrl()).getHost())) {
            return false;
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }

    /**
     * Returns true and tells the page payError() when no auth info is stored; the pay methods
     * return at once in that case, so they read the token only after this check has passed.
     */
    private boolean notSignedIn() {
        if (Personalization.get().getAuthInfo() != null) {
            return false;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl("javascript:payError()");
            }
        });
        return true;
    }


    @JavascriptInterface
    public void callup(String num) {
        Log.e(TAG, "callup: ");
        // ACTION_CALL places the call directly without a dialer confirmation screen; num is
        // appended after tel: exactly as the page passed it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
        mContext.startActivity(intent);
    }
    @JavascriptInterface
    public void callup(String title, String num) {
        Log.e(TAG, "callup: ");
        TelDialog payDialog = TelDialog.newInstance(title, num);
        // Requires mContext to be a BaseActivity. commitAllowingStateLoss lets the dialog be added
        // even after the activity has saved its state, where a plain commit would throw.
        FragmentManager fm = ((BaseActivity)mContext).getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(payDialog, "tel");
        ft.commitAllowingStateLoss();
    }

    @JavascriptInterface
    public void clickOnAndroid() {
        Log.e(TAG, "clickOnAndroid: ");
    }

    @JavascriptInterface
    public void payAli(String examid) {
        Log.e(TAG, "payAli:examid= " + examid);
        if (notSignedIn()) return;
        // The server builds an Alipay order for examid with the user's token on an IO thread, and
        // the reply is handled on the main thread. Any error delivered to doError calls payError()
        // in the page, and a reply with a non-zero code shows its msg as a toast. The outcome of a
        // started payment arrives later as a broadcast handled by WebViewActivity.
        HttpMethods.getInstance().create(PayService.class).alipay(examid, Personalization.get().getAuthInfo().token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseData<AliData>>() {
                    @Override
                    public void doCompleted() {

                    }

                    @Override
                    public void doError(Throwable e) {
                        mWebView.loadUrl("javascript:payError()");
                    }

                    @Override
                    public void doNext(BaseData<AliData> aliDataBaseData) {
                        if (aliDataBaseData.code == 0) {
                            IPay pay = PaysFactory.GetInstance(PayType.AliPay);
                            OrderInfoAli order = new OrderInfoAli();
                            // The server's request string is used as the whole order string and
                            // flagged as already signed before it goes to the pay module.
                            order.signContent = aliDataBaseData.data.request;
                            order.isSigned = true;
                            pay.pay(((AppCompatActivity) mContext), order);
                        } else {
                            Toast.makeText(mContext, aliDataBaseData.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // Logs right after subscribing, before the server replies, because the request is
        // asynchronous.
        Log.e(TAG, "payAli: ");
    }



    //paywx
    @JavascriptInterface
    public void paywx(String examid) {
        Log.e(TAG, "paywx:= " + examid);
        if (notSignedIn()) return;
        Log.e(TAG, "paywx: ");
        // Same flow as payAli but against the WeChat endpoint; the order object from the reply is
        // passed to the pay module as it is.
        HttpMethods.getInstance().create(PayService.class).wechat(examid, Personalization.get().getAuthInfo().token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseData<OrderInfoWx>>() {
                    @Override
                    public void doCompleted() {

                    }

                    @Override
                    public void doError(Throwable e) {
                        mWebView.loadUrl("javascript:payError()");
                    }

                    @Override
                    public void doNext(BaseData<OrderInfoWx> aliDataBaseData) {
                        if (aliDataBaseData.code == 0) {
                            // The app and merchant ids from this reply are written into shared
                            // static fields before the pay instance is taken, so they reflect the
                            // latest WeChat order handled here.
                            KeyLibs.weixin_appId = aliDataBaseData.data.appid;
                            KeyLibs.weixin_mchId = aliDataBaseData.data.partnerid;
                            IPay pay = PaysFactory.GetInstance(PayType.WeixinPay);
                            pay.pay(((AppCompatActivity) mContext), aliDataBaseData.data);
                        } else {
                            Toast.makeText(mContext, aliDataBaseData.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @JavascriptInterface
    public void showSoft() {
        Log.e(TAG, "showSoft: ");
        // Posted to the main thread because the keyboard is shown through the view, while this
        // method runs on the bridge thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SoftInputUtils.showSoftInput(mContext,mWebView);
            }
        });

    }
    @JavascriptInterface
    public void hideSoft(){
        Log.e(TAG, "hideSoft: ");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SoftInputUtils.hideSoftInput(mContext,mWebView);
            }
        });
    }

    @JavascriptInterface
    public String getToken(){
        Log.e(TAG, "getToken: ");
        String tokent = "";
        if (Personalization.get().getAuthInfo()!=null){
            tokent = Personalization.get().getAuthInfo().token;
        }
        return tokent;
    }

    //保存到手机访图册
    @JavascriptInterface
    public void saveToPhoneAlbum(String[] url) {
        Log.e(TAG, "saveToPhoneAlbum: ="+url);
        List<Observable<Void>> list = new ArrayList<>();
        // Each entry becomes a deferred download; nothing is requested until the concat below
        // subscribes.
        for(String s:url){
           list.add(saveToPhoneAlbumSigle(s));
        }
        // concat subscribes to the downloads one after another, so files are saved in order, and
        // the first failure stops the rest and calls saveJSError. last() reports once for the
        // batch. An empty array makes last() fail for want of an element, which also ends in
        // saveJSError.
        Observable.concat(Observable.from(list)).last().subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                saveJSSuccess();
            }

            @Override
            public void onError(Throwable e) {
                saveJSError();
            }

            @Override
            public void onNext(Void aVoid) {

            }
        });
    }

    /**
     * Returns a cold Observable for one image. The file name is the text after the last slash, so
     * .../a/b.jpg is saved as b.jpg in the DCIM directory. defer delays the request until
     * subscription, which keeps concat from starting every download at once.
     */
    public Observable<Void> saveToPhoneAlbumSigle(String url) {
        Log.e(TAG, "saveToPhoneAlbum: ="+url);
        final String[] name = url.split("\\/");

        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                return HttpMethods.getInstance().create(FileService.class)
                        .downFile(url)
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Func1<ResponseBody, Observable<Void>>() {
                            @Override
                            public Observable<Void> call(final ResponseBody responseBody) {
                                return Observable.create(new Observable.OnSubscribe<Void>() {
                                    @Override
                                    public void call(final Subscriber<? super Void> subscriber) {
                                        final String fileName = FileUtils.getDirectoryDcim(mContext) + File.separator + name[name.length - 1];
                                        // FileUtils writes the body and reports back through the
                                        // Event callbacks; the subscriber completes only from
                                        // saveFinish or fails from saveError, so the chain waits
                                        // for the write to end.
                                        FileUtils.writeResponseBodyToDisk(mContext, responseBody, fileName, new FileUtils.Event() {
                                            @Override
                                            public void saveFinish() {
                                                ((BaseActivity)mContext).hideLoadingAnim();
                                                FileUtils.scanPhotos(fileName, mContext);
                                                // One null item followed by completion, so each file
                                                // adds exactly one value to the batch that last()
                                                // reduces.
                                                subscriber.onNext(null);
                                                subscriber.onCompleted();
                                            }

                                            @Override
                                            public void saveError(IOException e) {

                                                subscriber.onError(e);
                                            }
                                        });
                                    }
                                });
                            }
                        });
            }
        });

    }

    public void saveJSSuccess() {
        Log.e(TAG, "saveJSSuccess: ");
        // subscribeOn(mainThread) moves the loadUrl call onto the main thread, since the save
        // chain may finish on an IO thread.
        Observable.just("").subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (mWebView != null) {

                    mWebView.loadUrl("javascript:saveSucceed()");
                }
            }
        });
    }

    public void saveJSError() {
        Log.e(TAG, "saveJSError: ");
        // Same main-thread hop as saveJSSuccess, calling the page's saveError() instead.
        Observable.just("").subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                if (mWebView != null) {
                    mWebView.loadUrl("javascript:saveError()");
                }
            }
        });
    }

    //新窗口
    @JavascriptInterface
    public void startNew(String url) {
        Log.e(TAG, "startNew: ");
        // Opens a new WebViewActivity for url; that screen appends the user's token before loading
        // it.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    //新窗口
    @JavascriptInterface
    public void startNew(String url,boolean isHide) {
        Log.e(TAG, "startNew: url="+url+",isHide="+isHide);
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("url", url);
        // When isHide is true, the new screen sets the full-screen window flag.
        intent.putExtra("isHide",isHide);
        mContext.startActivity(intent);
    }

    //打开设置界面
    @JavascriptInterface
    public void startToSetting() {
        Log.e(TAG, "startToSetting: ");
        Intent intent = new Intent(mContext, SettingActivity.class);

        mContext.startActivity(intent);
    }

    //返回
    @JavascriptInterface
    public void goBack(int isBack) {
        Log.e(TAG, "goBack: "+isBack);
        // -1 closes this screen, 0 sends the webext broadcast, and 1 sends webext and then the re
        // broadcast; any other value does nothing.
        switch (isBack) {
            case -1:
                ((AppCompatActivity) mContext).finish();
                break;
            case 0:
                Intent intent = new Intent("com.melretia.artsign.webext");
                mContext.sendBroadcast(intent);
                break;
            case 1:
                intent = new Intent("com.melretia.artsign.webext");
                mContext.sendBroadcast(intent);
                Intent reIntent = new Intent("com.melretia.artsign.re");

                mContext.sendBroadcast(reIntent);
                break;
        }
    }


    @JavascriptInterface
    public void startSearch() {
        Log.e(TAG, "startSearch: ");
        // Only MainActivity has the bar wrapper, so these search calls do nothing from any other
        // host. Posting keeps the view change on the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mContext instanceof MainActivity){
                    ((MainActivity) mContext).hideBarWrapper();
                }

            }
        });

    }

    @JavascriptInterface
    public void cancelSearch() {
        Log.e(TAG, "cancelSearch: ");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mContext instanceof MainActivity){
                    ((MainActivity) mContext).showBarWrapper();
                }
            }
        });
    }

    @JavascriptInterface
    public void startSearch(final boolean b) {
        // Same as startSearch, but passes the page's flag on to hideBarWrapper.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mContext instanceof MainActivity){
                    ((MainActivity) mContext).hideBarWrapper(b);
                }
            }
        });
        Log.e(TAG, "startSearch: "+b);

    }

    @JavascriptInterface
    public void cancelSearch(final boolean b) {
        Log.e(TAG, "cancelSearch: "+b);
        mHandler.post(new Runnable() {
            @Override
            public void run() {

                if (mContext instanceof MainActivity){
                    ((MainActivity) mContext).showBarWrapper(b);
                }
            }
        });
    }

    @JavascriptInterface
    public void hideStatuBar(){
        Log.e(TAG, "hideStatuBar: ");
        // Posted because window flags are changed on the main thread; requires mContext to be a
        // BaseActivity.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) mContext).getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        });
    }

    @JavascriptInterface
    public void openLicense(String url,String type){
        // An empty type, or any type other than pdf or html, starts nothing. The two screens read
        // the address under different extra keys: URL for PDF and url for HTML.
        if(!TextUtils.isEmpty(type)) {
            Intent intent =null;
            if ("pdf".equals(type)){
                //pdf
                intent = new Intent(mContext,LicencePdfActivity.class);
                intent.putExtra("URL",url);
            }
            if ("html".equals(type)){
                //html
                intent = new Intent(mContext,LicenceHtmlActivity.class);
                intent.putExtra("url",url);
            }
            if (intent != null) {
                mContext.startActivity(intent);
            }
        }
    }

    @JavascriptInterface
    public void payAliTk(String majorid) {
        Log.e(TAG, "payAli:majorid= " + majorid);
        if (notSignedIn()) return;
        // Same flow as payAli, but alipayTk builds the order from majorid instead of an exam id.
        HttpMethods.getInstance().create(PayService.class).alipayTk(majorid, Personalization.get().getAuthInfo().token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseData<AliData>>() {
                    @Override
                    public void doCompleted() {

                    }

                    @Override
                    public void doError(Throwable e) {
                        mWebView.loadUrl("javascript:payError()");
                    }

                    @Override
                    public void doNext(BaseData<AliData> aliDataBaseData) {
                        if (aliDataBaseData.code == 0) {
                            IPay pay = PaysFactory.GetInstance(PayType.AliPay);
                            OrderInfoAli order = new OrderInfoAli();
                            order.signContent = aliDataBaseData.data.request;
                            order.isSigned = true;
                            pay.pay(((AppCompatActivity) mContext), order);
                        } else {
                            Toast.makeText(mContext, aliDataBaseData.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        Log.e(TAG, "payAli: ");
    }



    @JavascriptInterface
    public void paywxTk(String majorid) {
        Log.e(TAG, "paywx:= " + majorid);
        if (notSignedIn()) return;
        Log.e(TAG, "paywx: ");
        // Same flow as paywx, but wechatTk builds the order from majorid.
        HttpMethods.getInstance().create(PayService.class).wechatTk(majorid, Personalization.get().getAuthInfo().token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseData<OrderInfoWx>>() {
                    @Override
                    public void doCompleted() {

                    }

                    @Override
                    public void doError(Throwable e) {
                        mWebView.loadUrl("javascript:payError()");
                    }

                    @Override
                    public void doNext(BaseData<OrderInfoWx> aliDataBaseData) {
                        if (aliDataBaseData.code == 0) {
                            KeyLibs.weixin_appId = aliDataBaseData.data.appid;
                            KeyLibs.weixin_mchId = aliDataBaseData.data.partnerid;
                            IPay pay = PaysFactory.GetInstance(PayType.WeixinPay);
                            pay.pay(((AppCompatActivity) mContext), aliDataBaseData.data);
                        } else {
                            Toast.makeText(mContext, aliDataBaseData.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
