package app.core;

/**
 * Which camera the KYC capture screen opens; the values are those of
 * android.hardware.Camera.CameraInfo (back 0, front 1).
 */
public final class CameraFacing {
    public static final int BACK = 0;
    public static final int FRONT = 1;

    private CameraFacing() {
    }

    public static int getFrontCamera() {
        return FRONT;
    }

    public static int getBackCamera() {
        return BACK;
    }
}
