/*
 * Shows the confirmation step of an identity-document upload. It reads the stored upload progress
 * state, fills the screen with thumbnails and details for the selected ID type, and lets the user
 * submit, delete or preview the documents. Injection in onAttach must run before onViewCreated,
 * which builds the DialogCardFactory2 presenter. onResume then picks which details to show and
 * whether confirm is enabled. User actions go through presenter.view into the ScreenActions
 * overrides here, which either forward to the host activity cast to KycScreenListener, change the
 * confirm button, or post an EventBus event and schedule the injected job.
 */
package com.obvaria.gopay.kyc.confirm



import app.core.updateKycUploadProgressState
import app.core.getSelectedSubType
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.firebase.jobdispatcher.FirebaseJobDispatcher
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import app.core.DepsProvider
import com.obvaria.gopay.events.GoPayKycAllDocumentsDeleted
import com.obvaria.gopay.events.GoPayKycAllDocumentsSubmitted
import com.obvaria.gopay.kyc.SubmitDocumentsService
import com.obvaria.gopay.kyc.preview.GoPayKycPreviewActivity
import com.obrivia.app.R

import app.core.ContactsStore
import app.core.DialogCardFactory2
import app.core.GoPayNavigation
import app.core.ImageViewBitmapTarget
import com.bumptech.glide.request.target.Target
import app.core.Inject
import app.core.KycUploadProgressStore
import app.core.ScreenActions
import com.firebase.jobdispatcher.Job
import app.core.ZoneHolder

import org.greenrobot.eventbus.EventBus

/**
 * Each method that uses view!! or activity!! needs the fragment's view to exist and the fragment
 * to be attached, or it throws. The ScreenActions overrides below each either forward to the host
 * activity as KycScreenListener or adjust the confirm button and screen content.
 */
class KycConfirmFragment : Fragment(), ScreenActions {

  /**
   * onResume uses this for any selected ID type other than 1 or 2. It enables confirm without any
   * check, labels both tiles with ID type 4 whatever the stored type is, and loads only the ID and
   * selfie thumbnails from the stored paths.
   */
  fun showKtpDetails() {
    val confirmButton = view!!.findViewById<AsphaltButton>(R.id.confirm_button)
    confirmButton.isEnabled = true
    val title = view!!.findViewById<TextView>(R.id.kyc_upload_status_id_txt)
    title.text = app.core.getIDTypeString(activity!!, 4)
    val selfieTitle = view!!.findViewById<TextView>(R.id.kyc_upload_status_selfie_txt)
    // The selfie label fills the format string with the short name of the same ID type, so both
    // tiles name the same document.
    selfieTitle.text = getString(com.obvaria.app.kilatrewrite.R.string.go_pay_selfie_with_id, app.core.getSmallIDTypeString(activity!!, 4))
    val idImage = preferences.loadUploadProgressState().idImagePath
    val idImageView = view!!.findViewById<ImageView>(R.id.kyc_upload_status_id_img)
    loadImage(idImage, idImageView)
    val selfieImage = preferences.loadUploadProgressState().selfieImagePath
    val selfieImageView = view!!.findViewById<ImageView>(R.id.kyc_upload_status_selfie_img)
    loadImage(selfieImage, selfieImageView)
  }

  /**
   * Runs on every onResume when selectedIDType is 1, so its click listeners are reassigned each
   * time rather than added again. It reveals the residence, job title and signature rows as well
   * as the ID and selfie tiles.
   */
  fun showSimDetails() {
    val residenceContainer = view!!.findViewById<RelativeLayout>(R.id.residense_container)
    residenceContainer.setOnClickListener {
      val address = presenter.preferences.loadUploadProgressState().address
      // Both city and province must be non-empty. For example, an address with a city but an empty
      // province opens the address form instead of calling presenter.view.onNext().
      if (address != null &&
        address.city.isNotEmpty() &&
        address.province.isNotEmpty()) {
        presenter.view.onNext()

      } else {
        openAddressForm()
      }
    }
    val jobTitleContainer = view!!.findViewById<RelativeLayout>(R.id.job_title_container)
    jobTitleContainer.setOnClickListener {
      (activity as app.core.KycScreenListener).onRetry()
    }
    // The fields are joined with commas, and an empty part still keeps its comma. An empty
    // addressLine2 gives "Line1, , City, Province, Country".
    val address = preferences.loadUploadProgressState().address
    if (address != null) {
      val residence = view!!.findViewById<TextView>(R.id.residense)
      residence.visibility = View.VISIBLE
      residence.text = "${address.addressLine1}, ${address.addressLine2}, ${address.city}, " +
        "${address.province}, ${address.country}"
    }
    // An empty job title leaves the text hidden, but the row container itself is still made
    // visible below.
    if (preferences.loadUploadProgressState().jobTitle != "") {
      val jobTitle = view!!.findViewById<TextView>(R.id.job_title)
      jobTitle.visibility = View.VISIBLE
      jobTitle.text = preferences.loadUploadProgressState().jobTitle
    }
    view!!.findViewById<LinearLayout>(R.id.personal_details_container).visibility = View.VISIBLE
    view!!.findViewById<RelativeLayout>(R.id.residense_container).visibility = View.VISIBLE
    view!!.findViewById<RelativeLayout>(R.id.job_title_container).visibility = View.VISIBLE
    view!!.findViewById<RelativeLayout>(R.id.signature_container).visibility = View.VISIBLE
    val title = view!!.findViewById<TextView>(R.id.kyc_upload_status_id_txt)
    title.text = app.core.getIDTypeString(activity!!, 1)
    val selfieTitle = view!!.findViewById<TextView>(R.id.kyc_upload_status_selfie_txt)
    selfieTitle.text = getString(com.obvaria.app.kilatrewrite.R.string.go_pay_selfie_with_id, app.core.getSmallIDTypeString(activity!!, 1))
    val idImage = preferences.loadUploadProgressState().idImagePath
    val idImageView = view!!.findViewById<ImageView>(R.id.kyc_upload_status_id_img)
    loadImage(idImage, idImageView)
    val selfieImage = preferences.loadUploadProgressState().selfieImagePath
    val selfieImageView = view!!.findViewById<ImageView>(R.id.kyc_upload_status_selfie_img)
    loadImage(selfieImage, selfieImageView)
    // Only this layout loads the signature thumbnail, matching the signature container it makes
    // visible.
    val signatureImage = preferences.loadUploadProgressState().signatureImagePath
    val signatureImageView = view!!.findViewById<ImageView>(R.id.kyc_upload_status_signature_img)
    loadImage(signatureImage, signatureImageView)
  }

  /**
   * Fills the citizenship variant that onResume uses when selectedIDType is 2. It retitles the
   * section, reveals the nationality row and labels the tiles with ID type 2. Unlike
   * showSimDetails, it loads no signature image.
   */
  override fun onFinish() {
    val title = view!!.findViewById<TextView>(R.id.personal_info_title)
    title.text = "Select citizenship"
    val nationalityContainer = view!!.findViewById<RelativeLayout>(R.id.naitionality_container)
    // The listener is set again on every onResume, so repeated calls replace it rather than stack.
    nationalityContainer.setOnClickListener {
      (activity as app.core.KycScreenListener).clearError()
    }
    if (preferences.loadUploadProgressState().nationality != "") {
      val nationality = view!!.findViewById<TextView>(R.id.nationality)
      nationality.visibility = View.VISIBLE
      nationality.text = preferences.loadUploadProgressState().nationality
    }
    view!!.findViewById<LinearLayout>(R.id.personal_details_container).visibility = View.VISIBLE
    view!!.findViewById<RelativeLayout>(R.id.naitionality_container).visibility = View.VISIBLE
    val title2 = view!!.findViewById<TextView>(R.id.kyc_upload_status_id_txt)
    title2.text = app.core.getIDTypeString(activity!!, 2)
    val selfieTitle = view!!.findViewById<TextView>(R.id.kyc_upload_status_selfie_txt)
    selfieTitle.text = getString(
      com.obvaria.app.kilatrewrite.R.string.go_pay_selfie_with_id,
      app.core.getSmallIDTypeString(activity!!, 2)
    )
    val idImage = preferences.loadUploadProgressState().idImagePath
    val idImageView = view!!.findViewById<ImageView>(R.id.kyc_upload_status_id_img)
    loadImage(idImage, idImageView)
    val selfieImage = preferences.loadUploadProgressState().selfieImagePath
    val selfieImageView = view!!.findViewById<ImageView>(R.id.kyc_upload_status_selfie_img)
    loadImage(selfieImage, selfieImageView)
  }

  /**
   * Built in onViewCreated. onResume and every click listener read it, so it must not be touched
   * before the view is created.
   */
  private lateinit var presenter: DialogCardFactory2

  /**
   * Created only when hideProgress finds that networkUtils.location is not allowed.
   * deleteDocumentsDialogCard is rebuilt on each delete tap.
   */
  private lateinit var noNetworkDialogCard: SingleActionDialogCard
  private lateinit var deleteDocumentsDialogCard: PositiveNegativeDialogCard

  /**
   * Filled by the injector in onAttach. Reading any of these before then throws
   * UninitializedPropertyAccessException.
   */
  @Inject lateinit var dispatcher: FirebaseJobDispatcher
  @Inject lateinit var eventBus: EventBus
  @Inject lateinit var goPaySdk: ContactsStore
  @Inject lateinit var goPayRemoteConfig: GoPayNavigation
  @Inject lateinit var preferences: KycUploadProgressStore
  @Inject lateinit var networkUtils: ZoneHolder
  @Inject lateinit var submitKycDocumentsJob: Job

  /**
   * Injection must happen here, before onViewCreated reads preferences, eventBus and
   * goPayRemoteConfig to build the presenter.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    (activity!!.application as DepsProvider).goPayInjector().inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    super.onCreateView(inflater, container, savedInstanceState)
    // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
    // fragment, and the delete item would not appear.
    setHasOptionsMenu(true)
    // The view is inflated with a null root, so it is not attached here; the fragment manager adds
    // it to the container.
    return inflater?.inflate(2131493193, null)
  }

  override fun onCreateOptionsMenu(menu: Menu?, inflater: MenuInflater?) {
    super.onCreateOptionsMenu(menu, inflater)
    inflater?.inflate(2131558412, menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when {
      // Up navigation returns RESULT_OK to the caller whether or not anything was submitted.
      item.itemId == android.R.id.home -> {
        activity!!.setResult(Activity.RESULT_OK)
        activity!!.finish()
        true
      }

      item.itemId == R.id.delele_kyc -> {
        deleteDocumentsDialogCard = PositiveNegativeDialogCard(
          activity!!,
          "Remove all documents?",
          "You'll need to reupload all documents if you choose to remove them.",
          com.obvaria.app.kilatrewrite.R.drawable.common_illustration_are_you_sure,
          "REMOVE",
          {
            // The event carries the selected sub type, the balance as a Long (or -1 when
            // getBalance() is null) and whether a PIN is set.
            eventBus.post(
              GoPayKycAllDocumentsDeleted(
                preferences.getSelectedSubType(),
                goPaySdk.getBalance()?.toLong() ?: -1L,
                goPaySdk.isPinSet()
              )
            )
            // Runs only after the event is posted. The Cancel action passes an empty lambda, so it
            // triggers nothing here.
            presenter.view.onPrevious()
          },
          "Cancel", {})
        deleteDocumentsDialogCard.show()
        true
      }

      else -> super.onOptionsItemSelected(item)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Receives this fragment together with the injected dependencies, which is why onAttach must
    // already have run.
    presenter = DialogCardFactory2(this, preferences, eventBus, goPayRemoteConfig)
    // A stored STATE_FAILED from an earlier submission turns the confirm button into "Retry"
    // through presenter.view.showMessage().
    if (presenter.preferences.loadUploadProgressState().status == SubmitDocumentsService.STATE_FAILED) {
      presenter.view.showMessage()
    }
    // showDialog runs first and already posts the event and schedules the job. hideProgress's
    // network check comes after it, so the job is queued whichever branch the check takes.
    view.findViewById<AsphaltButton>(R.id.confirm_button).setOnClickListener {
      presenter.view.showDialog()
      presenter.view.hideProgress()
    }
    view.findViewById<TextView>(R.id.terms_and_conditions).setOnClickListener {
      presenter.view.showProgress()
    }
    // One two-element buffer is shared by every preview listener. getLocationOnScreen writes x
    // into [0] and y into [1] right before each preview, overwriting the last tap's values.
    val location = IntArray(2)
    // The thumbnail and its enclosing row open the same preview. Both measure the thumbnail, so
    // the position passed on is the image's, not the row's.
    view.findViewById<ImageView>(R.id.kyc_upload_status_id_img).setOnClickListener {
      view.findViewById<ImageView>(R.id.kyc_upload_status_id_img).getLocationOnScreen(location)
      openIdPreview(this, location)
    }
    view.findViewById<RelativeLayout>(R.id.kyc_upload_status_id).setOnClickListener {
      view.findViewById<ImageView>(R.id.kyc_upload_status_id_img).getLocationOnScreen(location)
      openIdPreview(this, location)
    }
    view.findViewById<ImageView>(R.id.kyc_upload_status_selfie_img).setOnClickListener {
      view.findViewById<ImageView>(R.id.kyc_upload_status_selfie_img).getLocationOnScreen(location)
      openSelfiePreview(this, location)
    }
    view.findViewById<RelativeLayout>(R.id.kyc_upload_status_selfie).setOnClickListener {
      view.findViewById<ImageView>(R.id.kyc_upload_status_selfie_img).getLocationOnScreen(location)
      openSelfiePreview(this, location)
    }
    view.findViewById<RelativeLayout>(R.id.signature_container).setOnClickListener {
      openSignaturePreview(this, location)
    }
    view.findViewById<RelativeLayout>(R.id.signature_container).setOnClickListener {
      view.findViewById<ImageView>(R.id.kyc_upload_status_signature_img).getLocationOnScreen(location)
      openSignaturePreview(this, location)
    }
  }

  /**
   * Only the label changes. The click listener stays the same, so "Retry" resubmits through the
   * same showDialog path.
   */
  override fun showMessage() {
    view!!.findViewById<AsphaltButton>(R.id.confirm_button).text = "Retry"
  }

  /**
   * Started by the terms_and_conditions tap in onViewCreated; the activity class comes from
   * GoPayNavigation.
   */
  override fun showProgress() {
    val intent = Intent(context, GoPayNavigation.getTermsConditionActivityClass())
    intent.putExtra("Source", "Complete your ID")
    startActivity(intent)
  }

  override fun hideProgress() {
    // When isAllowed() is false, a no-network card is built with a null second argument and shown.
    // Otherwise the host's hideLoading is called.
    if (!networkUtils.location.isAllowed()) {
      noNetworkDialogCard = DialogCardFactory2.createNoNetworkDialog(
        activity!!,
        null
      )
      noNetworkDialogCard.show()
    } else {
      (this.activity as app.core.KycScreenListener).hideLoading()
    }
  }

  fun openAddressForm() {
    (this.activity as app.core.KycScreenListener).onBack()
  }

  /**
   * hideMessage and onResume2 are the disable/enable pair that onResume chooses between.
   */
  override fun hideMessage() {
    view!!.findViewById<AsphaltButton>(R.id.confirm_button).isEnabled = false
  }

  override fun onResume2() {
    view!!.findViewById<AsphaltButton>(R.id.confirm_button).isEnabled = true
  }

  /**
   * Reached from the residence row when the stored address has both a city and a province; it
   * hands off to the host's onSubmit.
   */
  override fun onNext() {
    (this.activity as app.core.KycScreenListener).onSubmit()
  }

  override fun showDialog() {

    eventBus.post(
      GoPayKycAllDocumentsSubmitted(
        preferences.getSelectedSubType(),
        goPaySdk.getBalance()?.toLong() ?: -1L,
        goPaySdk.isPinSet(),
        goPayRemoteConfig.remoteConfigService.provider
          .getBoolean("feature_pay_kyc_frame_enhancement", false)
      )
    )

    // The state is written before scheduling: status goes back to STATE_NOT_STARTED, all three
    // retry counters to 0, and confirmedByUser to true. The store therefore already holds these
    // values when the job is queued.
    preferences.updateKycUploadProgressState(status = SubmitDocumentsService.STATE_NOT_STARTED,
      getKYCUrlsRetryCount = 0,
      imageUploadRetryCount = 0,
      confirmKYCRetryCount = 0,
      confirmedByUser = true)
    // The same injected Job instance is scheduled on every submit, including retries.
    dispatcher.schedule(submitKycDocumentsJob)
  }

  /**
   * Loads a path as a bitmap at a square size, with width and height from the same dimension
   * resource. It center-crops the result and shows it as a circular RoundedBitmapDrawable.
   */
  @Suppress("UNCHECKED_CAST")
  private fun loadImage(path: String?, imageView: ImageView) {
    Glide.with(this)
      .load(path)
      .asBitmap()
      .override(
        resources.getDimensionPixelSize(2131165541),
        resources.getDimensionPixelSize(2131165541)
      )
      .centerCrop()
      .into(object : ImageViewBitmapTarget(imageView) {
        // Called when the bitmap arrives. context!! requires the fragment to still be attached at
        // that moment.
        override fun setBitmap(bitmap: Bitmap) {
          val rounded = RoundedBitmapDrawableFactory.create(context!!.resources, bitmap)
          rounded.isCircular = true
          imageView.setImageDrawable(rounded)
        }
      } as Target<Bitmap>)
  }

  /**
   * Reached after the user picks REMOVE in the delete dialog; it calls the host's showError.
   */
  override fun onPrevious() {
    (this.activity as app.core.KycScreenListener).showError()
  }

  /**
   * Re-reads the stored state on each resume. For type 2, confirm is enabled only when nationality
   * is non-empty. For type 1, it needs an address and a non-empty job title; an address with
   * jobTitle "" disables it. Any other type shows the KTP layout, which always enables confirm.
   */
  override fun onResume() {
    super.onResume()
    if (presenter.preferences.loadUploadProgressState().selectedIDType == 2) {
      presenter.view.onFinish()
      if (presenter.preferences.loadUploadProgressState().nationality == "") {
        presenter.view.hideMessage()
      } else {
        presenter.view.onResume2()
      }
    } else if (presenter.preferences.loadUploadProgressState().selectedIDType == 1) {
      if (presenter.preferences.loadUploadProgressState().address != null &&
        presenter.preferences.loadUploadProgressState().jobTitle != "") {
        presenter.view.onResume2()
      } else {
        presenter.view.hideMessage()
      }
      showSimDetails()
    } else {
      showKtpDetails()
    }
    (this.activity as app.core.KycScreenListener).showLoading()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }

  /**
   * Sends the thumbnail's screen left and top plus its width and height, so the preview activity
   * knows where and how large the image was.
   */
  private fun startPreview(view: View, path: String?, location: IntArray) {
    val intent = Intent(activity, GoPayKycPreviewActivity::class.java)
    intent.putExtra(GoPayKycPreviewActivity.PATH_EXTRA, path)
    intent.putExtra(GoPayKycPreviewActivity.LEFT_EXTRA, location[0])
    intent.putExtra(GoPayKycPreviewActivity.TOP_EXTRA, location[1])
    intent.putExtra(GoPayKycPreviewActivity.WIDTH_EXTRA, view.width)
    intent.putExtra(GoPayKycPreviewActivity.HEIGHT_EXTRA, view.height)
    startActivity(intent)
    // Passing 0 for both animations turns off the default window transition for this start.
    activity!!.overridePendingTransition(0, 0)
  }

  companion object {
    /**
     * These are static helpers that take the fragment explicitly. Each pairs a thumbnail view,
     * used for size, with its stored image path.
     */
    fun openIdPreview(fragment: KycConfirmFragment, location: IntArray) {
      val id = fragment.view!!.findViewById<ImageView>(R.id.kyc_upload_status_id_img)
      fragment.startPreview(id, fragment.preferences.loadUploadProgressState().idImagePath, location)
    }

    fun openSelfiePreview(fragment: KycConfirmFragment, location: IntArray) {
      val selfie = fragment.view!!.findViewById<ImageView>(R.id.kyc_upload_status_selfie_img)
      fragment.startPreview(selfie, fragment.preferences.loadUploadProgressState().selfieImagePath, location)
    }

    /**
     * The size comes from the signature image view and the path is the signature image, so the
     * preview starts from the signature thumbnail's width and height.
     */
    fun openSignaturePreview(fragment: KycConfirmFragment, location: IntArray) {
      // This helper is called from the signature row's listener, not from a tap on the signature
      // thumbnail itself.
      val id = fragment.view!!.findViewById<ImageView>(R.id.kyc_upload_status_signature_img)
      fragment.startPreview(id, fragment.preferences.loadUploadProgressState().signatureImagePath, location)
    }
  }
}
