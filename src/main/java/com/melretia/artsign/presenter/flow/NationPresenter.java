/*
 * Fetches the nation list with no parameters and shows it on NationsView, or shows the server
 * message when the list is not usable.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.NationsEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.NationsView;
import com.melretia.artsign.ui.callback.DataCallback;

public class NationPresenter extends BasePresenter<NationsView> {
    public void loadNations() {
        get2("nations", null, NationsEntry.class,
                new DataCallback<NationsEntry>() {
                    // This path makes no view call.
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                    }

                    @Override
                    public void onData(NationsEntry data) {
                        // A code-1 reply with a null list also lands in the else branch and shows
                        // getMsg as a toast instead of the list.
                        if (data.getCode() == 1 && data.getNations() != null) {
                            getView().showNations(data.getNations());
                        } else {
                            getView().showToast(data.getMsg());
                        }
                    }
                });
    }
}
