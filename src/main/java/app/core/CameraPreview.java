/*
 * SurfaceView that shows a camera's live preview at the full display width, with its height scaled
 * to keep the preview's aspect ratio. The constructor measures the preview size once, fixes the
 * surface size and registers for surface events. surfaceCreated then attaches the camera and
 * starts the preview; surfaceChanged stops it and starts it again on the same holder.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import afu.org.checkerframework.checker.regex.RegexUtil;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public final class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private final SurfaceHolder surfaceHolder;
    /**
     * Scaled preview height in pixels; CameraContainer passes it to onPreviewHeightChanged.
     */
    public int cameraHeight;
    private int cameraWidth;
    private final Camera camera;
    private final int cameraId;
    private final String logTag;

    /**
     * context must be an Activity, because it is cast for RegexUtil.displaySize; any other Context
     * throws ClassCastException.
     */
    public CameraPreview(Context context, Camera mCamera, int cameraId) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(mCamera, "mCamera");
        this.camera = mCamera;
        this.cameraId = cameraId;
        int deviceWidth = RegexUtil.displaySize((Activity) context).first.intValue();
        Object dimensions = RegexUtil.displaySize((Activity) context).second;
        // When RegexUtil.isPreviewLandscape is true, the preview size's width and height are
        // swapped, in line with the 90-degree display rotation set in the surface callbacks.
        if (RegexUtil.isPreviewLandscape(this.camera)) {
            Camera.Parameters parameters = this.camera.getParameters();
            Intrinsics.checkExpressionValueIsNotNull(parameters, "mCamera.parameters");
            this.cameraWidth = parameters.getPreviewSize().height;
            Camera.Parameters parameters2 = this.camera.getParameters();
            Intrinsics.checkExpressionValueIsNotNull(parameters2, "mCamera.parameters");
            this.cameraHeight = parameters2.getPreviewSize().width;
        } else {
            Camera.Parameters parameters3 = this.camera.getParameters();
            Intrinsics.checkExpressionValueIsNotNull(parameters3, "mCamera.parameters");
            this.cameraWidth = parameters3.getPreviewSize().width;
            Camera.Parameters parameters4 = this.camera.getParameters();
            Intrinsics.checkExpressionValueIsNotNull(parameters4, "mCamera.parameters");
            this.cameraHeight = parameters4.getPreviewSize().height;
        }
        // Scale the preview height to the device width, keeping the camera's aspect ratio.
        this.cameraHeight = (int) ((double) deviceWidth / this.cameraWidth * this.cameraHeight);
        // Example: a 1920x1080 preview swapped to width 1080 and height 1920, on a 720-pixel-wide
        // display, gives 720 / 1080 * 1920 = 1280, so the surface is 720x1280. The double division
        // keeps the fraction until the int cast.
        getHolder().setFixedSize(deviceWidth, this.cameraHeight);

        SurfaceHolder holder = getHolder();
        // Registering this callback is what makes surfaceCreated, surfaceChanged and
        // surfaceDestroyed run.
        holder.addCallback(this);
        Intrinsics.checkExpressionValueIsNotNull(holder, "holder.apply {\n        /\u2026_TYPE_PUSH_BUFFERS)\n    }");
        this.surfaceHolder = holder;
        this.logTag = "CameraPreview";
    }

    /**
     * Changes only the field; the surface size fixed in the constructor is not recomputed.
     */
    public final void setCameraWidth(int i) {
        this.cameraWidth = i;
    }

    /**
     * Changes only the field; the fixed surface size and any height already reported to callbacks
     * stay as they were.
     */
    public final void setCameraHeight(int i) {
        this.cameraHeight = i;
    }

    /**
     * If setPreviewDisplay throws, the error is logged and startPreview is never reached.
     */
    public final void surfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Camera mCamera = this.camera;
        try {
            Log.d(this.logTag, "CameraPreview surfaceCreated");
            boolean isPortrait = RegexUtil.isPreviewLandscape(mCamera);
            // Orientation is locked through OrientationHelper, and the display is turned 90
            // degrees, only when RegexUtil.isPreviewLandscape holds.
            if (isPortrait) {
                OrientationHelper.lockOrientation();
                mCamera.setDisplayOrientation(90);
            }
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException e) {
            Log.d(this.logTag, new StringBuilder("Error setting camera preview: ").append(e.getMessage()).toString());
        }
    }

    /**
     * Only logs; releasing the camera is left to CameraContainer.removePreview.
     */
    public final void surfaceDestroyed(SurfaceHolder holder) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Log.d(this.logTag, "CameraPreview surfaceDestroyed");
    }

    public final void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Log.d(this.logTag, "CameraPreview surfaceChanged");
        // Nothing happens until the holder has a surface.
        if (this.surfaceHolder.getSurface() != null) {
            try {
                this.camera.stopPreview();
            } catch (Exception ignored) {
                // Ignored; the preview is started again below.
            }
            Camera mCamera = this.camera;
            try {
                Log.d(this.logTag, "CameraPreview surfaceChanged");
                // Applies the same 90-degree rule as surfaceCreated but does not lock orientation
                // again; any failure is only logged.
                if (RegexUtil.isPreviewLandscape(mCamera)) {
                    mCamera.setDisplayOrientation(90);
                }
                mCamera.setPreviewDisplay(this.surfaceHolder);
                mCamera.startPreview();
            } catch (Exception e) {
                Log.d(this.logTag, new StringBuilder("Error starting camera preview: ").append(e.getMessage()).toString());
            }
        }
    }
}
