/*
 * Issues the exam-related requests of the upload screen: fetching a verification token, asking
 * whether verification is needed, starting an exam, creating an upload video and completing an
 * exam. Each method builds its parameter map, sets the inherited autoHideLoading flag, calls get2
 * and routes the reply to ExamUploadView. A reply with code 1 goes to a method-specific view call,
 * and any other code shows the server message as a toast. The methods do not call each other, so
 * any order between them is up to the caller.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.AliFaceTokenEntry;
import com.melretia.artsign.entry.AliNeedVerifyEntry;
import com.melretia.artsign.entry.ChinaUploadEntry;
import com.melretia.artsign.entry.CompleteExamEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.ExamUploadView;
import com.melretia.artsign.ui.callback.DataCallback;

import java.util.HashMap;
import java.util.Map;

public class ExamFlowPresenter extends BasePresenter<ExamUploadView> {
    public void loadVerifyToken() {
        // Every method here sets this flag itself because the field is shared by all of them and
        // would otherwise keep the value left by the previous call.
        autoHideLoading = true;
        // No parameters are sent. The token and bizId from a code-1 reply go to the view together.
        get2("idverify/getToken", null, AliFaceTokenEntry.class,
                new DataCallback<AliFaceTokenEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onData(AliFaceTokenEntry data) {
                        if (data.getCode() == 1) {
                            getView().showVerifyToken(data.getVerifyToken(), data.getBizId());
                        } else {
                            getView().showToast(data.getMsg());
                        }
                    }
                });
    }

    public void completeExam(String majorId, String itemId, String topicId, String videoId) {
        autoHideLoading = true;
        Map<String, String> map = new HashMap<>();
        map.put("majorId", majorId);
        map.put("itemId", itemId);
        map.put("topicId", topicId);
        map.put("videoId", videoId);
        get2("xk/exam/completeExam", map, CompleteExamEntry.class,
                new DataCallback<CompleteExamEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        // The upload start state is shown here and again for a non-1 code, so only
                        // a code-1 reply moves on through showCompleteExamRetry without it.
                        getView().hideLoading();
                        getView().showUploadStart();
                    }

                    @Override
                    public void onData(CompleteExamEntry data) {
                        if (data.getCode() == 1) {
                            getView().showCompleteExamRetry(data);
                        } else {
                            getView().showToast(data.getMsg());
                            getView().showUploadStart();
                        }
                    }
                });
    }

    public void checkNeedVerify(String majorId, String deviceId) {
        // Cleared here and in createUploadVideo, and set to true in the other three methods.
        autoHideLoading = false;
        Map<String, String> map = new HashMap<>();
        map.put("majorId", majorId);
        map.put("deviceId", deviceId);
        get2("idverify/needVerify", map, AliNeedVerifyEntry.class,
                new DataCallback<AliNeedVerifyEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onData(AliNeedVerifyEntry data) {
                        if (data.getCode() == 1) {
                            // Only a value of exactly 1 gives true. Any other value, such as 0 or
                            // an unexpected number, gives false.
                            if (data.getNeedVerify() == 1) {
                                getView().showUploadState(true);
                            } else {
                                getView().showUploadState(false);
                            }
                        } else {
                            getView().showToast(data.getMsg());
                        }
                    }
                });
    }

    public void startExam(String majorWillId, Long majorId, int itemId, int topicId,
                          String deviceId, String bizId) {
        autoHideLoading = true;
        Map<String, String> map = new HashMap<>();
        // majorWillId is optional and is left out of the request when null. The other values are
        // always sent.
        if (majorWillId != null) {
            map.put("majorWillId", majorWillId);
        }
        // Numbers become decimal text through concatenation with an empty string, so itemId 7 is
        // sent as "7". A null majorId becomes the text null.
        map.put("majorId", "" + majorId);
        map.put("itemId", "" + itemId);
        map.put("topicId", "" + topicId);
        map.put("deviceId", deviceId);
        map.put("bizId", bizId);
        // Reuses CompleteExamEntry for the reply, but a code-1 result goes to showCompleteExam
        // rather than the retry call used by completeExam.
        get2("xk/exam/startExam", map, CompleteExamEntry.class,
                new DataCallback<CompleteExamEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onData(CompleteExamEntry data) {
                        if (data.getCode() == 1) {
                            getView().showCompleteExam(data);
                        } else {
                            getView().showToast(data.getMsg());
                        }
                    }
                });
    }

    public void createUploadVideo(int itemId) {
        autoHideLoading = false;
        Map<String, String> map = new HashMap<>();
        map.put("itemId", "" + itemId);
        get2("vod/createUploadVideo", map, ChinaUploadEntry.class,
                new DataCallback<ChinaUploadEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onData(ChinaUploadEntry data) {
                        if (data.getCode() == 1) {
                            getView().showVideoUpload(data.getVideoUpload());
                        } else {
                            getView().showToast(data.getMsg());
                        }
                    }
                });
    }
}
