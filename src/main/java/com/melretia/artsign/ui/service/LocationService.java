/*
 * Background service that asks the shared LocationHelper for a location when it is created and
 * uploads the result through a LocationPresenter, acting as that presenter's view itself. Each
 * received location builds a new presenter and attaches the service to it. A location failure or
 * the presenter's onPlainAction ends the service through stopSelf. onDestroy then stops location
 * requests and detaches the presenter.
 */
package com.melretia.artsign.ui.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.melretia.artsign.presenter.location.LocationPresenter;
import com.melretia.artsign.presenter.contract.misc.PlainView;
import com.melretia.artsign.utils.LocationHelper;

public class LocationService extends Service implements PlainView {
    private LocationPresenter presenter;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service only runs as a started service.
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        LocationHelper.getInstance().requestLocation(LocationService.this, new LocationHelper.LocationCallback() {
            @Override
            public void onLocationReceived(String lon, String lat) {
                //上传经纬度信息
                presenter = new LocationPresenter();
                presenter.setView(LocationService.this);
                // Latitude is passed first and longitude second, the reverse of the order the
                // callback receives them in.
                presenter.uploadLocation(lat,lon);
            }

            @Override
            public void onFailure() {
                stopSelf();
            }
        });
    }



    @Override
    public void onDestroy() {
        LocationHelper.getInstance().stopLocation();
        // presenter is still null if no location arrived before the service was destroyed, hence
        // the null check.
        if(presenter != null) presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public Context getContext() {
        // The service itself is the Context handed to the presenter.
        return this;
    }
    @Override
    public void onPlainAction() {
        // The presenter's plain action ends the service, so the service only lives until the
        // presenter responds.
        stopSelf();
    }
}
