/*
 * Makes two independent requests, both without parameters: the user's binding info from
 * appuser/getUserinfo and a check on analog/needOrgInfo. Each reply is reported to BindStatusView.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.BindInfoEntry;
import com.melretia.artsign.entry.TestCodeInfoEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.BindStatusView;
import com.melretia.artsign.ui.callback.DataCallback;

public class UserInfoPresenter3 extends BasePresenter<BindStatusView> {

    public void loadUserInfo() {
        // This method leaves autoHideLoading unchanged, so it uses whatever value the presenter
        // last set, such as true after loadOrgInfo.
        get2("appuser/getUserinfo", null, BindInfoEntry.class,
                new DataCallback<BindInfoEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        getView().showBindEmpty();
                    }

                    @Override
                    public void onData(BindInfoEntry data) {
                        // The reply goes to the view whatever its code. Only the onResult path
                        // shows the empty state.
                        getView().showBindStatus(data);
                    }
                });
    }

    public void loadOrgInfo() {
        autoHideLoading = true;
        get2("analog/needOrgInfo", null, TestCodeInfoEntry.class,
                new DataCallback<TestCodeInfoEntry>() {
                    // This path makes no view call, so the view hears nothing unless onData runs.
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                    }

                    @Override
                    public void onData(TestCodeInfoEntry data) {
                        getView().showBindTestCode(data);
                    }
                });
    }
}
