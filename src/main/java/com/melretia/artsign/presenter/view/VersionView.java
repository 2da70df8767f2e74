package com.melretia.artsign.presenter.view;

import com.melretia.artsign.entry.CheckVersionEntry;
import com.melretia.artsign.presenter.BaseView;

/**
 * Callbacks for a version check: the fetched version data, a numeric code, a loading-state value
 * and an error with fallback text.
 */
public interface VersionView extends BaseView {
    void showVersionCode(int code);

    void showVersionStatus(int showPbLoading);

    void showVersionError(String orDefaultText, String message);

    void showVersion(CheckVersionEntry response);
}
