package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.entry.SubmitAuditEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.MineInfoView;
import com.melretia.artsign.ui.callback.DataCallback;
import com.melretia.artsign.utils.DbRepository;

import java.util.Map;

/**
 * Loads the current user's profile and sends registration changes, reloading the profile after
 * some of them. loadUserInfo is the hub: on success it saves the user info through DbRepository
 * and shows it. submitAuditAndReload, updateRegister and saveRegisterAgain call it after a code-1
 * response, showing the loading state first. Its string argument is a message toasted only if that
 * reload fails.
 */
public class UserInfoPresenter2 extends BasePresenter<MineInfoView> {
    public void loadUserInfo(String what) {
        get2("appuser/getUserinfo", null, BindInfoEntry.class, new DataCallback<BindInfoEntry>() {
            @Override
            public void onResult(boolean isError, boolean isRetry, String msg) {}
            @Override
            public void onData(BindInfoEntry userInfoEntry) {
                // On code 1 the info is written to DbRepository before the view shows it, so the
                // stored and displayed data come from the same response.
                if (userInfoEntry.getCode() == 1) {
                    DbRepository.getInstance().saveUserInfo(userInfoEntry.getUserInfo());
                    getView().showMineInfo(userInfoEntry.getUserInfo());
                } else {
                    getView().showMineInfoError(userInfoEntry.getMsg());
                    // A null or empty what skips the toast, as with the empty string passed after
                    // an audit submission.
                    if (what != null && !what.isEmpty()) getView().showToast(what);
                }
            }
        });
    }

    public void submitAuditAndReload() {
        get2("enrollAudit/submitAudit", null, SubmitAuditEntry.class, new DataCallback<SubmitAuditEntry>() {
            @Override
            public void onResult(boolean isError, boolean isRetry, String msg) {}
            @Override
            public void onData(SubmitAuditEntry submitAuditEntry) {
                // A code other than 1 does nothing, and the view stays as it was.
                if (submitAuditEntry.getCode() == 1) {
                    getView().showLoading();
                    loadUserInfo("");
                }
            }
        });
    }

    /**
     * Sends the registration form and only toasts the server message, whatever the code, without
     * reloading.
     */
    public void saveRegister(Map<String, String> map) {
        get2("reguser/save", map, BindInfoEntry.class, new DataCallback<BindInfoEntry>() {
            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {}
            @Override
            public void onData(BindInfoEntry bindInfoEntry) {
                getView().showToast(bindInfoEntry.getMsg());
            }
        });
    }

    public void updateRegister(Map<String, String> map) {
        get2("reguser/update", map, BindInfoEntry.class, new DataCallback<BindInfoEntry>() {
            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {}
            @Override
            public void onData(BindInfoEntry bindInfoEntry) {
                if (bindInfoEntry.getCode() == 1) {
                    getView().showLoading();
                    // The success message becomes the reload's argument, so the user sees it only
                    // if that reload then fails.
                    loadUserInfo(bindInfoEntry.getMsg());
                } else {
                    getView().showToast(bindInfoEntry.getMsg());
                }
            }
        });
    }

    /**
     * Follows the same flow as updateRegister, but against the save endpoint.
     */
    public void saveRegisterAgain(Map<String, String> map) {
        get2("reguser/save", map, BindInfoEntry.class, new DataCallback<BindInfoEntry>() {
            @Override
            public void onResult(boolean isError, boolean isRetry, String message) {}
            @Override
            public void onData(BindInfoEntry bindInfoEntry) {
                if (bindInfoEntry.getCode() == 1) {
                    getView().showLoading();
                    loadUserInfo(bindInfoEntry.getMsg());
                } else {
                    getView().showToast(bindInfoEntry.getMsg());
                }
            }
        });
    }
}
