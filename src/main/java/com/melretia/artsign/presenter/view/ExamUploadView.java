/*
 * Callbacks for an exam upload flow.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.ChinaUploadEntry;
import com.melretia.artsign.entry.CompleteExamEntry;
import com.melretia.artsign.presenter.BaseView;

public interface ExamUploadView extends BaseView {
    /**
     * Together they cover the start of the upload, a success flag, video upload details, a
     * verification token with its id, and a completed-exam result or a retry of it.
     */
    void showCompleteExamRetry(CompleteExamEntry data);

    void showVerifyToken(String verifyToken, String verifyId);

    void showUploadStart();

    void showCompleteExam(CompleteExamEntry data);

    void showUploadState(boolean isSuccess);

    void showVideoUpload(ChinaUploadEntry.VideoUploadBean videoUpload);
}
