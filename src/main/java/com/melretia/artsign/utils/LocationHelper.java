package com.melretia.artsign.utils;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * One-shot location through the platform LocationManager. A fix from the network or GPS provider
 * is reported once as longitude and latitude strings; without permission or an enabled provider
 * the callback gets onFailure().
 */
public class LocationHelper {

    private static LocationHelper instance;

    private LocationManager locationManager;
    private LocationCallback callback;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            LocationCallback cb = callback;
            // Only the first fix is wanted.
            stopLocation();
            if (cb != null) {
                cb.onLocationReceived(String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationHelper() {
    }

    public static LocationHelper getInstance() {
        if (instance == null) {
            instance = new LocationHelper();
        }
        return instance;
    }

    /**
     * Reports on the main thread, at once when the provider already knows a location. A later call
     * replaces the callback of an earlier one still waiting.
     */
    public void requestLocation(Context context, LocationCallback callback) {
        stopLocation();
        if (!AppUtils.hasPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && !AppUtils.hasPermissions(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            callback.onFailure();
            return;
        }
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        String provider = null;
        if (manager != null) {
            if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                provider = LocationManager.NETWORK_PROVIDER;
            } else if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                provider = LocationManager.GPS_PROVIDER;
            }
        }
        if (provider == null) {
            callback.onFailure();
            return;
        }
        Location last;
        try {
            last = manager.getLastKnownLocation(provider);
            if (last == null) {
                this.locationManager = manager;
                this.callback = callback;
                manager.requestLocationUpdates(provider, 0, 0, listener, Looper.getMainLooper());
            }
        } catch (SecurityException | IllegalArgumentException e) {
            stopLocation();
            callback.onFailure();
            return;
        }
        if (last != null) {
            callback.onLocationReceived(String.valueOf(last.getLongitude()), String.valueOf(last.getLatitude()));
        }
    }

    /**
     * Stops waiting for a fix; the pending callback is dropped.
     */
    public void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
            locationManager = null;
        }
        callback = null;
    }

    public interface LocationCallback {
        void onLocationReceived(String lon, String lat);

        void onFailure();
    }
}
