/*
 * Stadium is a stored stadium record holding a name, coordinates, a street address, a postcode and
 * its City, built from a StadiumBuilder or through a package-private no-arg constructor. It
 * converts its coordinates into Mapbox LatLng and Waypoint values for maps and directions. Parking
 * text and the stadium image are looked up through a ResourceRepository keyed by the stadium name,
 * so both depend on that name matching what the repository knows.
 */
package uk.co.elnotix.healthystadia.database.models;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.mapbox.directions.service.models.Waypoint;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Locale;

import uk.co.elnotix.healthystadia.database.models.builders.StadiumBuilder;
import uk.co.elnotix.healthystadia.utils.ResourceRepository;

public class Stadium extends BaseModel implements Serializable {

    int id;

    String name;

    double latitude;

    double longitude;

    String address;

    String postcode;

    City city;

    Stadium(){}

    public Stadium(StadiumBuilder stadiumBuilder) {
        this.id = stadiumBuilder.getId();
        this.name = stadiumBuilder.getName();
        this.latitude = stadiumBuilder.getLatitude();
        this.longitude = stadiumBuilder.getLongitude();
        this.address = stadiumBuilder.getAddress();
        this.postcode = stadiumBuilder.getPostcode();
        this.city = stadiumBuilder.getCity();
    }

    public String getName() {
        return name;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * A new ResourceRepository is made on each call; a lookup result of 0 becomes an empty string
     * instead of a failed getString call.
     */
    public String getParkingInfo(Context context) {
        ResourceRepository resourceRepository = new ResourceRepository(context);
        int parkingId = resourceRepository.getParkingInfo(name);
        return parkingId == 0 ? "" : context.getString(parkingId);
    }

    public String getAddress() {
        return address;
    }

    public String getPostcode() {
        return postcode;
    }

    public City getCity() {
        return city;
    }

    public LatLng getLatLng() {
        // LatLng takes latitude first.
        return new LatLng(this.getLatitude(), this.getLongitude());
    }

    public Waypoint getWaypoint() {
        // Waypoint takes longitude first, the reverse of LatLng; swapping these arguments would
        // misplace the point on the route.
        return new Waypoint(this.getLongitude(), this.getLatitude());
    }

    public String getAddressPostcodeCityString() {
        // Produces "address, postcode, city name"; a null city throws, while a null address or
        // postcode prints as "null".
        return String.format(Locale.getDefault(), "%s, %s, %s",
                this.getAddress(), this.getPostcode(), this.getCity().getName());
    }

    @DrawableRes
    public int getImageRes(Context context) {
        // Unlike getParkingInfo, the repository result is returned unchecked, so an unknown name
        // passes through whatever value the repository returns.
        ResourceRepository resourceRepository = new ResourceRepository(context);
        return resourceRepository.getStadiumImage(name);
    }

}
