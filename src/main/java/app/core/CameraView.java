package app.core;

/**
 * The KYC camera screen as driven by its CameraViewState.
 */
public interface CameraView {
    boolean hasCameraPermission();

    void startCamera();

    void scheduleCameraStart();

    void showCameraError();

    void takePicture();

    void showWaitMessage();

    void showOnboardAnimation();

    void hideOnboardView();
}
