/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
 * Address parts of a location.
 */
package com.baidu.location;

public class Address {
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String town;
    public final String street;
    public final String streetNumber;

    private Address(Builder b) {
        province = b.province; city = b.city; cityCode = b.cityCode; district = b.district;
        town = b.town; street = b.street; streetNumber = b.streetNumber;
    }

    public static class Builder {
        private String province, city, cityCode, district, town, street, streetNumber;

        public Builder province(String v) { province = v; return this; }
        public Builder city(String v) { city = v; return this; }
        public Builder cityCode(String v) { cityCode = v; return this; }
        public Builder district(String v) { district = v; return this; }
        public Builder town(String v) { town = v; return this; }
        public Builder street(String v) { street = v; return this; }
        public Builder streetNumber(String v) { streetNumber = v; return this; }
        public Address build() { return new Address(this); }
    }
}
