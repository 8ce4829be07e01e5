/*
 * Plain data holder for one location: a free-text address, a latitude and longitude, and country,
 * province, city and district names. It has no logic of its own. Every field is filled through its
 * setter and read back as stored.
 */
package com.evneto.loc;

/**
 * The last location fix as LocationUtil stores it (as JSON, file "loc").
 */
public class Location {

    private String address;
    /**
     * Primitive doubles, so a coordinate that was never set reads as 0.0 rather than null.
     */
    private double lat;
    private double lon;
    private String country;
    private String province;
    private String city;
    private String district;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }
}
