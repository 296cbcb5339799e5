/*
 * FrameLayout that opens an Android camera, shows a CameraPreview for it and inserts itself into a
 * view group supplied by the caller. startCamera builds and stores a CameraHelper session (plus a
 * CameraResource wrapper on Lollipop and later) and reports through CameraCallbacks. takePicture
 * needs that session, and removePreview tears it down and detaches this view.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class CameraContainer extends FrameLayout {
    public final ViewGroup containerView;
    /**
     * Assigned before the camera is opened, so it holds the latest callbacks even when opening
     * fails.
     */
    public CameraCallbacks callbacks;
    public CameraHelper cameraSession;
    public CameraResource cameraResource;
    public int displayRotation;

    public CameraContainer(Activity context, ViewGroup containerView) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(containerView, "containerView");
        this.containerView = containerView;
    }

    /**
     * Cleanup depends on the API level. From Lollipop on, the CameraResource wrapper releases the
     * session; older devices end the live subscription and release the camera directly.
     */
    public final void removePreview() {
        boolean defaultUnsubscribed = true;
        // This branch returns before cameraSession is cleared, so on Lollipop and later that field
        // keeps its value.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 1 : 0) != 0) {
            CameraResource cameraResource = this.cameraResource;
            if (cameraResource != null) {
                cameraResource.release();
            }
            this.containerView.removeView(this);
            return;
        }
        CameraHelper cameraHelper = this.cameraSession;
        if (cameraHelper != null) {
            Subscription subscription = cameraHelper.subscription;
            // A null subscription counts as already unsubscribed, so unsubscribe runs only for a
            // live one.
            if (subscription != null ? !subscription.isUnsubscribed() : !defaultUnsubscribed) {
                Subscription subscription2 = cameraHelper.subscription;
                if (subscription2 != null) {
                    subscription2.unsubscribe();
                }
            }
            Camera camera = cameraHelper.camera;
            if (camera != null) {
                camera.release();
            }
        }
        this.containerView.removeView(this);
        // With the session cleared, takePicture does nothing until startCamera runs again.
        this.cameraSession = null;
    }

    /**
     * Opens the camera facing cameraFacing (Camera.CameraInfo's BACK/FRONT), shows its preview
     * inside containerView and reports to callbacks: the preview height, then that the camera is
     * ready. A camera that cannot be opened is reported as an error.
     */
    public final void startCamera(Activity activity, int cameraFacing, CameraCallbacks callbacks) {
        this.callbacks = callbacks;
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Picks the first camera whose facing matches; if none matches, cameraId stays 0 and the
        // first camera is used.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == cameraFacing) {
                cameraId = i;
                break;
            }
        }
        this.displayRotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        CameraHelper cameraHelper = new CameraHelper();
        cameraHelper.listener = callbacks;
        Camera camera = cameraHelper.openCamera(cameraId);
        // On failure nothing is attached and cameraSession keeps its previous value.
        if (camera == null) {
            callbacks.showError("Camera unavailable");
            return;
        }
        cameraHelper.camera = camera;
        CameraPreview preview = new CameraPreview(activity, camera, cameraId);
        cameraHelper.pictureSubscriber = preview;
        // Created only on Lollipop and later, matching the branch in which removePreview releases
        // it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.cameraResource = new CameraResource(cameraHelper);
        }
        this.cameraSession = cameraHelper;
        removeAllViews();
        addView(preview);
        // addView throws if the child already has a parent, so removing first lets startCamera run
        // again without that error.
        this.containerView.removeView(this);
        this.containerView.addView(this);
        callbacks.onPreviewHeightChanged(preview.cameraHeight);
        callbacks.setCameraReady(true);
    }

    /** Takes a picture with the open camera; the session saves it to file and reports back to callbacks. */
    public final void takePicture(java.io.File file) {
        CameraHelper cameraHelper = this.cameraSession;
        // With no open session the call is ignored and no callback fires.
        if (cameraHelper == null || cameraHelper.camera == null) {
            return;
        }
        cameraHelper.outputFile = file;
        // The session also serves as the shutter callback, no raw callback is requested, and
        // pictureCallback receives the JPEG data.
        cameraHelper.camera.takePicture(cameraHelper, null, cameraHelper.pictureCallback);
    }
}
