/*
 * Shows a WeChat QR image loaded from the URL passed in the intent, with buttons to save it to the
 * gallery or share it to WeChat. The save button goes through WxQrPermissions, and permission
 * results are forwarded there too; reloadQrImage and showStoragePermissionDenied are the public
 * entry points for success and refusal. Downloading runs through ImageLoader and ends in AppHelper
 * saving the bitmap; sharing creates and registers a WeChat API object, checks WeChat is ready,
 * then hands the same URL to AppHelper.
 */
package com.melretia.artsign.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melretia.artsign.R;
import com.melretia.artsign.ui.BaseStatusActivity;
import com.melretia.artsign.ui.view.CustomToolBarView;
import com.melretia.artsign.utils.AppHelper;
import com.melretia.artsign.utils.glide.ImageLoader;

// 微信二维码界面
public class WxQRActivity extends BaseStatusActivity {

    @BindView(R.id.toolbar)
    CustomToolBarView toolbar;
    @BindView(R.id.img_wx)
    ImageView imgWx;

    /**
     * Created anew on each share tap rather than in onCreate.
     */
    private IWXAPI wxApi;
    private String shareUrl;

    private void downloadQrImage() {
        // 下载二维码图片并保存到相册
        ImageLoader.getInstance().downloadImage(this, shareUrl, new ImageLoader.ImageLoadCallback() {
            @Override
            public void onSuccess(Object resource) {
                // 下载成功后的业务逻辑
                AppHelper.getInstance().saveImageToGallery(WxQRActivity.this, (Bitmap) resource, "示例二维码");
            }

            @Override
            public void onFailure() {
                showToast("无可用的图片下载");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  setContentView(R.layout.activity_wx_qr);
  ButterKnife.bind(this);
  setStatusBarStyle(true, -1);
  setAnimalType(Animal_bottom);
  toolbar.setCloseListener(this);
        // The "url" extra drives all three uses: display here, download and share.
        shareUrl = getIntent().getStringExtra("url");
        // 加载图片
        ImageLoader.getInstance().loadInto(this, shareUrl, imgWx);
    }

    @OnClick({R.id.img_close, R.id.img_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The img_close view triggers the permission check and save, not closing; closing is
            // handled by the toolbar listener set above.
            case R.id.img_close:
                // 保存图片前先申请存储权限
                WxQrPermissions.requestQrWithCheck(this);
                break;

            case R.id.img_share:
                // The API is created and registered with the same app ID before the readiness
                // check.
                wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
                boolean isSupported = AppHelper.getInstance().isWeChatReady(wxApi);
                // Without a ready WeChat client the tap shows a toast and returns before any
                // sharing.
                if (!isSupported) {
                    showToast("您还未安装微信客户端");
                    return;
                }
                // 分享二维码图片
                AppHelper.getInstance().shareImageByUrl(this, wxApi, shareUrl);
                break;
        }
    }


    // --- 将权限请求结果交给权限分发处理 ---
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base class handles the result first, then the request code and grant results go to
        // WxQrPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WxQrPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 权限逻辑执行成功后的回调
     */
    public void reloadQrImage() {
        downloadQrImage();
    }

    /**
     * 权限被用户拒绝时的提示
     */
    public void showStoragePermissionDenied() {
        showToast("存储权限被拒绝,无法保存二维码");
    }
}
