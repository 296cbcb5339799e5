/*
 * Runs a full-screen camera screen that shoots one photo into a file supplied by the caller and
 * closes with a result code. onCreate reads the intent extras, sets the frame and onboarding
 * images and the texts, wires the capture and close buttons, and registers a PreviewLayoutListener
 * that sizes the overlay weights once the first layout is done. Camera events arrive through the
 * CameraCallbacks and CameraView overrides. On the ready path, setCameraReady rewrites the saved
 * JPEG rotated on the io scheduler and then calls finishCapture with RESULT_OK, while showError
 * and showMessage close with RESULT_CANCELED. The presenter's enabled flag gates capture and is
 * cleared while the onboarding animation plays.
 */
package com.obvaria.gopay.kyc.capture

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Point
import android.media.ExifInterface
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obrivia.app.R

import app.core.AppImageView
import app.core.AppUtils
import app.core.CameraCallbacks
import app.core.CameraContainer
import app.core.CameraFacing
import app.core.CameraView
import app.core.RetryPolicy.CameraViewState
import app.core.FullScreenLoader

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CustomCameraActivity : AppCompatActivity(), CameraCallbacks, CameraView {
    private lateinit var customCameraView: CameraContainer
    private lateinit var presenter: CameraViewState
    /**
     * Path the camera writes into and that saveRotatedBitmap later overwrites with the rotated
     * copy; it is set from the intent in onCreate before anything reads it.
     */
    private lateinit var imageFile: File
    private lateinit var fullScreenLoader: FullScreenLoader
    /**
     * Holds the save pipeline started in setCameraReady, so onDestroy can unsubscribe it if it is
     * still running.
     */
    private var subscription: Subscription? = null
    /**
     * Null until showOnboardAnimation runs; showWaitMessage cancels it, and Animator.cancel fires
     * onAnimationCancel and then onAnimationEnd, so a tap during the animation hides the
     * onboarding image and re-enables capture.
     */
    private var onboardAnimator: ObjectAnimator? = null
    /**
     * CameraFacing constant from the intent, BACK by default; it picks the camera in startCamera
     * and the fixed rotation in setCameraReady.
     */
    private var cameraFacing: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.requestFeature(Window.FEATURE_ACTION_BAR)
        supportActionBar?.hide()

        // Missing resource-id extras come back as 0 and are passed straight to setImageResource
        // below.
        val onboardingViewId = intent.getIntExtra(onboardingViewKey, 0)
        val frameViewId = intent.getIntExtra(frameViewKey, 0)
        val frameTitle = intent.getStringExtra(frameTitleKey)
        val instructions = intent.getStringExtra(instructionsKey)
        val isUserRetakingPhoto = intent.getBooleanExtra(retakingPhotoKey, false)
        cameraFacing = intent.getIntExtra(cameraFacingKey, CameraFacing.BACK)

        // The cast throws if the caller sent no imageFileKey extra, so that extra is required to
        // open this screen.
        imageFile = intent.getSerializableExtra(imageFileKey) as File

        setContentView(2131492909)

        findViewById<AppImageView>(R.id.frame).setImageResource(frameViewId)
        findViewById<AppImageView>(R.id.onboard).setImageResource(onboardingViewId)

        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)

        // The listener fires after the preview container is laid out, when its width and height
        // are known, and hands them to adjustPreviewWeights with the frame resource.
        findViewById<FrameLayout>(R.id.camera_preview_container).viewTreeObserver.addOnGlobalLayoutListener(PreviewLayoutListener(this, frameViewId))
        // The presenter must exist before the click handlers and onResume, because they all read
        // it.
        presenter = CameraViewState(this, isUserRetakingPhoto)
        customCameraView = CameraContainer(
                this,
                findViewById<FrameLayout>(R.id.camera_preview) as ViewGroup
        )

        // A photo is taken only while presenter.enabled is true; otherwise the wait toast is
        // shown, and cancelling the animation turns capture back on.
        findViewById<ImageView>(R.id.button_capture).setOnClickListener {
            if (presenter.enabled) {
                presenter.view.takePicture()
            } else {
                presenter.view.showWaitMessage()
            }
        }
        // Closing sets no result, so the caller receives the default RESULT_CANCELED.
        findViewById<AppImageView>(R.id.close).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.frame_title).text = frameTitle

        findViewById<TextView>(R.id.frame_instructions).text = instructions
    }

    /**
     * With permission granted the camera starts at once; otherwise a single delayed check is
     * scheduled.
     */
    override fun onResume() {
        super.onResume()
        if (presenter.view.hasCameraPermission()) {
            presenter.view.startCamera()
        } else {
            presenter.view.scheduleCameraStart()
        }
    }

    /**
     * Pausing releases the preview and finishes, so leaving the screen ends the capture without
     * setting a result here.
     */
    override fun onPause() {
        super.onPause()
        customCameraView.removePreview()
        finish()
    }

    override fun hasCameraPermission(): Boolean {
        return AppUtils.getPermissionState(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
    }

    override fun startCamera() {
        customCameraView.startCamera(this, cameraFacing, this)
    }

    /**
     * One retry after 1000 ms. If permission is still missing, showCameraError closes the screen.
     * The Handler posts to the looper of the calling thread.
     */
    override fun scheduleCameraStart() {
        Handler().postDelayed(object : Runnable {
            override fun run() {
                if (presenter.view.hasCameraPermission()) {
                    presenter.view.startCamera()
                } else {
                    presenter.view.showCameraError()
                }
            }
        }, 1000)

    }

    /**
     * Finishes without setResult, so the caller sees RESULT_CANCELED.
     */
    override fun showCameraError() {
        Toast.makeText(applicationContext, "Oops, something's wrong", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * The camera writes into imageFile, and setCameraReady reads the same path afterwards.
     */
    override fun takePicture() {
        customCameraView.takePicture(imageFile)
    }

    override fun showWaitMessage() {
        if (onboardAnimator != null) onboardAnimator!!.cancel()
        Toast.makeText(applicationContext, "Wait a minute, please…", Toast.LENGTH_SHORT).show()
    }

    /**
     * After a 2000 ms delay the onboarding image fades alpha 1 to 0 over 1000 ms; repeatCount 2
     * with REVERSE gives three passes (out, in, out), about 5 s in all, ending transparent.
     */
    override fun showOnboardAnimation() {
        findViewById<AppImageView>(R.id.onboard).visibility = View.VISIBLE
        onboardAnimator = ObjectAnimator()
        onboardAnimator?.let {
            it.startDelay = 2000
            it.setValues(PropertyValuesHolder.ofFloat("alpha", 1f, 0f))
            it.duration = 1000
            it.target = findViewById<AppImageView>(R.id.onboard)
            it.repeatCount = 2
            it.repeatMode = ValueAnimator.REVERSE
            it.addListener(object : Animator.AnimatorListener {
                // Also reached after a cancel, so capture is enabled both when the animation ends
                // normally and when a tap cuts it short.
                override fun onAnimationEnd(animation: Animator) {
                    // called when the animation is ending
                    presenter.enabled = true
                }

                override fun onAnimationCancel(animation: Animator) {
                    findViewById<AppImageView>(R.id.onboard).visibility = View.GONE
                }

                override fun onAnimationStart(animation: Animator) {
                    // called when the animation is starting
                }

                override fun onAnimationRepeat(animation: Animator) {
                    // called when the animation iteration is repeated
                }
            })
            it.start()
        }
        // Capture stays disabled from here until onAnimationEnd sets the flag back.
        presenter.enabled = false
    }

    override fun hideOnboardView() {
        findViewById<AppImageView>(R.id.onboard).visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription?.unsubscribe()
        }
        customCameraView.removePreview()
    }

    /**
     * With showOverlay false the onboarding animation plays and locks capture; otherwise the
     * onboarding image is just hidden.
     */
    override fun onReset() {
        if (!(presenter.showOverlay)) {
            presenter.view.showOnboardAnimation()
        } else {
            presenter.view.hideOnboardView()
        }
    }


    /**
     * When ready, the stored JPEG is decoded, rotated and written back before the screen closes;
     * when not ready, the screen closes straight away.
     */
    @SuppressLint("RestrictedApi")
    override fun setCameraReady(CameraReady: Boolean) {
        if (CameraReady) {
            val ei = ExifInterface(imageFile.absolutePath!!)
            val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
            val matrix = Matrix()

            var rotateDegrees = 0
            // Any other EXIF value, including NORMAL, UNDEFINED or the flip values, leaves the
            // rotation at 0.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotateDegrees = 90
                ExifInterface.ORIENTATION_ROTATE_180 -> rotateDegrees = 180
                ExifInterface.ORIENTATION_ROTATE_270 -> rotateDegrees = 270
            }

            // Known facings use a fixed rotation, any other keeps the EXIF rotation
            if (CameraReady) {
                // For example, BACK gives 90 whatever the EXIF says, while an unknown facing with
                // EXIF ROTATE_180 keeps 180.
                rotateDegrees = when (cameraFacing) {
                    CameraFacing.BACK -> 90
                    CameraFacing.FRONT -> 270
                    else -> rotateDegrees
                }
            }

            matrix.postRotate(rotateDegrees.toFloat())

            // The whole image is decoded into memory on the main thread; only the rotate-and-write
            // step runs on the io scheduler.
            val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath)

            // defer runs the save on subscription, so the write happens on the io thread; a failed
            // save shows an error and closes the screen without RESULT_OK.
            subscription = Observable.defer {
                // Any exception thrown by the save reaches the error consumer, which calls
                // showError.
                saveRotatedBitmap(this, bitmap, matrix)
                Observable.just(Unit)
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Perform operations on success
                        finishCapture()
                    }, {
                        // Report the failure and close the screen
                        showError("Oops, something's wrong")
                    })
        } else {
            // Without a ready camera the file is left as written and the screen still returns
            // RESULT_OK.
            finishCapture()
        }

    }

    /**
     * Hides the capture button so no second shot can start, releases the preview, and returns
     * RESULT_OK.
     */
    private fun finishCapture() {
        findViewById<ImageView>(R.id.button_capture).visibility = View.GONE
        customCameraView.removePreview()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Covers the content view with a full-screen loader; this is the only place fullScreenLoader
     * is assigned.
     */
    override fun onClose() {
        fullScreenLoader = FullScreenLoader(this)
        findViewById<ViewGroup>(android.R.id.content).addView(fullScreenLoader)
    }


    /**
     * Shows the message, marks the result RESULT_CANCELED and closes; showMessage below does the
     * same.
     */
    override fun showError(errorMessage: String) {
        showToast(this, ToastDuration.SHORT, errorMessage)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun showMessage(errorMessage: String) {
        showToast(this, ToastDuration.SHORT, errorMessage)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The top margin is the container height minus the preview and bottom bar heights, clamped at
     * 0. For example, 1800 − (1440 + 240) = 120 px for both the margin and the top filler, while a
     * 1700 px preview gives −140, which becomes 0.
     */
    override fun onPreviewHeightChanged(height: Int) {
        val containerHeight = findViewById<FrameLayout>(R.id.camera_preview_container).height
        val bottomMargin = findViewById<LinearLayout>(R.id.layout_capture_kyc_image).height
        var cameraPreviewTopMargin = containerHeight - (height + bottomMargin)
        if (cameraPreviewTopMargin < 0) {
            cameraPreviewTopMargin = 0
        }
        val cameraPreviewLp = findViewById<FrameLayout>(R.id.camera_preview).layoutParams as FrameLayout.LayoutParams
        cameraPreviewLp.setMargins(0, cameraPreviewTopMargin, 0, 0)
        findViewById<FrameLayout>(R.id.camera_preview).layoutParams = cameraPreviewLp

        val topFillerLp = findViewById<View>(R.id.top_filler_view).layoutParams as FrameLayout.LayoutParams
        topFillerLp.height = cameraPreviewTopMargin
        findViewById<View>(R.id.top_filler_view).layoutParams = topFillerLp
    }

    /**
     * Intent extra keys a caller uses to configure this screen.
     */
    companion object {
        val onboardingViewKey = "camera_onboarding_view"
        val frameViewKey = "camera_frame_view"
        val cameraFacingKey = "camera_facing"
        val centerAlignedKey = "custom_frame_center_aligned"
        val instructionsKey = "custom_frame_instructions"
        val imageFileKey = "image_file"
        val frameTitleKey = "custom_frame_title"
        val retakingPhotoKey = "is_user_retaking_photo"

        /**
         * Reopening imageFile for writing replaces the camera's JPEG with the rotated copy at
         * quality 85; filter=true smooths the rotated pixels.
         */
        private fun saveRotatedBitmap(activity: CustomCameraActivity, bitmap: Bitmap, matrix: Matrix) {
            val fos: OutputStream = FileOutputStream(activity.imageFile)
            // use closes the stream also when createBitmap or compress throws.
            fos.use {
                val bmOut = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                bmOut.compress(Bitmap.CompressFormat.JPEG, 85, fos)
                bmOut.recycle()
                fos.flush()
            }
        }

        /**
         * Sets layout weights so the frame drawable sits centered at its own size inside the
         * preview container, with filler views taking the rest on each side.
         */
        fun adjustPreviewWeights(activity: CustomCameraActivity, width: Int, height: Int, resId: Int) {
            var imageWidth: Float = width.toFloat()
            var imageHeight: Float = height.toFloat()
            // 70 dp in pixels from the system density; at density 3 this is 210 px.
            val actionBar = Resources.getSystem().displayMetrics.density * 70f

            // weight of the capture area (70dp) within the space below the title
            val cameraPreviewTopMargin = actionBar.toFloat() / (imageHeight - activity.findViewById<LinearLayout>(R.id.layout_kyc_title_description).height.toFloat())
            // For example, 210 px over 1920 − 320 px below the title gives a capture weight of
            // 0.13125 and a center weight of 0.86875.
            val cameraPreviewBottomMargin = 1 - cameraPreviewTopMargin

            // the center frame takes the remaining weight
            val centerWdtLp = activity.findViewById<LinearLayout>(R.id.layout_kyc_center_wdt_frame).layoutParams as LinearLayout.LayoutParams
            centerWdtLp.weight = cameraPreviewBottomMargin
            activity.findViewById<LinearLayout>(R.id.layout_kyc_center_wdt_frame).layoutParams = centerWdtLp

            val captureImageLp = activity.findViewById<LinearLayout>(R.id.layout_capture_kyc_image).layoutParams as LinearLayout.LayoutParams
            captureImageLp.weight = cameraPreviewTopMargin
            activity.findViewById<LinearLayout>(R.id.layout_capture_kyc_image).layoutParams = captureImageLp

            // adjust layouts accordingly
            val dimensions = BitmapFactory.Options()
            dimensions.inJustDecodeBounds = true
            BitmapFactory.decodeResource(activity.resources, resId, dimensions)

            var previewMargin = 0.0f
            // For a frame narrower than the container, for example 864 px in 1080 px, the center
            // weight is 0.8 and each side filler gets 0.1; otherwise both fillers are removed and
            // the center takes weight 1.
            if (width - dimensions.outWidth > 0) {
                imageWidth = (dimensions.outWidth.toFloat() / width)
                previewMargin = (1 - imageWidth) / 2
            } else {
                activity.findViewById<View>(R.id.view_left_filler).visibility = View.GONE
                activity.findViewById<View>(R.id.view_right_filler).visibility = View.GONE
                imageWidth = (1f)
            }
            val centerHorizontalFrame = activity.findViewById<LinearLayout>(R.id.layout_kyc_center_ht_frame)
            val centerHorizontalLp = centerHorizontalFrame.layoutParams as LinearLayout.LayoutParams
            centerHorizontalLp.weight = imageWidth
            activity.findViewById<LinearLayout>(R.id.layout_kyc_center_ht_frame).layoutParams = centerHorizontalLp

            val leftFillerLp = activity.findViewById<View>(R.id.view_left_filler).layoutParams as LinearLayout.LayoutParams
            leftFillerLp.weight = previewMargin
            activity.findViewById<View>(R.id.view_left_filler).layoutParams = leftFillerLp

            val rightFillerLp = activity.findViewById<View>(R.id.view_right_filler).layoutParams as LinearLayout.LayoutParams
            rightFillerLp.weight = previewMargin
            activity.findViewById<View>(R.id.view_right_filler).layoutParams = rightFillerLp

            // These heights come from the layout pass that triggered the listener, because the
            // weights just set take effect only on the next pass.
            imageHeight = activity.findViewById<LinearLayout>(R.id.layout_kyc_title_description).height.toFloat() + activity.findViewById<LinearLayout>(R.id.layout_capture_kyc_image).height.toFloat()
            val imageHeight1 = height - imageHeight

            val dimensions1 = BitmapFactory.Options()
            dimensions1.inJustDecodeBounds = true
            BitmapFactory.decodeResource(activity.resources, resId, dimensions1)

            var previewMargin1 = 0.0f
            // The same split vertically: 900 px of frame in 1200 px gives 0.75, with 0.125 for
            // each of the top and bottom fillers.
            if (imageHeight1 - dimensions1.outHeight > 0) {
                imageHeight = (dimensions1.outHeight.toFloat() / imageHeight1)
                previewMargin1 = (1 - imageHeight) / 2
            } else {
                activity.findViewById<View>(R.id.view_top_filler).visibility = View.GONE
                activity.findViewById<View>(R.id.view_bottom_filler).visibility = View.GONE
                imageHeight = (1f)
            }

            val centerVerticalFrame = activity.findViewById<FrameLayout>(R.id.layout_kyc_ht)
            val centerVerticalLp = centerVerticalFrame.layoutParams as LinearLayout.LayoutParams
            centerVerticalLp.weight = imageHeight
            activity.findViewById<FrameLayout>(R.id.layout_kyc_ht).layoutParams = centerVerticalLp

            val topFillerLp = activity.findViewById<View>(R.id.view_top_filler).layoutParams as LinearLayout.LayoutParams
            topFillerLp.weight = previewMargin1
            activity.findViewById<View>(R.id.view_top_filler).layoutParams = topFillerLp

            val bottomFillerLp = activity.findViewById<View>(R.id.view_bottom_filler).layoutParams as LinearLayout.LayoutParams
            bottomFillerLp.weight = previewMargin1
            activity.findViewById<View>(R.id.view_bottom_filler).layoutParams = bottomFillerLp
        }
    }
}
