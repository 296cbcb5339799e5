package app.core;

import android.hardware.Camera;

import rx.Subscription;

/**
 * The open camera of a capture screen on API 21 and above: the session that took the camera and
 * saves its pictures. release() stops a pending save and frees the camera.
 */
public final class CameraResource {
    public final CameraHelper session;

    public CameraResource(CameraHelper session) {
        this.session = session;
    }

    public final void release() {
        Subscription subscription = this.session.subscription;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        Camera camera = this.session.camera;
        if (camera != null) {
            camera.release();
            this.session.camera = null;
        }
    }
}
