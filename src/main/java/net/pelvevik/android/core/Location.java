package net.pelvevik.android.core;

/**
 * A utilised position as handed to the {@link PositionCallback}: metres on its surface, plus the
 * pixel coordinates that Core fills in when the surface has scaling factors.
 */
public final class Location {
    private final String surfaceId;
    private final double xMetres;
    private final double yMetres;
    private double xPixels;
    private double yPixels;

    public Location(Position position) {
        this.surfaceId = position.getSurfaceId();
        this.xMetres = position.getX();
        this.yMetres = position.getY();
    }

    public String getSurfaceId() {
        return surfaceId;
    }

    public double getXMetres() {
        return xMetres;
    }

    public double getYMetres() {
        return yMetres;
    }

    public void setXPixels(double xPixels) {
        this.xPixels = xPixels;
    }

    public void setYPixels(double yPixels) {
        this.yPixels = yPixels;
    }

    public double getXPixels() {
        return xPixels;
    }

    public double getYPixels() {
        return yPixels;
    }

    /** Hands back the stored string as given: the encoded constants are not in this tree. */
    public static String decode(Object obj) {
        return (String) obj;
    }
}
