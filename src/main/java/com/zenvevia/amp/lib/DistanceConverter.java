/*
 * Static unit conversions: toMiles divides meters by 1609.344 and toMeters multiplies miles by it,
 * e.g. 3218.688 meters gives 2.0 miles; toFeet multiplies meters by 3.2808399.
 */
package com.zenvevia.amp.lib;

public class DistanceConverter {
    public static final double METERS_TO_MILE = 1609.344;
    public static final double SECONDS_TO_HOUR = 3600.0;// 60 seconds * 60 minutes
    public static final double FEET_TO_METERS = 3.2808399;

    public static double toMiles(double meters){
        return meters/METERS_TO_MILE;
    }
    public static double toFeet(double meters){
        return meters*FEET_TO_METERS;
    }
    public static double toMeters(double miles){
        return miles*METERS_TO_MILE;
    }
}
