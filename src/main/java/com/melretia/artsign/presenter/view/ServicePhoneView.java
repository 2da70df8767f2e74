/*
 * Callbacks that deliver service phone entries and a title for that list.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.XKEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface ServicePhoneView extends BaseView {
    void showServicePhones(List<XKEntry.ServicePhone> phones);

    void showServiceTitle(String title);
}
