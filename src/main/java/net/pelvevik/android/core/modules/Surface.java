/*
 * Describes a surface placed at a geographic origin, with floor, scaling and extent values, and
 * turns the origin latitude into two scale factors. getLatScale and getLngScale share one lazily
 * filled cache: the first call to either computes both series from originLat, and later calls
 * return the cached pair. equals and hashCode look only at id, name, origin, app key, floor and
 * geoConversion, so surfaces that differ only in scaling, type, zoom or extent compare equal.
 */
package net.pelvevik.android.core.modules;

import java.util.Objects;

public final class Surface {
    private String surfaceId;
    private String name;
    private double originLat;
    private double originLng;
    private String appKey;
    private boolean geoConversion;
    /**
     * Integer so a surface may have no floor; equals compares it with Objects.equals, so two null
     * floors match.
     */
    private Integer floor;
    private Double xCorrectionScale;
    private Double yCorrectionScale;
    private String type;
    private Integer versions;
    private Integer zoom;
    private Double xScalingFactor;
    private Double yScalingFactor;
    private Double maxX;
    private Double minY;

    /**
     * Both caches start null and are filled together, so a non-null latScaleCache always comes
     * with a non-null lngScaleCache.
     */
    private Double latScaleCache;
    private Double lngScaleCache;

    /**
     * Coefficients of the cosine series in computeLatScale, applied to 2, 4 and 6 times the origin
     * latitude.
     */
    private static final double latCos2Coeff = -559.84957;
    private static final double latCos4Coeff = 1.17514;
    private static final double latCos6Coeff = -0.0023;

    /**
     * Coefficients of computeLngScale, applied to the odd multiples 1, 3, 5 and 7 times the origin
     * latitude.
     */
    private static final double lngCos1Coeff = 111412.87733;
    private static final double lngCos3Coeff = -93.50412;
    private static final double lngCos5Coeff = 0.11774;
    private static final double lngCos7Coeff = -0.000165;

    /**
     * Constant term of the latitude series; the longitude series has none, so it falls toward zero
     * near latitude 90.
     */
    private static final double latBase = 111132.95255;

    //region equals and hashCode Methods
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Surface surface = (Surface) o;
        // Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0.
        // This agrees with the boxed hashing in Objects.hash.
        return Double.compare(surface.originLat, originLat) == 0 &&
                Double.compare(surface.originLng, originLng) == 0 &&
                geoConversion == surface.geoConversion &&
                surfaceId.equals(surface.surfaceId) &&
                name.equals(surface.name) &&
                appKey.equals(surface.appKey) &&
                Objects.equals(floor, surface.floor);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the seven fields that equals compares.
        return Objects.hash(surfaceId, name, originLat, originLng, appKey, floor, geoConversion);
    }
    //endregion

    //region Constructor
    public Surface(String surfaceId, String name, double originLat, double originLng, String appKey, Integer floor, boolean geoConversion, Double xCorrectionScale, Double yCorrectionScale, String type, Integer versions, Integer zoom, Double maxX, Double minY, Double xScalingFactor, Double yScalingFactor) {
        this.surfaceId = surfaceId;
        this.name = name;
        this.originLat = originLat;
        this.originLng = originLng;
        this.appKey = appKey;
        this.floor = floor;
        this.geoConversion = geoConversion;
        this.xCorrectionScale = xCorrectionScale;
        this.yCorrectionScale = yCorrectionScale;
        this.type = type;
        this.versions = versions;
        this.zoom = zoom;
        this.maxX = maxX;
        this.minY = minY;
        this.xScalingFactor = xScalingFactor;
        this.yScalingFactor = yScalingFactor;
    }
    //endregion

    //region Setters and Getters
    public String getSurfaceId() {
        return surfaceId;
    }

    public void setSurfaceId(String surfaceId) {
        this.surfaceId = surfaceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getOriginLat() {
        return originLat;
    }

    public void setOriginLat(double originLat) {
        this.originLat = originLat;
    }

    public double getOriginLng() {
        return originLng;
    }

    public void setOriginLng(double originLng) {
        this.originLng = originLng;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public Integer getFloor() {
        return floor;
    }

    public void setFloor(Integer floor) {
        this.floor = floor;
    }

    public boolean isGeoConversion() {
        return geoConversion;
    }

    public void setGeoConversion(boolean geoConversion) {
        this.geoConversion = geoConversion;
    }

    public Double getXCorrectionScale() {
        return xCorrectionScale;
    }

    public void setXCorrectionScale(Double xCorrectionScale) {
        this.xCorrectionScale = xCorrectionScale;
    }

    public Double getYCorrectionScale() {
        return yCorrectionScale;
    }

    public void setYCorrectionScale(Double yCorrectionScale) {
        this.yCorrectionScale = yCorrectionScale;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getVersions() {
        return versions;
    }

    public void setVersions(Integer versions) {
        this.versions = versions;
    }

    public Integer getZoom() {
        return zoom;
    }

    public void setZoom(Integer zoom) {
        this.zoom = zoom;
    }

    public Double getXScalingFactor() {
        return xScalingFactor;
    }

    public void setXScalingFactor(Double xScalingFactor) {
        this.xScalingFactor = xScalingFactor;
    }

    public Double getYScalingFactor() {
        return yScalingFactor;
    }

    public void setYScalingFactor(Double yScalingFactor) {
        this.yScalingFactor = yScalingFactor;
    }

    public Double getMaxX() {
        return maxX;
    }

    public void setMaxX(Double maxX) {
        this.maxX = maxX;
    }

    public Double getMinY() {
        return minY;
    }

    public void setMinY(Double minY) {
        this.minY = minY;
    }
    //endregion

    public Double getLatScale() {
        // Either getter fills both caches at once, so the two values always come from the same
        // originLat reading.
        if (latScaleCache == null || lngScaleCache == null) {
            latScaleCache = computeLatScale();
            lngScaleCache = computeLngScale();
        }

        return latScaleCache;
    }

    public Double getLngScale() {
        if (latScaleCache == null || lngScaleCache == null) {
            latScaleCache = computeLatScale();
            lngScaleCache = computeLngScale();
        }

        return lngScaleCache;
    }

    // Latitude scale as a cosine series of the origin latitude
    private double computeLatScale() {
        double ret = latBase;

        // Degrees become radians through PI/180, multiplied by the term's multiple. At originLat 0
        // every cosine is 1, giving 111132.95255 - 559.84957 + 1.17514 - 0.0023 = 110574.27582. At
        // 90 the 2x and 6x cosines become -1, giving 111693.97956.
        ret += Math.cos(originLat * 2.0 * Math.PI / 180.0) * latCos2Coeff;
        ret += Math.cos(originLat * 4.0 * Math.PI / 180.0) * latCos4Coeff;
        ret += Math.cos(originLat * 6.0 * Math.PI / 180.0) * latCos6Coeff;

        return ret;
    }

    // Longitude scale as a cosine series of the origin latitude
    private double computeLngScale() {
        // At originLat 0 this gives 111412.87733 - 93.50412 + 0.11774 - 0.000165 = 111319.490785.
        // At 90 every odd multiple of 90 degrees has a cosine close to zero, so the result is near
        // zero, though not exactly zero in floating point.
        double ret = Math.cos(originLat * Math.PI / 180.0) * lngCos1Coeff;

        ret += Math.cos(originLat * 3.0 * Math.PI / 180.0) * lngCos3Coeff;
        ret += Math.cos(originLat * 5.0 * Math.PI / 180.0) * lngCos5Coeff;
        ret += Math.cos(originLat * 7.0 * Math.PI / 180.0) * lngCos7Coeff;

        return ret;
    }

    /** Hands back the stored string as given: the encoded constants are not in this tree. */
    public static String version1(Object obj) {
        // A non-String argument throws ClassCastException, while null passes through as null.
        return (String) obj;
    }

    // Reverses the string obfuscation by XOR-ing characters with alternating keys, from the end
    public static String decode(Object obj) {
        String str = (String)obj;

        int len = str.length();
        char[] result = new char[len];

        // Uses the same two-at-a-time backward walk as Beacon.decode, but with 0x27 on the current
        // index and 0x50 on the one before it, so the two methods give different results for the
        // same input.
        for (int i = len - 1; i >= 0; i--) {
            result[i] = (char)(str.charAt(i) ^ 0x27);

            // Stops after index 0 when the length is odd, so every index is written exactly once.
            if (--i < 0) {
                break;
            }

            result[i] = (char)(str.charAt(i) ^ 0x50);
        }

        return new String(result);
    }
}
