/*
 * Uploads one image file with a majorId form parameter and maps the server's response code onto
 * the ProgressView's second loading indicator, while onResult hides the main loading view.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.UploadFileEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.ProgressView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ImageUploadPresenter extends BasePresenter<ProgressView> {
    public void uploadImage(String majorId, File file) {
        Map<String, String> params = new HashMap<>();
        params.put("majorId", majorId);
        // Set to false before the upload starts, and onResult below calls hideLoading itself.
        this.autoHideLoading = false;
        uploadWithParams("xk/exam/uploadImage", params, file, UploadFileEntry.class, new DataCallback<UploadFileEntry>() {
            @Override
            public void onResult(boolean dataFailed, boolean networkFailed, String errorMsg) {
                getView().hideLoading();
            }

            @Override
            public void onData(UploadFileEntry uploadFileEntry) {
                // A code of 1 calls showLoading2 and any other code calls hideLoading2, so the
                // same indicator is used for both success and failure.
                if (uploadFileEntry.getCode() == 1) {
                    getView().showLoading2();
                } else {
                    getView().hideLoading2();
                }
            }
        });
    }
}
