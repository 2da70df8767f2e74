/*
 * Uploads a file under a tag through the base class's upload helper. A code-1 entry passes its
 * file URL to showMessage, any other code shows the entry's message, and an error result shows a
 * fixed failure toast.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.UploadFileEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.MessageView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.io.File;

public class UploadFilePresenter extends BasePresenter<MessageView> {
    public void uploadFile(String tag, File file) {
        upload(tag, file, UploadFileEntry.class, new DataCallback<UploadFileEntry>() {
            @Override
            public void onResult(boolean isError, boolean isNoNet, String msg) {
                // No-network results without the error flag show no toast.
                if (isError) {
                    getView().showToast("上传失败");
                }
            }

            @Override
            public void onData(UploadFileEntry data) {
                if (data.getCode() == 1) {
                    getView().showMessage(data.getFileUrl());
                } else {
                    getView().showToast(data.getMsg());
                }
            }
        });
    }
}
