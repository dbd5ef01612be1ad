// Stand-in for com.patloew.rxlocation.LocationSettings (RxLocation 1.0.x over Google Play services,
// which are not on this device): the settings suffice when the GPS provider is enabled; turning it
// on is left to the device's own settings.
package com.patloew.rxlocation;

import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Single;

public class LocationSettings {

    private final LocationManager locationManager;

    LocationSettings(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    public Single<Boolean> checkAndHandleResolution(LocationRequest locationRequest) {
        return Single.fromCallable(() -> locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }
}
