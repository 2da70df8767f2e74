package com.melretia.artsign.utils;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.melretia.artsign.ui.activity.DealActivity;
import com.melretia.artsign.ui.activity.DealDetailActivity;
import com.melretia.artsign.ui.activity.ExamTicketActivity;
import com.melretia.artsign.ui.activity.ExamTicketInfoActivity;
import com.melretia.artsign.ui.activity.SchoolDetailActivity;
import com.melretia.artsign.ui.activity.SelectProfessionActivity;
import com.melretia.artsign.ui.activity.TicketExplainActivity;
import com.melretia.artsign.ui.activity.TicketPayActivity;
import com.melretia.artsign.ui.activity.TicketSelectActivity;
import com.melretia.artsign.ui.activity.XKEnrollInfoActivity;
import com.melretia.artsign.ui.view.EnrollDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers shared by several screens: web views, service calls, pictures, WeChat sharing, and
 * closing the screens of a finished pay flow (through their static instance fields).
 */
public class AppHelper {

    private static AppHelper instance;

    private AppHelper() {
    }

    public static AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    /**
     * 拨打客服电话: asks in dialog (a new one when null), and the right button opens the dialer with
     * the number filled in.
     */
    public void callService(Activity activity, EnrollDialog dialog, String phone) {
        if (phone == null || phone.isEmpty()) {
            StringUtils.showToast(activity, PrefHelper.phoneErrorMessage);
            return;
        }
        if (dialog == null) {
            dialog = new EnrollDialog(activity);
        }
        dialog.setTxt("提示", "拨打客服电话 " + phone, "取消", "拨打");
        dialog.setRightListener(isCancel -> {
            if (!isCancel) {
                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            }
        });
        dialog.show();
    }

    /**
     * Settings for the app's html pages: JavaScript and DOM storage on, page fitted to the screen
     * width, no zoom.
     */
    public void setupWebView(WebView webView) {
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }

    /**
     * Stops loading and drops the back history; a null view is ignored.
     */
    public void clearWebHistory(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        webView.clearHistory();
    }

    /**
     * Code 128 barcode of content, black on white, no margin. Returns null when content cannot be
     * encoded (empty, or not ASCII).
     */
    public Bitmap createBarcode(String content, int width, int height) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Decodes a Base64 picture, with or without a "data:image/...;base64," prefix. Returns null when
     * the text is empty or not a picture.
     */
    public Bitmap decodeBase64Image(String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        if (data.startsWith("data:") && data.contains(",")) {
            data = data.substring(data.indexOf(',') + 1);
        }
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * 保存图片到相册 under the given title, then tells the user whether it worked.
     */
    public void saveImageToGallery(Activity activity, Bitmap bitmap, String title) {
        String uri = null;
        if (bitmap != null) {
            uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, title);
        }
        StringUtils.showToast(activity, uri != null ? "已保存到相册" : "保存失败");
    }

    /**
     * Writes bitmap as a JPEG in the app's cache directory and returns its path, or null when it
     * cannot be written.
     */
    public String saveTempImage(Activity activity, Bitmap bitmap) {
        File file = new File(activity.getCacheDir(), "temp_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    public boolean isWeChatReady(IWXAPI api) {
        return api != null && api.isWXAppInstalled();
    }

    /**
     * Downloads the picture at url and sends it to a WeChat chat; a failed download shows a toast.
     */
    public void shareImageByUrl(Activity activity, IWXAPI api, String url) {
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                WXMediaMessage message = new WXMediaMessage(new WXImageObject(resource));
                // WeChat wants a small thumbnail (under 32 KB) beside the picture.
                message.setThumbImage(Bitmap.createScaledBitmap(resource, 150, 150, true));
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "img" + System.currentTimeMillis();
                req.message = message;
                req.scene = SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                StringUtils.showToast(activity, "图片加载失败");
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    /**
     * After an enroll or unlock payment: closes the school and enroll screens still open, so the
     * next screen leads back to the main screen. from is the pay screen's "schoolDialog" extra
     * ("院校" when the order was started on a school page, else null); both cases close the same
     * screens, since either school page is stale once the order is paid.
     */
    public void finishEnrollActivities(String from) {
        finishIfAlive(XKEnrollInfoActivity.instance);
        finishIfAlive(SelectProfessionActivity.instance);
        finishIfAlive(SchoolDetailActivity.instance);
    }

    /**
     * After a print payment: closes the ticket screens (list, explanation, info, selection, pay).
     */
    public void finishTicketActivities() {
        finishIfAlive(ExamTicketActivity.instance);
        finishIfAlive(TicketExplainActivity.instance);
        finishIfAlive(ExamTicketInfoActivity.instance);
        finishIfAlive(TicketSelectActivity.instance);
        finishIfAlive(TicketPayActivity.instance);
    }

    /**
     * After an audit payment: closes the order list and detail screens and the school page.
     */
    public void finishDetailActivities() {
        finishIfAlive(DealDetailActivity.instance);
        finishIfAlive(DealActivity.instance);
        finishIfAlive(SchoolDetailActivity.instance);
    }

    private static void finishIfAlive(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * File path behind a picked content or file uri, or null when it has none.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // "image:42" -> row 42 of the images table.
                String id = docId.split(":")[1];
                return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Uri contentUri;
                try {
                    contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                } catch (NumberFormatException e) {
                    return null;
                }
                return getDataColumn(context, contentUri, null, null);
            }
            return null;
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
