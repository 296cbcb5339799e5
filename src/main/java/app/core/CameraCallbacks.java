package app.core;

/**
 * Events that a camera session reports to its host UI.
 */
public interface CameraCallbacks {
    void onReset();

    void showMessage(String message);

    void setCameraReady(boolean ready);

    void onClose();

    void showError(String error);

    void setProgress(int progress);

    /** The camera preview is shown with this height in pixels; the host lays the screen out around it. */
    void onPreviewHeightChanged(int height);
}
