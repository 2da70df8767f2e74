package com.melretia.artsign.presenter.flow;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.melretia.artsign.MainActivity;
import com.melretia.artsign.entry.CheckVersionEntry;
import com.melretia.artsign.entry.SplashEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.VersionView;
import com.melretia.artsign.ui.callback.DataCallback;
import com.melretia.artsign.ui.view.AppUpdateDialog;
import com.melretia.artsign.utils.PrefHelper;
import com.maning.updatelibrary.InstallUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads the advertisement, checks for a newer app version, styles the update dialog, and downloads
 * and installs an update APK. Both requests and the download first clear the inherited
 * autoHideLoading flag and report through the VersionView. The advertisement id the server returns
 * is kept in the static PrefHelper.groupAdId and sent with the next advertisement request. The
 * install step casts the view's context to MainActivity, so downloadUpdate needs that kind of
 * context.
 */
public class SplashUpdatePresenter extends BasePresenter<VersionView> {
    public void loadSplashAd() {
        Map<String, String> map = new HashMap<>();
        map.put("adType", "2");
        String groupAdId = PrefHelper.groupAdId;
        // The id is sent only when one is stored, such as an id saved by an earlier successful
        // load below.
        if (groupAdId != null) {
            map.put("groupAdId", groupAdId);
        }
        autoHideLoading = false;
        get2("ad/getAdvertisement", map, SplashEntry.class, new DataCallback<SplashEntry>() {
            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {
                getView().showVersionStatus(getResultCode(isError, isRetry));
            }

            @Override
            public void onData(SplashEntry entry) {
                if (entry.getCode() == 1) {
                    // A missing list, an empty list, or a first entry without an id is treated
                    // like a failed response. Only the first entry is used.
                    if (entry.getAdType() == null || entry.getAdType().size() <= 0 || entry.getAdType().get(0).getAdId() == null) {
                        getView().showVersionStatus(getResultCode(true, true));
                        return;
                    }
                    // The id is stored as text so that the next request can send it as groupAdId.
                    PrefHelper.groupAdId = entry.getAdType().get(0).getAdId() + "";
                    getView().showVersionError(entry.getAdType().get(0).getImageUrl(), entry.getAdType().get(0).getAdLink());
                } else {
                    getView().showVersionStatus(getResultCode(true, true));
                }
            }
        });
    }

    /**
     * The dialog can't be dismissed by an outside tap or the back key. It fills its parent in both
     * directions and dims what lies behind it.
     */
    public void setupUpdateDialog(Dialog dialog) {
        //禁止点击弹窗外部消失
        dialog.setCanceledOnTouchOutside(false);
        //禁止点击回退键消失
        dialog.setCancelable(false);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        //设置用于填满父布局
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    public void checkVersion() {
        autoHideLoading = false;
        Map<String, String> map = new HashMap<>();
        map.put("dtype", "1");
        // The version sent is a literal in the code, not a value read from the package.
        map.put("version", "4.1.3");
        get2("version/checkVersion", map, CheckVersionEntry.class, new DataCallback<CheckVersionEntry>() {
            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {
                getView().showVersionCode(getResultCode(isError, isRetry));
            }

            @Override
            public void onData(CheckVersionEntry checkVersionEntry) {
                getView().showVersion(checkVersionEntry);
            }
        });
    }

    public void downloadUpdate(AppUpdateDialog dialog, String url) {
        autoHideLoading = false;
        final Context context = getView().getContext();
        if (!isViewAttached()) {
            return;
        }
        // From Android 8.0 on, installing an APK needs the unknown-sources permission. Without it,
        // the user is sent to that settings screen with request code 1000 and no download starts,
        // so downloadUpdate has to be called again afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                Uri packageUri = Uri.parse("package:" + context.getPackageName());
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                ((Activity) context).startActivityForResult(intent, 1000);
                return;
            }
        }
        InstallUtils.with(context)
                .setApkUrl(url)
                .setCallBack(new InstallUtils.DownloadCallBack() {
                    /**
                     * 下载进度回调
                     *
                     * @param fileSize 文件总大小
                     * @param downSize 文件已经下载好的大小
                     */
                    @Override
                    public void onLoading(long fileSize, long downSize) {
                        //设置进度
                        if (dialog != null) {
                            // The percentage is computed as a long before the int cast. Example:
                            // 5,000,000 of 20,000,000 bytes gives 25. A fileSize of 0 would throw
                            // ArithmeticException.
                            dialog.setBtnText("正在下载：" + (int) (downSize * 100 / fileSize) + "%");
                        }
                    }

                    @Override
                    public void onStart() {
                        // The button stays disabled until onComplete enables it again.
                        if (dialog != null) dialog.setBtnEnable(false);
                    }

                    @Override
                    public void cancle() {}

                    /**
                     * 下载失败的回调
                     */
                    @Override
                    public void onFail(Exception e) {
                        // The toast is shown only while a view is still attached, because the
                        // download can end after the screen has gone.
                        if (isViewAttached()) getView().showToast("下载失败");
                    }

                    /**
                     * 下载成功的回调
                     */
                    @Override
                    public void onComplete(String apkFilePath) {
                        if (dialog != null) {
                            dialog.setBtnEnable(true);
                            dialog.setBtnText("立即更新");
                        }
                        // The context must be a MainActivity here, or this cast throws
                        // ClassCastException.
                        InstallUtils.installAPK((MainActivity) context, apkFilePath, new InstallUtils.InstallCallBack() {
                            @Override
                            public void onFail(Exception e) {
                                // The install failure also checks attachment before toasting, and
                                // a successful install needs no action.
                                if (isViewAttached()) {
                                    getView().showToast("应用安装失败,请前往应用宝下载安装");
                                }
                            }

                            @Override
                            public void onSuccess() {
                            }
                        });
                    }

                }).startDownload();
    }
}
