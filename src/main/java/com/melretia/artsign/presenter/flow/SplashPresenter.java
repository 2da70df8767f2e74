/*
 * Runs three requests in a fixed chain: loadTicketsButton, then loadEnrollButton, then
 * loadSplashAd. Each step starts from both callbacks of the previous one, so the chain continues
 * whichever callback runs. Results go to AllSchoolListView. The ad id is kept in the static
 * PrefHelper.provinceAdId, which is shared across requests and presenter instances.
 */
package com.melretia.artsign.presenter.flow;

import com.melretia.artsign.entry.AllSchoolEntry;
import com.melretia.artsign.entry.SplashEntry;
import com.melretia.artsign.presenter.BasePresenter;
import com.melretia.artsign.presenter.view.AllSchoolListView;
import com.melretia.artsign.ui.callback.DataCallback;
import com.melretia.artsign.utils.PrefHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashPresenter extends BasePresenter<AllSchoolListView> {

    // Loads the advertisement and remembers its id for the next request
    private void loadSplashAd() {
        Map<String, String> map = new HashMap<>();
        map.put("adType", "5");
        String provinceAdId = PrefHelper.provinceAdId;
        // When no id is stored yet, the parameter is left out.
        if (provinceAdId != null) {
            map.put("provinceAdId", provinceAdId);
        }
        // Set after the map is built but before get2. It overrides any earlier value, such as the
        // false set at the start of the chain.
        autoHideLoading = true;
        get2("ad/getAdvertisement", map, SplashEntry.class,
                new DataCallback<SplashEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                    }

                    @Override
                    public void onData(SplashEntry data) {
                        List<SplashEntry.AdTypeBean> adType = data.getAdType();
                        // Only the first element is used, and only when the list is non-empty.
                        if (adType != null && adType.size() > 0) {
                            getView().showSchoolListError(adType.get(0).getImageUrl(), adType.get(0).getAdLink());
                            if (adType.get(0).getAdId() != null) {
                                // Concatenation turns the id into its text form, so 42 becomes
                                // "42".
                                PrefHelper.provinceAdId = "" + adType.get(0).getAdId();
                            }
                        }
                    }
                });
    }

    public void loadEnrollButton() {
        Map<String, String> map = new HashMap<>();
        // An empty map is sent here, unlike the null that some other presenters pass.
        get2("qys/showEnrollCountButton", map, AllSchoolEntry.class,
                new DataCallback<AllSchoolEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        loadSplashAd();
                    }

                    @Override
                    public void onData(AllSchoolEntry data) {
                        if (data.getCode() == 1) {
                            getView().showSchoolError(data.getButtonText());
                        }
                        // loadSplashAd runs after the button text step whatever the code, so a
                        // non-1 reply still continues the chain.
                        loadSplashAd();
                    }
                });
    }

    public void loadTicketsButton() {
        Map<String, String> map = new HashMap<>();
        autoHideLoading = false;
        get2("qys/showTicketsButton", map, AllSchoolEntry.class,
                new DataCallback<AllSchoolEntry>() {
                    @Override
                    public void onResult(boolean networkError, boolean serverError, String rawText) {
                        loadEnrollButton();
                    }

                    @Override
                    public void onData(AllSchoolEntry data) {
                        // The whole reply is passed on without a code check, and then the chain
                        // moves on.
                        getView().showSchoolList(data);
                        loadEnrollButton();
                    }
                });
    }

}
