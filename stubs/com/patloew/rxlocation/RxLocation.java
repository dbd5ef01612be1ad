// Stand-in for com.patloew.rxlocation.RxLocation (RxLocation 1.0.x, served, but it needs Google Play
// services, which are not on this device): the same entry points over Android's LocationManager.
package com.patloew.rxlocation;

import android.content.Context;
import android.location.LocationManager;

public class RxLocation {

    private final LocationManager locationManager;

    public RxLocation(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public FusedLocation location() {
        return new FusedLocation(locationManager);
    }

    public LocationSettings settings() {
        return new LocationSettings(locationManager);
    }
}
