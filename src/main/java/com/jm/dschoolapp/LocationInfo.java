/*
 * A serializable holder for a latitude/longitude pair; both values start at 0 and are set
 * independently.
 */
package com.jm.dschoolapp;

import java.io.Serializable;

public class LocationInfo implements Serializable {
    private double latitude = 0;
    private double longitude = 0;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public boolean isUnset() {
        // If either coordinate is still exactly 0 the pair counts as unset; for example, (31.2, 0)
        // returns true.
        if (this.latitude == 0 || this.longitude == 0) {
            return true;
        }
        return false;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLongitude() {
        return this.longitude;
    }
}
