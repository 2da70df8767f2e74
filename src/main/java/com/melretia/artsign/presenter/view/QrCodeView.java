/*
 * Callbacks that show a loading state and then the generated QR code bitmap.
 */
package com.melretia.artsign.presenter.view;

import android.graphics.Bitmap;

import com.melretia.artsign.presenter.BaseView;

public interface QrCodeView extends BaseView {
    void showQrCode(Bitmap qrCode);

    void showQrLoading();
}
