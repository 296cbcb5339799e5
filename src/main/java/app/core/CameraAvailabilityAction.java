/*
 * Rx action that, on each call, tells the session's CameraCallbacks whether the camera is ready;
 * the emitted value is ignored.
 */
package app.core;


import rx.functions.Action1;
import afu.org.checkerframework.checker.regex.RegexUtil;

import android.hardware.Camera;

public final class CameraAvailabilityAction<T> implements Action1 {
    private CameraHelper cameraSession;

    public final void call(Object o1) {
        CameraCallbacks cameraCallbacks = this.cameraSession.listener;
        if (cameraCallbacks != null) {
            Camera camera = this.cameraSession.camera;
            // With no listener nothing happens. With no open camera the listener gets false;
            // otherwise it gets RegexUtil.isPreviewLandscape(camera).
            cameraCallbacks.setCameraReady(camera != null ? RegexUtil.isPreviewLandscape(camera) : false);
        }
    }

    public CameraAvailabilityAction(CameraHelper cameraHelper) {
        this.cameraSession = cameraHelper;
    }
}
