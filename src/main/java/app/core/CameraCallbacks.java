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
}
