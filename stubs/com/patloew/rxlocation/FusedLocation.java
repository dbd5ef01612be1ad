// Stand-in for com.patloew.rxlocation.FusedLocation (RxLocation 1.0.x over Google Play services,
// which are not on this device): location updates and the last known location from the GPS
// provider of Android's LocationManager.
package com.patloew.rxlocation;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public class FusedLocation {

    private final LocationManager locationManager;

    FusedLocation(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    /**
     * Emits each fix, at most every getInterval() ms, until disposed. Needs the location
     * permission; a SecurityException reaches subscribers as onError.
     */
    public Observable<Location> updates(LocationRequest locationRequest) {
        return Observable.create(emitter -> {
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    emitter.onNext(location);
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
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, locationRequest.getInterval(), 0, listener, Looper.getMainLooper());
            emitter.setCancellable(() -> locationManager.removeUpdates(listener));
        });
    }

    /**
     * Completes empty when no fix is known.
     */
    public Maybe<Location> lastLocation() {
        return Maybe.fromCallable(() -> locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }
}
