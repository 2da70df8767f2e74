/*
 * Callbacks that deliver a service contact list with a formatted phone string, or a numeric result
 * code.
 */
package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.KeFuEntry;
import com.melretia.artsign.presenter.BaseView;

import java.util.List;

public interface KeFuView extends BaseView {
    void showKeFuList(List<KeFuEntry.CssBean> list, String smallFormatTel);

    void showKeFuCode(int code);
}
