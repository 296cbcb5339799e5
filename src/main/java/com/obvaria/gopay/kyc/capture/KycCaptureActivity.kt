/*
 * Runs one step of an identity capture flow: it reads an action code from the launching intent and
 * builds an ImageCapturePresenter from the injected stores, with this activity as its view. The
 * activity implements KycImageView, so the presenter calls back into it to set titles and
 * instructions, open a camera, load, compress and show the image, toggle the loader overlay and
 * finish. imagePath is set just before each camera launch and read back when the camera returns or
 * when saved state is restored. Confirming posts a submission event on the event bus and writes
 * the presenter's path into the upload progress store before finishing with RESULT_OK.
 */
package com.obvaria.gopay.kyc.capture

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.core.AppImageView
import app.core.AppUtils
import app.core.CameraFacing
import app.core.ContactsStore
import android.support.v4.content.FileProvider
import app.core.FullScreenLoader
import app.core.GoPayNavigation
import app.core.ImageCapturePresenter
import app.core.ImageCompressor
import app.core.ImagePrefixProvider
import app.core.Inject
import app.core.InjectorProvider
import app.core.KycImageView
import app.core.KycUploadProgressStore
import app.core.Logger
import app.core.getSelectedSubType
import app.core.updateKycUploadProgressState
import com.bumptech.glide.Glide
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.gopay.common.GoPayBaseActivity
import com.obvaria.gopay.events.GoPayKycDocumentSubmitted
import com.obvaria.gopay.events.GoPayKycSelfieSubmitted
import com.obvaria.gopay.events.GoPayKycSignatureSubmitted
import com.obvaria.gopay.kyc.ImageComressionConfig
import com.obvaria.gopay.utils.GoPayUtils
import java.io.File
import java.io.IOException
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's view, so every presenter.view call in this class lands back on one of
 * the overrides below.
 */
class KycCaptureActivity : GoPayBaseActivity(), KycImageView {

    /**
     * These four injected fields are filled by the injector call in onCreate and are all passed to
     * the presenter, so injection has to happen before the presenter is constructed.
     */
    @Inject
    lateinit var goPayRemoteConfig: GoPayNavigation
    @Inject
    lateinit var preferences: KycUploadProgressStore
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var goPaySdk: ContactsStore

    /**
     * Assigned only by showFullScreenLoader, so hideFullScreenLoader must not run first or reading
     * this lateinit throws.
     */
    private lateinit var fullScreenLoader: FullScreenLoader
    private lateinit var presenter: ImageCapturePresenter
    /**
     * Stays empty until a camera launch or a state restore sets it; it is saved under the "path"
     * key so a recreated activity can reload the same file.
     */
    private var imagePath: String = ""
    /**
     * Used as the request code for every CustomCameraActivity launch; the system camera path uses
     * the GoPayUtils front and back codes instead.
     */
    private val requestCode: Int = 10001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as InjectorProvider).getInjector().inject(this)
        setContentView(com.obvaria.app.kilatrewrite.R.layout.go_pay_kyc_capture_activity)

        // The !! throws if the activity was started without extras; if the key is absent getInt
        // returns 0, which matches none of the branches below, so no title or instruction is set.
        val actionCode = intent.extras!!.getInt("request_code")
        presenter = ImageCapturePresenter(this, preferences, actionCode, eventBus,
                goPaySdk, goPayRemoteConfig);
        presenter.resetAction()
        // The action code picks the title and instruction pair: 10090 uses the ID photo texts,
        // 10091 the selfie texts and 10092 the signature texts.
        when (presenter.actionCode) {
            10090 -> {
                presenter.view.showIdPhotoTitle()
                presenter.view.showIdPhotoInstruction()
            }
            10091 -> {
                presenter.view.showSelfieInstruction()
                presenter.view.showSelfieTitle()
            }
            10092 -> {
                presenter.view.showSignatureInstruction()
                presenter.view.showSignatureTitle()
            }
        }

        // savedInstanceState is non-null only when the activity is recreated, so the restored path
        // is loaded again and the captured image reappears; onRestoreInstanceState repeats the
        // same restore after onStart.
        savedInstanceState?.run {
            imagePath = getString("path") ?: ""
            presenter.loadImage(imagePath)
        }

        findViewById<AsphaltButton>(com.obrivia.app.R.id.kyc_confirmation_retake_btn).
                setOnClickListener {
                    // Each retake tap adds one to the counter before the presenter acts again, so
                    // the retryCount posted with the submission event counts every retake made
                    // before confirming.
                    presenter.retryCount++
                    presenter.handleAction(true)
                }

        findViewById<AsphaltButton>(com.obrivia.app.R.id.kyc_confirmation_confirm_btn).
                setOnClickListener {
                    // Report the submission and store the image path for the current document type
                    when (presenter.actionCode) {
                        // A null balance is sent as -1, and the frame enhancement flag defaults to
                        // false when remote config holds no value.
                        10090 -> {
                            presenter.eventBus.post(GoPayKycDocumentSubmitted(
                                    presenter.preferences.getSelectedSubType(),
                                    presenter.goPaySdk.getBalance() ?: -1L,
                                    presenter.retryCount,
                                    presenter.goPaySdk.isPinSet(),
                                    presenter.imageDetail,
                                    presenter.captureDetail,
                                    presenter.goPayRemoteConfig.remoteConfigService.provider.getBoolean(
                                            "feature_pay_kyc_frame_enhancement", false)))
                            // The action code decides which field of the upload progress state
                            // receives the path: the ID image here, the selfie image for 10091 and
                            // the signature image for 10092.
                            presenter.preferences.updateKycUploadProgressState(idImagePath = presenter.imagePath)
                        }
                        10091 -> {
                            presenter.eventBus.post(GoPayKycSelfieSubmitted(
                                    presenter.preferences.getSelectedSubType(),
                                    presenter.goPaySdk.getBalance() ?: -1L,
                                    presenter.retryCount,
                                    presenter.goPaySdk.isPinSet(),
                                    presenter.imageDetail,
                                    presenter.captureDetail,
                                    presenter.goPayRemoteConfig.remoteConfigService.provider.getBoolean(
                                            "feature_pay_kyc_frame_enhancement", false)))
                            presenter.preferences.updateKycUploadProgressState(selfieImagePath = presenter.imagePath)
                        }
                        10092 -> {
                            // Unlike the ID and selfie events, the signature event carries no
                            // frame enhancement flag.
                            presenter.eventBus.post(GoPayKycSignatureSubmitted(
                                    presenter.preferences.getSelectedSubType(),
                                    presenter.goPaySdk.getBalance() ?: -1L,
                                    presenter.retryCount,
                                    presenter.goPaySdk.isPinSet(),
                                    presenter.imageDetail,
                                    presenter.captureDetail))
                            presenter.preferences.updateKycUploadProgressState(signatureImagePath = presenter.imagePath)
                        }
                    }
                    // Runs for every action code; with a code outside the three branches no event
                    // is posted and nothing is stored, but the activity still finishes with
                    // RESULT_OK.
                    presenter.view.finishWithImagePath(presenter.imagePath)
                }
        findViewById<AppImageView>(com.obrivia.app.R.id.close).
                setOnClickListener {
                    presenter.view.finishCancelled()
                }
    }

    /**
     * The platform calls this two-argument overload only for activities using a persistable mode;
     * the one-argument overload below covers the normal case.
     */
    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        outState?.apply {
            putString("path", imagePath)
        }
    }

    /**
     * Stores the current path under "path", the key that onCreate and onRestoreInstanceState read
     * back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("path", imagePath)
    }

    /**
     * Called after onStart only when there is saved state; an absent key gives an empty path,
     * which is still passed to loadImage.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState?.run {
            imagePath = getString("path") ?: ""
            presenter.loadImage(imagePath)
        }
    }

    override fun launchImageCapture(cameraFacing: Int) {
        // Replaces the activity's own intent, so every later use of intent in this method, and any
        // later getIntent call, refers to this capture intent rather than the one that launched
        // the activity.
        setIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE))

        var output: Uri? = null
        try {
            val file = ImagePrefixProvider.createImageFile(this)

            // From Android N on, handing a file URI to another app throws, so a FileProvider
            // content URI is used; its authority must match a provider declared for packageName
            // plus ".provider".
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                output = FileProvider.getUriForFile(applicationContext, applicationContext.packageName + ".provider", file)
            } else {
                output = Uri.fromFile(file)
            }

            // Recorded before launching so onActivityResult can load the file the camera app
            // writes to.
            imagePath = file.path
            // Putting the URI in ClipData together with the read and write grant flags gives the
            // receiving camera app permission on the content URI, while EXTRA_OUTPUT tells it
            // where to write the photo.
            val clip = ClipData.newUri(contentResolver, "Verify your account", output)
            intent.clipData = clip
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output)

            // Hints for camera apps to open the front camera
            if (cameraFacing == 0) {
                intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
                intent.putExtra("android.intent.extras.LENS_FACING_FRONT", 1)
                intent.putExtra("android.intent.extra.USE_FRONT_CAMERA", true)
            }

            // A cameraFacing of 0 selects the front request code; any other value selects the back
            // one.
            startActivityForResult(intent, if (cameraFacing == 0) GoPayUtils.FRONT_CAMERA_REQUEST_CODE else GoPayUtils.BACK_CAMERA_REQUEST_CODE)
        } catch (exception: IOException) {
            // A failure to create the file is only logged: no camera opens and the user sees
            // nothing.
            Logger.logException("ACME_APP", exception)
        }
        catch(e: android.content.ActivityNotFoundException){
            // Thrown when no installed app handles the capture intent; the user gets a toast and
            // the activity stays open.
            Logger.logException("ACME_APP", e)
            Toast.makeText(this, "Allow us access to your camera.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Each title and instruction setter reads the selected ID type from the stored progress state
     * at call time and formats it into a string resource.
     */
    override fun showIdPhotoTitle() {
        findViewById<TextView>(com.obrivia.app.R.id.kyc_confirmation_title).text =
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_id_photo,
                        app.core.getIDTypeString(this, preferences.loadUploadProgressState().selectedIDType))
    }

    override fun showIdPhotoInstruction() {
        findViewById<TextView>(com.obrivia.app.R.id.kyc_confirmation_instruction).text =
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_photo_description,
                        app.core.getIDTypeString(this, preferences.loadUploadProgressState().selectedIDType))
    }

    override fun showSelfieTitle() {
        findViewById<TextView>(com.obrivia.app.R.id.kyc_confirmation_title).text =
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_selfie_with_id,
                        app.core.getIDTypeString(this, preferences.loadUploadProgressState().selectedIDType))
    }

    override fun showSelfieInstruction() {
        findViewById<TextView>(com.obrivia.app.R.id.kyc_confirmation_instruction).text =
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_selfie_photo_description,
                        app.core.getIDTypeString(this, preferences.loadUploadProgressState().selectedIDType))
    }

    /**
     * The signature texts do not depend on the selected ID type: the instruction is a fixed
     * literal and the title reuses the ID photo resource with a fixed argument.
     */
    override fun showSignatureInstruction() {
        findViewById<TextView>(com.obrivia.app.R.id.kyc_confirmation_instruction).text =
                "Make sure your entire signature is clearly visible and fits the photo area."
    }

    override fun showSignatureTitle() {
        findViewById<TextView>(com.obrivia.app.R.id.kyc_confirmation_title).text =
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_id_photo, "Passport Signature")
    }

    /**
     * Glide decodes the file off the main thread and fills the view later; using
     * applicationContext ties the request to the application's lifecycle rather than this
     * activity's.
     */
    override fun showCapturedImage(path: String) {
        Glide.with(applicationContext)
                .load(File(path))
                .into(findViewById<ImageView>(com.obrivia.app.R.id.kyc_confirmation_img));
    }

    /**
     * Every call creates and adds a new loader but hideFullScreenLoader removes only the most
     * recent one, so show and hide calls need to be paired.
     */
    override fun showFullScreenLoader() {
        fullScreenLoader = FullScreenLoader(this)
        findViewById<ViewGroup>(android.R.id.content).addView(fullScreenLoader);
    }

    override fun hideFullScreenLoader() {
        findViewById<ViewGroup>(android.R.id.content).removeView(fullScreenLoader);
    }

    /**
     * The result intent carries no extras; when reached from the confirm button, the path has
     * already been written to the upload progress store.
     */
    override fun finishWithImagePath(imagePath: String) {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun finishCancelled() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * The when compares resultCode with RESULT_OK and ignores the request code, so both system and
     * custom camera results are handled alike: a user backing out of the camera gets
     * RESULT_CANCELED and this whole activity finishes cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (Activity.RESULT_OK) {
            resultCode -> presenter.loadImage(imagePath)
            else -> presenter.view.finishCancelled()
        }
    }

    /**
     * Passes the device dimensions along to ImageCompressor; the callback is handed on untouched
     * and invoked by the compressor.
     */
    override fun compressImage(imagePath: String,
                               compressoinConfig: ImageComressionConfig,
                               callback: (Int, Int) -> Unit) {
        ImageCompressor.compressImageAsync(imagePath, compressoinConfig, callback,
                AppUtils.getDeviceDimensions(this))
    }

    /**
     * Creates the target file and records its path before launching; CustomCameraActivity receives
     * the File itself as a Serializable extra along with the selfie mask, the front camera and the
     * same title and instruction texts as showSelfieTitle and showSelfieInstruction.
     */
    override fun launchSelfieCamera(retaking: Boolean) {
        val file = ImagePrefixProvider.createImageFile(this)
        imagePath = file.path
        val intent = Intent(this, CustomCameraActivity::class.java)
        val extras = Bundle()
        extras.putSerializable(CustomCameraActivity.imageFileKey, file)
        extras.putInt(CustomCameraActivity.frameViewKey,
                com.obvaria.app.kilatrewrite.R.drawable.go_pay_kyc_selfie_mask)
        extras.putInt(CustomCameraActivity.onboardingViewKey,
                com.obvaria.app.kilatrewrite.R.drawable.go_pay_kyc_selfie_onboarding_mask)
        extras.putInt(CustomCameraActivity.cameraFacingKey, CameraFacing.getFrontCamera())
        extras.putString(CustomCameraActivity.frameTitleKey, getString(
                com.obvaria.app.kilatrewrite.R.string.go_pay_selfie_with_id,
                app.core.getIDTypeString(this,
                        preferences.loadUploadProgressState().selectedIDType)))
        extras.putString(CustomCameraActivity.instructionsKey,
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_selfie_photo_description,
                        app.core.getIDTypeString(this,
                                preferences.loadUploadProgressState().selectedIDType)))
        extras.putBoolean(CustomCameraActivity.retakingPhotoKey, retaking)
        intent.putExtras(extras)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Builds exactly the same extras as launchSelfieCamera and launches with the same request
     * code.
     */
    override fun launchSelfieCameraAlt(retaking: Boolean) {
        val file = ImagePrefixProvider.createImageFile(this)
        imagePath = file.path
        val intent = Intent(this, CustomCameraActivity::class.java)
        val extras = Bundle()
        extras.putSerializable(CustomCameraActivity.imageFileKey, file)
        extras.putInt(CustomCameraActivity.frameViewKey,
                com.obvaria.app.kilatrewrite.R.drawable.go_pay_kyc_selfie_mask)
        extras.putInt(CustomCameraActivity.onboardingViewKey,
                com.obvaria.app.kilatrewrite.R.drawable.go_pay_kyc_selfie_onboarding_mask)
        extras.putInt(CustomCameraActivity.cameraFacingKey, CameraFacing.getFrontCamera())
        extras.putString(CustomCameraActivity.frameTitleKey, getString(
                com.obvaria.app.kilatrewrite.R.string.go_pay_selfie_with_id,
                app.core.getIDTypeString(this,
                        preferences.loadUploadProgressState().selectedIDType)))
        extras.putString(CustomCameraActivity.instructionsKey,
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_selfie_photo_description,
                        app.core.getIDTypeString(this,
                                preferences.loadUploadProgressState().selectedIDType)))
        extras.putBoolean(CustomCameraActivity.retakingPhotoKey, retaking)
        intent.putExtras(extras)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Same flow as the selfie launch, but with the ID masks, the back camera, the ID photo texts
     * and center alignment turned on.
     */
    override fun launchIdCamera(retaking: Boolean) {
        val file = ImagePrefixProvider.createImageFile(this)
        imagePath = file.path
        val intent = Intent(this, CustomCameraActivity::class.java)
        val extras = Bundle()
        extras.putSerializable(CustomCameraActivity.imageFileKey, file)
        extras.putInt(CustomCameraActivity.frameViewKey,
                com.obvaria.app.kilatrewrite.R.drawable.go_pay_kyc_id_mask)
        extras.putInt(CustomCameraActivity.onboardingViewKey,
                com.obvaria.app.kilatrewrite.R.drawable.go_pay_kyc_id_onboarding_mask)
        extras.putInt(CustomCameraActivity.cameraFacingKey, CameraFacing.getBackCamera())
        extras.putString(CustomCameraActivity.frameTitleKey,
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_id_photo,
                        app.core.getIDTypeString(this,
                                preferences.loadUploadProgressState().selectedIDType)))
        extras.putString(CustomCameraActivity.instructionsKey,
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_photo_description,
                        app.core.getIDTypeString(this,
                                preferences.loadUploadProgressState().selectedIDType)))
        extras.putBoolean(CustomCameraActivity.centerAlignedKey, true)
        extras.putBoolean(CustomCameraActivity.retakingPhotoKey, retaking)
        intent.putExtras(extras)
        startActivityForResult(intent, requestCode)
    }

    /**
     * Builds exactly the same extras as launchIdCamera and launches with the same request code.
     */
    override fun launchIdCameraAlt(retaking: Boolean) {
        val file = ImagePrefixProvider.createImageFile(this)
        imagePath = file.path
        val intent = Intent(this, CustomCameraActivity::class.java)
        val extras = Bundle()
        extras.putSerializable(CustomCameraActivity.imageFileKey, file)
        extras.putInt(CustomCameraActivity.frameViewKey,
                com.obvaria.app.kilatrewrite.R.drawable.go_pay_kyc_id_mask)
        extras.putInt(CustomCameraActivity.onboardingViewKey,
                com.obvaria.app.kilatrewrite.R.drawable.go_pay_kyc_id_onboarding_mask)
        extras.putInt(CustomCameraActivity.cameraFacingKey, CameraFacing.getBackCamera())
        extras.putString(CustomCameraActivity.frameTitleKey,
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_id_photo,
                        app.core.getIDTypeString(this,
                                preferences.loadUploadProgressState().selectedIDType)))
        extras.putString(CustomCameraActivity.instructionsKey,
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_kyc_photo_description,
                        app.core.getIDTypeString(this,
                                preferences.loadUploadProgressState().selectedIDType)))
        extras.putBoolean(CustomCameraActivity.centerAlignedKey, true)
        extras.putBoolean(CustomCameraActivity.retakingPhotoKey, retaking)
        intent.putExtras(extras)
        startActivityForResult(intent, requestCode)
    }
}
