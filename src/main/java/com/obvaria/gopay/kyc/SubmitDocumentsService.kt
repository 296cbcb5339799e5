/*
 * Drives an identity-document upload as a background job whose progress survives restarts: it
 * fetches upload URLs, uploads the image files to them, then confirms the documents with the
 * server. The current status, per-step retry counters, upload URLs and document IDs are all held
 * in KycUploadProgressStore, so every job run resumes from the stored status through doNextStep.
 * Each step's subscriber ends in onStepSuccess, which resets that step's counter, stores the next
 * status and calls doNextStep again, or in onStepFailure, which reschedules the job or gives up.
 * Finishing shows a notification, and success also posts a GoPayKycUploadStatus event.
 */
package com.obvaria.gopay.kyc



import app.core.updateKycUploadProgressState
import app.core.getSelectedSubType
import android.content.Intent
import android.os.Environment
import android.util.Log
import app.core.CompatService
import app.core.ContactsStore
import app.core.ErrorHandlingCallback
import app.core.FileRequestBody
import app.core.GoPayNavigation
import app.core.ImagePrefixProvider
import app.core.InjectorProvider
import app.core.KycUploadProgressStore
import app.core.LanguageResolver
import app.core.Logger
import android.support.v4.app.NotificationManagerCompat
import app.core.StringUtils
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService
import com.obvaria.app.kilatrewrite.R
import com.obvaria.gopay.events.GoPayKycUploadStatus
import com.obvaria.gopay.kyc.model.Document
import com.obvaria.gopay.kyc.model.KycConfirmRequest
import com.obvaria.gopay.kyc.model.KycConfirmRequestV2
import com.obvaria.gopay.kyc.model.KycUrlRequest
import com.obvaria.gopay.kyc.model.KycUrlResponse
import com.obvaria.gopay.kyc.model.UserDetails
import com.obvaria.gopay.network.GoPayNetworkService
import com.obvaria.gopay.network.GoPayUploadService
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.DetailedProfileResponse
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Response
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func3
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * JobService whose state lives in the injected store rather than in fields, so a rescheduled or
 * restarted run picks up where the last one stopped.
 */
class SubmitDocumentsService : JobService() {

    /**
     * Persisted upload progress; each step reloads it instead of caching it, so values written by
     * an earlier step or an earlier job run are visible.
     */
    @Inject
    lateinit var preferences: KycUploadProgressStore
    @Inject
    lateinit var service: GoPayNetworkService
    @Inject
    lateinit var uploadService: GoPayUploadService
    @Inject
    lateinit var notificationHelper: CompatService

    @Inject
    lateinit var goPaySdk: ContactsStore
    @Inject
    lateinit var userService: LanguageResolver
    @Inject
    lateinit var goPayRemoteConfig: GoPayNavigation
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Holds the in-flight profile and network subscriptions; cleared in onDestroy and also by
     * onStepFailure.
     */
    private val compositeSubscription = CompositeSubscription()

    /**
     * Returning true asks the scheduler to run the job again when the system stops it mid-step;
     * the stored IN_PROGRESS status then reruns that step.
     */
    override fun onStopJob(job: JobParameters?): Boolean {
        Log.d(TAG, "job stopped")
        return true
    }

    /**
     * Injection has to come first because every later call uses injected fields; returning true
     * tells the scheduler that work continues asynchronously and jobFinished will be called later.
     */
    override fun onStartJob(params: JobParameters?): Boolean {
        (applicationContext as InjectorProvider).injector.inject(this)
        Log.d(TAG, "job started")
        // A nonzero retry counter marks this run as a retry, so the profile is refreshed first and
        // the KYC status check in doNextStep sees the current server state; the next step runs
        // whether the refresh succeeds or fails.
        if (preferences.loadUploadProgressState().getKYCUrlsRetryCount > 0
                || preferences.loadUploadProgressState().imageUploadRetryCount > 0
                || preferences.loadUploadProgressState().confirmKYCRetryCount > 0) {
            Log.d(TAG, "refershing kyc status,in case of retry")
            compositeSubscription.add(goPaySdk.fetchProfile(0, object : ErrorHandlingCallback<DetailedProfileResponse>(null) {

                override fun onSuccess(data: DetailedProfileResponse) {
                    Log.d(TAG, "kyc status refreshed..")
                    if (params != null) {
                        doNextStep(params)
                    }
                }

                override fun onError(error: GoPayError): Boolean {
                    Log.d(TAG, "kyc status refresh failed..")
                    if (params != null) {
                        doNextStep(params)
                    }
                    return false
                }

            }))
        } else {
            // With null params no step starts and jobFinished is not called from this run.
            if (params != null) {
                doNextStep(params)
            }
        }
        return true
    }

    override fun onDestroy() {
        compositeSubscription.unsubscribe()
        super.onDestroy()
    }

    /**
     * Central dispatcher, called at job start and again after every successful step, so one run
     * walks through URL fetch, upload and submit until a step fails or the job finishes.
     */
    private fun doNextStep(params: JobParameters) {
        Log.d(TAG, "doNextStep: " + currentState())
        // A status of PENDING or APPROVED, in any letter case, means the documents are already
        // with the server, so the job ends as a success without running any step; a null status
        // falls through to the state switch.
        if (app.core.getKycStatus(goPaySdk)?.equals("PENDING", true) == true || app.core.getKycStatus(goPaySdk)?.equals("APPROVED", true) == true) {
            Log.d(TAG, "doNextStep: KYC already in pending state")
            generateSuccessNotifications(params)
            finishJobWithSuccess(params)
            return
        }
        // Any status with no branch here, such as STATE_FAILED, starts no step.
        when (currentState()) {
            // A failed upload goes back to fetching URLs rather than re-uploading, so fresh upload
            // URLs and IDs are stored first; for example state_upload_images_failed leads to
            // getKycUploadUrls. An IN_PROGRESS status left by a stopped run simply repeats that
            // step.
            STATE_NOT_STARTED,
            STATE_GET_KYC_UPLOAD_URLS_FAILED,
            STATE_UPLOAD_IMAGES_FAILED,
            STATE_GET_KYC_UPLOAD_URLS_IN_PROGRESS -> {
                getKycUploadUrls(params)
            }

            STATE_GET_KYC_UPLOAD_URLS_DONE,
            STATE_UPLOAD_IMAGES_IN_PROGRESS -> {
                uploadImages(params)
            }

            // A failed submit retries only the submit, since the uploaded files and their IDs are
            // already stored.
            STATE_SUBMIT_DOCUMENTS_FAILED,
            STATE_UPLOAD_IMAGES_DONE,
            STATE_SUBMIT_DOCUMENTS_IN_PROGRESS -> {
                submitDocuments(params)
            }

            // After a confirmed submit the profile is refreshed, and the job ends as a success
            // whether that refresh succeeds or fails.
            STATE_SUBMIT_DOCUMENTS_DONE -> {
               compositeSubscription.add(goPaySdk.fetchProfile(0, object : ErrorHandlingCallback<DetailedProfileResponse>(null) {

                    override fun onSuccess(data: DetailedProfileResponse) {
                        generateSuccessNotifications(params)
                        finishJobWithSuccess(params)
                    }

                    override fun onError(error: GoPayError): Boolean {
                        generateSuccessNotifications(params)
                        finishJobWithSuccess(params)
                        return false
                    }

                }))
            }
        }
    }


    /**
     * Marks the whole process finished, tells the scheduler not to reschedule, removes the
     * captured images and posts a Success event.
     */
    private fun finishJobWithSuccess(params: JobParameters) {
        Log.d(TAG, "finishJobWithSuccess")
        preferences.updateKycUploadProgressState(kycUpgrageProcessFinished = true)
        jobFinished(params, false)
        val imagePrefix = ImagePrefixProvider.getImageDirectory()
        val files = applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles()
        for (file in files) {
            // The checks short-circuit, so delete is only attempted on regular files whose names
            // match the prefix, and the log line is written only when delete returns true.
            if (StringUtils.contains(file.name, imagePrefix, false) && file.isFile && file.delete()) {
                Logger.log("KycExtenstion: " + file.absolutePath + " got deleted")
            }
        }
        eventBus.post(GoPayKycUploadStatus("Success"))

    }

    /**
     * Stores STATE_FAILED and clears the user-confirmation flag; the job is not rescheduled.
     */
    private fun finishJobWithFailure(params: JobParameters) {
        Log.d(TAG, "finishJobWithFailure")
        preferences.updateKycUploadProgressState(STATE_FAILED, confirmedByUser = false)
        jobFinished(params, false)
    }

    /**
     * jobFinished with true hands the retry to the scheduler; the next run re-enters onStartJob
     * and resumes from the stored status.
     */
    private fun requestJobRetryAtLaterTime(params: JobParameters) {
        Log.d(TAG, "requestJobRetryAtLaterTime")
        jobFinished(params, true)
    }

    private fun currentState() = preferences.loadUploadProgressState().status

    private fun submitDocuments(params: JobParameters) {
        val progressState = preferences.loadUploadProgressState()
        // The status is written before the request so a run stopped during it resumes at the
        // submit step.
        setStatus(STATE_SUBMIT_DOCUMENTS_IN_PROGRESS)

        KycConfirmRequest(listOf(
                KycConfirmRequest.Documents(
                        progressState.selfieImageID, "", getDocumentNameForType("SELFIE"),
                        CONTENT_TYPE_IMAGE, File(progressState.selfieImagePath).length()),
                KycConfirmRequest.Documents(
                        progressState.idImageId, preferences.getSelectedSubType(),
                        getDocumentNameForType("KYC_PROOF"), CONTENT_TYPE_IMAGE,
                        File(progressState.idImagePath).length())))

        // Selfie and ID documents are always sent; the signature is added only when selectedIDType
        // is 1, matching the three-file case in uploadImages. Sizes are the current file lengths,
        // and a missing file gives 0.
        val documents = ArrayList<Document>().apply {
            add(Document(
                    progressState.selfieImageID, "SELFIE", getDocumentNameForType("SELFIE"),
                    CONTENT_TYPE_IMAGE, File(progressState.selfieImagePath).length()))
            add(Document(
                    progressState.idImageId, "KYC_PROOF", getDocumentNameForType("KYC_PROOF"),
                    CONTENT_TYPE_IMAGE, File(progressState.idImagePath).length()))
            if (preferences.loadUploadProgressState().selectedIDType == 1) {
                add(Document(
                        progressState.signatureImageId, "PASSPORT_SIGNATURE",
                        getDocumentNameForType("PASSPORT_SIGNATURE"), CONTENT_TYPE_IMAGE,
                        File(progressState.signatureImagePath).length()))
            }
        }
        // Address lines are joined with a comma and null parts become empty, so an address with
        // both lines null is sent as ",". Gender is always sent as OTHER.
        val kycConfirmRequest = KycConfirmRequestV2(
                preferences.getSelectedSubType(),
                documents,
                UserDetails(
                        nationality = progressState.nationality,
                        city = progressState.address?.city ?: "",
                        province = progressState.address?.province ?: "",
                        address = (progressState.address?.addressLine1 ?: "")
                                + "," + (progressState.address?.addressLine2 ?: ""),
                        gender = "OTHER",
                        jobTitle = progressState.jobTitle
                )
        )

        compositeSubscription.add(service.confirmKycV2(kycConfirmRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Any>() {
                    override fun onCompleted() {

                    }

                    // Failure is handled before logging; onStepFailure sets the failed status and
                    // either reschedules or finishes with failure, and a Failure event carrying
                    // the error message is posted.
                    override fun onError(e: Throwable?) {
                        onStepFailure(params, STATE_SUBMIT_DOCUMENTS_FAILED, STEP_SUBMIT_DOCUMENTS)
                        e?.printStackTrace()
                        app.core.ErrorLogger.logError("GOJEK_APP", e)
                        Log.d(TAG, "submitDocuments failure :")
                        eventBus.post(GoPayKycUploadStatus("Failure", e?.message.orEmpty()))
                    }

                    // The finished flag is stored before onStepSuccess moves to
                    // STATE_SUBMIT_DOCUMENTS_DONE, whose branch refreshes the profile and ends the
                    // job.
                    override fun onNext(t: Any?) {
                        Log.d(TAG, "submitDocuments success :")
                        preferences.updateKycUploadProgressState(kycUpgrageProcessFinished = true)
                        onStepSuccess(params, STATE_SUBMIT_DOCUMENTS_DONE, STEP_SUBMIT_DOCUMENTS)
                    }
                }))

    }

    /**
     * Builds the name as userId_name-TYPE.jpg, for example userId 42 and name A give
     * "42_A-SELFIE.jpg"; any other type, including PASSPORT_SIGNATURE, gets an empty string.
     */
    private fun getDocumentNameForType(type: String): String {
        when (type) {
            "KYC_PROOF" -> {
                return String.format("%s_%s", userService.localeStore.sessionCache.userId, userService.localeStore.sessionCache.name) + "-" + "KYC_PROOF.jpg"
            }
            "SELFIE" -> {
                return String.format("%s_%s", userService.localeStore.sessionCache.userId, userService.localeStore.sessionCache.name) + "-" + "SELFIE.jpg"
            }
        }
        return ""
    }

    /**
     * Only the counter of the step that just succeeded is reset, so another step's earlier
     * failures still count toward its limit; the call to doNextStep then starts the next step
     * within the same run.
     */
    private fun onStepSuccess(params: JobParameters, newState: String, currentStep: Int) {
        Log.d(TAG, "onStepSuccess: reset retryCount to 0")
        when (currentStep) {
            STEP_GET_KYC_UPLOAD_URLS -> {
                preferences.updateKycUploadProgressState(getKYCUrlsRetryCount = 0)
            }
            STEP_SUBMIT_DOCUMENTS -> {
                preferences.updateKycUploadProgressState(confirmKYCRetryCount = 0)
            }
            STEP_UPLOAD_IMAGES -> {
                preferences.updateKycUploadProgressState(imageUploadRetryCount = 0)
            }
        }
        setStatus(newState)
        doNextStep(params)
    }

    /**
     * The failed status is stored before the retry decision. With MAX_RETRY_COUNT 3, counts 0, 1
     * and 2 are incremented and rescheduled, and at 3 the job gives up, so each step gets up to
     * four attempts; finishJobWithFailure then overwrites the status with STATE_FAILED.
     */
    private fun onStepFailure(params: JobParameters, newState: String, currentStep: Int) {
        compositeSubscription.unsubscribe()
        setStatus(newState)
        val currentRetryCount = retryCountForStep(currentStep)
        if (currentRetryCount < MAX_RETRY_COUNT) {
            incrementRetryCount(currentStep)
            //reschedule
            Log.d(TAG, "onStepFailure rescheduling")
            requestJobRetryAtLaterTime(params)
        } else {
            generateFailureNotification(params)
            finishJobWithFailure(params)
        }
    }

    /**
     * An unknown step number falls back to the URL-fetch counter.
     */
    private fun retryCountForStep(step: Int): Int {
        val progressState = preferences.loadUploadProgressState()
        return when (step) {
            STEP_GET_KYC_UPLOAD_URLS -> progressState.getKYCUrlsRetryCount
            STEP_UPLOAD_IMAGES -> progressState.imageUploadRetryCount
            STEP_SUBMIT_DOCUMENTS -> progressState.confirmKYCRetryCount
            else -> progressState.getKYCUrlsRetryCount
        }
    }

    /**
     * Read-modify-write on the stored state; an unknown step changes no counter but is still
     * logged.
     */
    private fun incrementRetryCount(step: Int) {
        val progressState = preferences.loadUploadProgressState()
        when (step) {
            STEP_GET_KYC_UPLOAD_URLS -> {
                preferences.updateKycUploadProgressState(getKYCUrlsRetryCount = progressState.getKYCUrlsRetryCount + 1)
            }
            STEP_SUBMIT_DOCUMENTS -> {
                preferences.updateKycUploadProgressState(confirmKYCRetryCount = progressState.confirmKYCRetryCount + 1)
            }
            STEP_UPLOAD_IMAGES -> {
                preferences.updateKycUploadProgressState(imageUploadRetryCount = progressState.imageUploadRetryCount + 1)
            }
        }
        Log.d(TAG, "increment retryCount with step" + step)

    }

    /**
     * The failure notification uses the rejected strings and opens KycUploadActivity when tapped.
     */
    private fun generateFailureNotification(params: JobParameters) {
        Log.d(TAG, "generateFailureNotification no reschedule")
        val intent = Intent().apply {
            setClass(applicationContext, KycUploadActivity::class.java)
        }
        showNotification(R.string.go_pay_kyc_rejected_notification_title_new, R.string.go_pay_kyc_rejected_notification_message_new, intent)
    }

    private fun generateSuccessNotifications(params: JobParameters) {
        Log.d(TAG, "generateSuccessNotifications no reschedule")
        val intent = Intent().apply {
            setClass(applicationContext, KycUploadActivity::class.java)
        }
        showNotification(R.string.go_pay_kyc_approved_notification_title_new, R.string.go_pay_kyc_approved_notification_message_new, intent)
    }

    /**
     * Both notifications use the same notification ID, so a later one replaces an earlier one
     * instead of stacking.
     */
    private fun showNotification(title: Int, message: Int, intent: Intent) {

        val notification = notificationHelper.buildNotification(applicationContext.getString(title),
                applicationContext.getString(message), GO_PAY_NOTIFICATION_REQUEST_CODE, intent)
        NotificationManagerCompat.from(applicationContext).notify(GO_PAY_NOTIFICATION_ID, notification.notification)
    }


    /**
     * Each image is sent to the URL stored by getKycUploadUrls, and zip waits for every upload
     * before it emits one folded response; an error from any single upload reaches onError
     * instead.
     */
    private fun uploadImages(params: JobParameters) {
        setStatus(STATE_UPLOAD_IMAGES_IN_PROGRESS)
        val progressState = preferences.loadUploadProgressState()

        val selfieUploadRequest = uploadService.uploadFile(progressState.selfieImageUploadUrl, FileRequestBody(File(progressState.selfieImagePath)))
        val idUploadRequest = uploadService.uploadFile(progressState.idImageUploadUrl, FileRequestBody(File(progressState.idImagePath)))
        // selectedIDType 1 adds the signature upload, making three requests instead of two.
        val zipped = if (progressState.selectedIDType == 1) {
            val signatureUploadRequest = uploadService.uploadFile(progressState.signatureImageUploadUrl, FileRequestBody(File(progressState.signatureImagePath)))
            Observable.zip(selfieUploadRequest, idUploadRequest, signatureUploadRequest, Func3<Response<ResponseBody>, Response<ResponseBody>, Response<ResponseBody>, Response<ResponseBody>> { t1, t2, t3 -> zipResponses(t1, t2, t3) })
        } else {
            Observable.zip(selfieUploadRequest, idUploadRequest, { t1, t2 -> zipResponses(t1, t2) })
        }

        compositeSubscription.add(zipped
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Response<ResponseBody>>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {
                        onStepFailure(params, STATE_UPLOAD_IMAGES_FAILED, STEP_UPLOAD_IMAGES)
                        e?.printStackTrace()
                        app.core.ErrorLogger.logError("GOJEK_APP", e)
                        Log.d(TAG, "uploadImages failure :")
                        eventBus.post(GoPayKycUploadStatus("Failure", e?.message.orEmpty()))
                    }

                    // A non-200 folded response from zipResponses is treated the same as a stream
                    // error.
                    override fun onNext(t: Response<ResponseBody>) {
                        if (t.code() != 200) {
                            // a non-200 folded result counts as a failed step
                            onStepFailure(params, STATE_UPLOAD_IMAGES_FAILED, STEP_UPLOAD_IMAGES)
                            return
                        }
                        Log.d(TAG, "uploadImages success :")
                        onStepSuccess(params, STATE_UPLOAD_IMAGES_DONE, STEP_UPLOAD_IMAGES)
                        preferences.updateKycUploadProgressState(documentsUploaded = true)
                    }
                }))
    }

    /**
     * Folds several upload responses into one: it succeeds only when the list is non-empty and
     * every code is 200, and after the first non-200 the flag stays false. For example codes 200,
     * 500, 200 give a 403 error response. Each body is read once for logging.
     */
    private fun zipResponses(vararg responses: Response<ResponseBody>): Response<ResponseBody> {
        var haveSuccess = true
        for (response in responses) {
            if (haveSuccess) {
                haveSuccess = response.code() == 200
            }
            Log.d(TAG, "response: " + response.body()?.string() ?: "")
        }
        if (responses.isNotEmpty() && haveSuccess) {
            return Response.success(ResponseBody.create(MediaType.parse("text/plain"), ""))
        } else {
            return Response.error(403, ResponseBody.create(MediaType.parse("text/plain"), ""))
        }
    }

    private fun getKycUploadUrls(params: JobParameters) {
        // Setting the status first lets a stopped run repeat the URL fetch.
        setStatus(STATE_GET_KYC_UPLOAD_URLS_IN_PROGRESS)
        // The request is keyed by the selected ID subtype, which decides which document slots the
        // server returns.
        val getKycUploadUrls = service.getKycUploadUrlsv2(KycUrlRequest(preferences.getSelectedSubType()))
        compositeSubscription.add(getKycUploadUrls
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<KycUrlResponse>() {
                    override fun onCompleted() {

                    }

                    override fun onError(e: Throwable?) {
                        onStepFailure(params, STATE_GET_KYC_UPLOAD_URLS_FAILED, STEP_GET_KYC_UPLOAD_URLS)
                        eventBus.post(GoPayKycUploadStatus("Failure", e?.message.orEmpty()))
                        e?.printStackTrace()
                        app.core.ErrorLogger.logError("GOJEK_APP", e)
                        Log.d(TAG, "getKycUrls failure :")

                    }

                    // Each returned document's ID and upload URL are stored in the slot named by
                    // its kycType; unknown types are ignored, and a null docs list stores nothing
                    // yet still counts as success.
                    override fun onNext(kycUrlResponse: KycUrlResponse?) {
                        Log.d(TAG, "getKycUrls success :")
                        val data = kycUrlResponse?.data
                        if (data == null) {
                            // a response without data counts as a failed step
                            onStepFailure(params, STATE_GET_KYC_UPLOAD_URLS_FAILED, STEP_GET_KYC_UPLOAD_URLS)
                            return
                        }
                        data.docs?.forEach {
                            when (it.kycType) {
                                "KYC_PROOF" -> preferences.updateKycUploadProgressState(
                                        idImageId = it.id,
                                        idImageUploadUrl = it.url
                                )
                                "SELFIE" -> preferences.updateKycUploadProgressState(
                                        selfieImageID = it.id,
                                        selfieImageUploadUrl = it.url
                                )
                                "PASSPORT_SIGNATURE" -> preferences.updateKycUploadProgressState(
                                        signatureImageId = it.id,
                                        signatureImageUploadUrl = it.url
                                )
                            }
                        }
                        onStepSuccess(params, STATE_GET_KYC_UPLOAD_URLS_DONE, STEP_GET_KYC_UPLOAD_URLS)
                    }
                }))
    }

    /**
     * Every status change is persisted at once, which is what lets doNextStep resume after a
     * reschedule.
     */
    private fun setStatus(status: String) {
        Log.d(TAG, "setting new state $status")
        preferences.updateKycUploadProgressState(status = status)
    }

    companion object {
        private const val TAG = "SubmitDocumentsService"
        private const val CONTENT_TYPE_IMAGE = "image/jpeg"

        /**
         * Request code used when building the notification's intent; the ID below is shared by all
         * notifications from this job.
         */
        private const val GO_PAY_NOTIFICATION_REQUEST_CODE = 1234
        private const val GO_PAY_NOTIFICATION_ID = 1235

        //should result in a job rescheduling
        private const val STEP_GET_KYC_UPLOAD_URLS = 0
        /**
         * Step numbers select which retry counter onStepSuccess, retryCountForStep and
         * incrementRetryCount read or change.
         */
        private const val STEP_UPLOAD_IMAGES = 1
        private const val STEP_SUBMIT_DOCUMENTS = 2

        /**
         * Number of reschedules allowed per step before the job reports failure.
         */
        private const val MAX_RETRY_COUNT = 3

        /**
         * Status values are plain strings stored in the progress store; only not-started,
         * submit-done and failed can be read outside this class.
         */
        const val STATE_NOT_STARTED = "state_not_started"

        private const val STATE_GET_KYC_UPLOAD_URLS_IN_PROGRESS = "state_get_kyc_upload_urls_in_progress"
        private const val STATE_GET_KYC_UPLOAD_URLS_DONE = "state_get_kyc_upload_urls_done"
        private const val STATE_GET_KYC_UPLOAD_URLS_FAILED = "state_get_kyc_upload_urls_failed"

        private const val STATE_UPLOAD_IMAGES_IN_PROGRESS = "state_upload_images_in_progress"
        private const val STATE_UPLOAD_IMAGES_DONE = "state_upload_images_done"
        private const val STATE_UPLOAD_IMAGES_FAILED = "state_upload_images_failed"

        private const val STATE_SUBMIT_DOCUMENTS_IN_PROGRESS = "state_submit_documents_in_progress"
        const val STATE_SUBMIT_DOCUMENTS_DONE = "state_submit_documents_done"
        private const val STATE_SUBMIT_DOCUMENTS_FAILED = "state_submit_documents_failed"

        const val STATE_FAILED = "state_failed"

    }

}
