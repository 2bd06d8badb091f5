/*
 * Converts between latitude and longitude and 256-pixel Mercator tile indices, and estimates how
 * many tiles cover a screen. Degrees become meters between minus and plus oShift, then a tile
 * index after dividing by the meters per pixel at zoom z and by 256. The edge functions run this
 * in reverse for a tile's borders. Y indices grow northward unless invertY mirrors them.
 */
package com.zenvevia.amp.lib.map.gps_map.tile;

public class TileManager
{

    private static final String TAG = "TileManager";

    private static final double oShift = 2.0037508342789244E7;

    /**
     * This times 256 equals twice oShift, so at zoom 0 one tile spans the whole meter range; each
     * zoom level halves it.
     */
    private static final double initialRes = 156543.03392804097; // to zoom0

    /**
     * A 256 by 256 view with 128-pixel tiles needs 2 + 3 = 5 tiles per side, so 25 are returned.
     */
    public static int numVisibleTiles(int screenWidth, int screenHeight,
            int tileSize)
    {
        // one extra tile plus one tile of padding on each side
        int widthTiles = (int) Math.ceil(screenWidth / (double) tileSize)
                + 1 + 2;
        int heightTiles = (int) Math.ceil(screenHeight / (double) tileSize)
                + 1 + 2;
        return widthTiles * heightTiles;

    }

    public static int tileYForLatitude(double latitude, int z,
            boolean invertYAxis)
    {
        // Mercator y in degrees, ln(tan(45 + lat/2)) converted from radians, then scaled to meters
        // like longitude.
        double my = Math.log(Math.tan((90 + latitude) * Math.PI / 360))
                / (Math.PI / 180);
        double meters_clat_inZero = my * oShift / 180;
        int tileY = (int) (Math.ceil((meters_clat_inZero + oShift)
                / (initialRes / Math.pow(2, z)) / (double) 256) - 1);

        // Maps index t to 2^z - 1 - t; at zoom 1, index 1 becomes 0.
        if (invertYAxis)
        {
            tileY = tileY + 1;
            tileY = (int) Math.abs((tileY - Math.pow(2, z)));
        }

        return tileY;
    }

    public static int tileXForLongitude(double longitude, int z)
    {
        double mx = longitude;
        double mters_clon_inZero = mx * oShift / 180;

        // Ceil minus one acts as floor except on exact borders, which go to the lower tile;
        // longitude 10 at zoom 1 gives about 1.06, so tile 1.
        int tileX = (int) (Math.ceil((mters_clon_inZero + oShift)
                / (initialRes / Math.pow(2, z)) / (double) 256) - 1);

        return tileX;
    }

    public static double tileLatEnd(int ty, int z, boolean invertYAxis)
    {
        double latRad_toCheck = Math.PI / 2;
        double latChecking_toReturn;

        if (invertYAxis)
        {
            ty = ty + 1;
            ty = (int) Math.abs((ty - Math.pow(2, z)));
        }

        // Row ty's lower, southern edge; the inverse Mercator step below turns meters back into
        // degrees.
        int y = ty * 256;
        double meters_clat_inZero = y * (initialRes / Math.pow(2, z)) - oShift;
        double mlat = meters_clat_inZero / oShift * 180;
        latChecking_toReturn = (Math.atan(Math.exp(mlat * Math.PI / 180)) * 2 - latRad_toCheck)
                * (180 / Math.PI);
        return latChecking_toReturn;

    }

    public static double tileLonEnd(int xx, int z)
    {
        double meters_clon_inZero;
        int x;
        double lon_toCheck;

        // At zoom 1, tile 1 ends at 512 pixels, which is oShift meters, or longitude 180.
        x = (xx + 1) * 256; // 256 is tile size
        meters_clon_inZero = x * (initialRes / Math.pow(2, z)) - oShift;
        lon_toCheck = meters_clon_inZero / oShift * 180;

        return lon_toCheck;
    }

    public static double tileLatStart(int ty, int z, boolean invertYAxis)
    {
        double latRad_toCheck = Math.PI / 2;
        double latChecking_toReturn;

        if (invertYAxis)
        {
            ty = ty + 1;
            ty = (int) Math.abs((ty - Math.pow(2, z)));
        }
        // Adding one takes the row's upper, northern edge, the opposite edge from tileLatEnd.
        ty = ty + 1;

        int y = ty * 256;
        double meterFromStart = y
                * (TileManager.initialRes / Math.pow(2, z))
                - TileManager.oShift;
        double my = meterFromStart / TileManager.oShift * 180;
        latChecking_toReturn = (Math.atan(Math.exp(my * Math.PI / 180)) * 2 - latRad_toCheck)
                * (180 / Math.PI);

        return latChecking_toReturn;
    }

    public static double tileLonStart(int xx, int z)
    {

        double lon_toCheck;
        double meters_clon_inZero;
        int x;

        // At zoom 1, tile 1 starts at 256 pixels, which is 0 meters, or longitude 0.
        x = xx * 256;
        meters_clon_inZero = x * (initialRes / Math.pow(2, z)) - oShift;
        lon_toCheck = meters_clon_inZero / oShift * 180;

        return lon_toCheck;

    }

}
