/*
 * Callbacks that deliver a fetched city list, or signal that no cities came back.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.CityListEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface CityView extends BaseView {
    void showCities(List<CityListEntry.CitysBean> citys);

    void showCitiesEmpty();
}
