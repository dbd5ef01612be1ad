/*
 * Accumulates the fields of a Stadium: name, latitude and longitude as doubles, street address,
 * postcode and the owning City. Each setter returns the builder for chaining, and build() passes
 * the builder to the Stadium constructor. Unset coordinates remain 0.0 and unset strings and city
 * remain null, because no setter checks or converts its input.
 */
package uk.co.elnotix.healthystadia.database.models.builders;

import uk.co.elnotix.healthystadia.database.models.City;
import uk.co.elnotix.healthystadia.database.models.Stadium;

public class StadiumBuilder {
    private int id;
    private String name;
    private double latitude;
    private double longitude;
    private String address;
    private String postcode;
    private City city;

    public StadiumBuilder setId(int id) {
        this.id = id;
        return this;
    }

    public StadiumBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public StadiumBuilder setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public StadiumBuilder setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public StadiumBuilder setAddress(String address) {
        this.address = address;
        return this;
    }

    public StadiumBuilder setPostcode(String postcode) {
        this.postcode = postcode;
        return this;
    }

    public StadiumBuilder setCity(City city) {
        this.city = city;
        return this;
    }

    /**
     * Fields persist between calls, so one builder can produce several stadiums that share any
     * value left unchanged.
     */
    public Stadium build() {
        return new Stadium(this);
    }

    public int getId() {
        return id;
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

    public String getAddress() {
        return address;
    }

    public String getPostcode() {
        return postcode;
    }

    public City getCity() {
        return city;
    }
}
