/*
 * Runs the identity-document upload flow: on a fresh start it picks the first screen from the
 * stored upload progress and the account status, then stacks ID, selfie and signature instruction
 * fragments in fragment_container. Each capture step starts a capture activity for a result, and
 * the request code it returns decides the next step, ending at a confirmation fragment. Camera
 * permission is checked before each capture, and the permission result either reopens capture or
 * shows a dialog. Address, job and nationality choices go through search fragments whose picks are
 * written to the shared progress store. The presenter is created in onCreate, and most later steps
 * are routed through presenter.view, so nothing can run before onCreate.
 */
package com.obvaria.gopay.kyc



import app.core.updateKycUploadProgressState
import app.core.resetKycUploadProgressState
import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.net.Uri
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import app.core.AddressListener
import app.core.AddressSelectionListener
import app.core.ChoiceListener
import app.core.ContactsStore
import app.core.GoPayNavigation
import app.core.GoPayRepository
import app.core.DepsProvider
import app.core.KycActionListener
import app.core.AddressView3
import app.core.KycScreenListener
import app.core.KycRejectionPresenter
import app.core.KycUploadProgressStore
import android.support.v4.app.ActivityCompat
import app.core.AppUtils
import app.core.DialogFactory
import app.core.ConfigHolder
import app.core.ScreenActions
import app.core.StringUtils
import app.core.UploadInstructionsView
import app.core.DialogCardFactory2
import app.core.onEnd
import com.obvaria.app.kilatrewrite.R as KilatR
import com.obvaria.gopay.common.GoPayBaseActivity
import com.obvaria.gopay.events.GoPayPermissionAsked
import com.obvaria.gopay.kyc.address.AddressFragment
import com.obvaria.gopay.kyc.address.model.AddressViewModel
import com.obvaria.gopay.kyc.onboarding.UploadInstructionsViewModel
import com.obvaria.gopay.kyc.capture.KycCaptureActivity
import com.obvaria.gopay.kyc.confirm.KycConfirmFragment
import com.obvaria.gopay.kyc.onboarding.id.IDUploadInstructionsFragment
import com.obvaria.gopay.kyc.onboarding.selfie.SelfieUploadInstructionsFragment
import com.obvaria.gopay.kyc.onboarding.signature.SignatureUploadInstructionsFragment
import com.obvaria.gopay.kyc.searchItem.ChangeProvinceFragment
import com.obvaria.gopay.kyc.searchItem.SearchItemFragment
import com.obvaria.gopay.notice.GoPayNoticeActivity
import com.obvaria.gopay.utils.GoPayUtils
import com.obrivia.app.R
import kotlinx.android.synthetic.main.activity_kyc_upload.*
import org.greenrobot.eventbus.EventBus
import javax.inject.Inject

class KycUploadActivity : GoPayBaseActivity(), ScreenActions, KycScreenListener,
        KycActionListener, ChoiceListener, UploadInstructionsView, AddressListener, AddressSelectionListener,
        AddressView3 {

    /**
     * Progress store that onCreate, onBack and onActivityResult read, and that the title callbacks
     * and search picks write. It is also handed to the presenter's constructor, and some code
     * reads it through presenter.preferences instead.
     */
    @Inject
    lateinit var preferences: KycUploadProgressStore
    /**
     * Passed to the presenter in onCreate together with the other injected fields.
     */
    @Inject
    lateinit var goPayService: GoPayRepository
    @Inject
    lateinit var goPaySdk: ContactsStore
    @Inject
    lateinit var goPayRouter: ConfigHolder
    @Inject
    lateinit var goPayRemoteConfig: GoPayNavigation
    /**
     * Used to post camera-permission outcomes and also handed to the presenter.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Assigned in onCreate only after injection, because its constructor reads the injected
     * fields. This activity is its first argument, and calls made through presenter.view go to the
     * view it was built with.
     */
    private lateinit var presenter: KycRejectionPresenter

    /**
     * Each progress animation is added here so onDestroy can cancel them all. The list is never
     * pruned, so it grows by one entry on every animateUploadProgress call.
     */
    private val runningAnimators = ArrayList<Animator>()
    /**
     * Tag of the one header fragment placed in header_fragment_container by
     * showChangeProvinceSearch and showCitySearch. removeHeaderFragment looks it up by this tag.
     */
    private val headerFragmentTag = "HEADER_FRAGMENT_TAG"

    // Also the interface methods of the same name, which must be public here.
    public override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
    }

    public override fun onPause() {
        super.onPause()
    }

    /**
     * Order matters here: injection must come before presenter construction, and setContentView
     * must come before the toolbar views are touched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as DepsProvider).goPayInjector().inject(this)
        setContentView(R.layout.activity_kyc_upload)
        setupToolbar(tool_bar)
        txt_tool_bar.text = "Upgrade GoPay"
        presenter = KycRejectionPresenter(this,
                preferences, goPaySdk, goPayService, eventBus, goPayRemoteConfig)
        // The status check ignores case. It runs on every create, including recreation, because it
        // comes before the savedInstanceState return, so the rejection reasons are reloaded each
        // time.
        if (app.core.getKycStatus(presenter.goPaySdk).equals("REJECTED", true)) {
            presenter.loadRejectionReason()
        }
        // After recreation the restored fragments are kept; the start screen is chosen only on a
        // fresh start.
        if (savedInstanceState != null) return
        // The first matching branch wins. Example: status REJECTED with kycUpgrageProcessFinished
        // true resets progress and shows ID instructions. Example: status PENDING with a stored
        // state that is not submit-done opens the notice. Example: a state that is neither
        // confirmed nor finished, with both image paths set, goes straight to confirmation. The
        // signature path is never checked here.
        val state = presenter.preferences.loadUploadProgressState()
        when {
            app.core.getKycStatus(presenter.goPaySdk).equals("REJECTED", true)
                    && state.kycUpgrageProcessFinished -> presenter.preferences.resetKycUploadProgressState().run {
                presenter.view.showIdUploadInstructions()
            }
            // A submit-done state wins over a PENDING status. Both flags are cleared before the
            // confirmation fragment is added.
            state.status == SubmitDocumentsService.STATE_SUBMIT_DOCUMENTS_DONE -> presenter.preferences.
                    updateKycUploadProgressState(
                            confirmedByUser = false, kycUpgrageProcessFinished = false).run {
                        presenter.view.showKycConfirmation()
                    }
            app.core.getKycStatus(presenter.goPaySdk).equals("PENDING", true) -> presenter.view.openNotice()
            state.confirmedByUser && state.kycUpgrageProcessFinished -> presenter.view.openNotice()
            // Confirmed but not finished opens the wallet-locked notice rather than the plain
            // upgrade notice.
            state.confirmedByUser && !state.kycUpgrageProcessFinished -> presenter.view.openNoticeWithReason()
            !state.confirmedByUser && !StringUtils.isEmpty(state.idImagePath)
                    && !StringUtils.isEmpty(state.selfieImagePath) -> presenter.view.showKycConfirmation()
            else -> {
                // Fresh start: the stored progress is written back before the ID instructions are shown.
                presenter.preferences.updateKycUploadProgressState().run {
                    presenter.view.showIdUploadInstructions()
                }
            }
        }
    }

    /**
     * Reopens the address form with the stored address. With nothing stored, it uses a model whose
     * first four fields are blank and whose last field is the country.
     */
    override fun onBack() {
        if (preferences.loadUploadProgressState().address == null) {
            showAddressFragment(AddressViewModel(
                    "",
                    "",
                    "",
                    "",
                    "Indonesia"))
        } else {
            showAddressFragment(preferences.loadUploadProgressState().address as AddressViewModel)
        }
    }

    /**
     * Any existing AddressFragment is removed with commitNow, which runs synchronously, so it is
     * gone before the new one is added under the same tag. The new one is back-stacked under its
     * class name, the name that popAddressFragment and showAddress later pop back to.
     */
    override fun showAddressFragment(address: AddressViewModel) {
        supportFragmentManager.findFragmentByTag(AddressFragment::class.java.name)?.apply {
            this.let {
                supportFragmentManager.beginTransaction().remove(this).commitNow()
            }
        }
        val fragment = AddressFragment.newInstance(address)
        val name = AddressFragment::class.java.name
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, name)
                .addToBackStack(name)
                .commit()
    }

    /**
     * Not added to the back stack, so this fragment stays as the bottom screen.
     * clearFragmentBackStack leaves it in place. proofReason goes in as an argument and may be
     * null when no rejection reason was loaded.
     */
    override fun showIdUploadInstructions() {
        presenter.updateProgress(KycRejectionPresenter.stepOne())
        val bundle = Bundle()
        bundle.putString(IDUploadInstructionsFragment.rejectionReasonKey, presenter.proofReason)
        val fragment = IDUploadInstructionsFragment()
        fragment.arguments = bundle
        val name = IDUploadInstructionsFragment::class.java.name
        supportFragmentManager
                .beginTransaction()
                .add(
                        R.id.fragment_container,
                        fragment,
                        name
                ).commit()
    }

    /**
     * Back-stacked, so Back pops this fragment and returns to the ID instructions beneath it.
     */
    override fun showSelfieUploadInstructions() {
        presenter.updateProgress(KycRejectionPresenter.stepTwo())
        val bundle = Bundle()
        bundle.putString(SelfieUploadInstructionsFragment.REJECTION_REASON_KEY, presenter.selfieReason)
        val fragment = SelfieUploadInstructionsFragment()
        fragment.arguments = bundle
        val name = SelfieUploadInstructionsFragment::class.java.name
        supportFragmentManager
                .beginTransaction()
                .add(
                        R.id.fragment_container,
                        fragment,
                        name
                ).addToBackStack(name)
                .commit()
    }

    /**
     * Shown only after selfie capture when selectedIDType is 1. It is back-stacked like the selfie
     * step.
     */
    override fun showSignatureUploadInstructions() {
        presenter.updateProgress(KycRejectionPresenter.stepThree())
        val bundle = Bundle()
        bundle.putString(SignatureUploadInstructionsFragment.REJECTION_REASON_KEY, presenter.passportSignatureReason)
        val fragment = SignatureUploadInstructionsFragment()
        fragment.arguments = bundle
        val name = SignatureUploadInstructionsFragment::class.java.name
        supportFragmentManager
                .beginTransaction()
                .add(
                        R.id.fragment_container,
                        fragment,
                        name
                ).addToBackStack(name)
                .commit()
    }

    /**
     * The same code 10090 goes in the extra and in startActivityForResult. onActivityResult maps
     * 10090 to the selfie step.
     */
    override fun launchIdCapture() {
        val launchForIdUpload = Intent(this, KycCaptureActivity::class.java)
        launchForIdUpload.putExtra("request_code", 10090)
        startActivityForResult(launchForIdUpload, 10090)
    }

    /**
     * Result code 10091 leads to the signature step or to confirmation, depending on the stored
     * selectedIDType.
     */
    override fun launchSelfieCapture() {
        val launchForSelfieUpload = Intent(this, KycCaptureActivity::class.java)
        launchForSelfieUpload.putExtra("request_code", 10091)
        startActivityForResult(launchForSelfieUpload, 10091)
    }

    /**
     * Result code 10092 always ends at confirmation.
     */
    override fun launchSignatureCapture() {
        val launchForSignatureUpload = Intent(this, KycCaptureActivity::class.java)
        launchForSignatureUpload.putExtra("request_code", 10092)
        startActivityForResult(launchForSignatureUpload, 10092)
    }

    /**
     * finish() removes this screen, so Back from the notice does not return to the upload flow.
     */
    override fun openNotice() {
        val openNotice = Intent(this, GoPayNoticeActivity::class.java)
        openNotice.putExtra(GoPayNoticeActivity.noticeTypeKey, GoPayNoticeActivity.typeUpgrade)
        startActivity(openNotice)
        finish()
    }

    override fun openNoticeWithReason() {
        val openNotice = Intent(this, GoPayNoticeActivity::class.java)
        openNotice.putExtra(GoPayNoticeActivity.noticeTypeKey, GoPayNoticeActivity.typeWalletLocked)
        startActivity(openNotice)
        finish()
    }

    /**
     * Sets the last progress step and adds the confirmation fragment without a back-stack entry.
     * Capture results clear the stack before calling this, but onCreate adds it directly.
     */
    override fun showKycConfirmation() {
        presenter.updateProgress(KycRejectionPresenter.stepFour())
        val fragment = KycConfirmFragment()
        val name = KycConfirmFragment::class.java.name
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, fragment, name).commit()
    }

    /**
     * Pops one entry at a time, synchronously, until popBackStackImmediate returns false on an
     * empty stack. Fragments that were never back-stacked, such as the ID instructions, stay.
     */
    override fun clearFragmentBackStack() {
        while (supportFragmentManager.popBackStackImmediate()) ;
    }

    /**
     * Does nothing when no header is present. The removal is committed asynchronously.
     */
    override fun removeHeaderFragment() {
        supportFragmentManager.findFragmentByTag(headerFragmentTag)
                ?.let {
                    supportFragmentManager.beginTransaction().remove(it).commit()
                }
    }

    /**
     * Each requested permission is checked together with its grant result. A granted camera
     * permission posts a true event and reopens capture for the ID or selfie request code only.
     * Every other entry, including any permission other than the camera, posts a false event and
     * shows the permission dialog.
     */
    override fun onRequestPermissionsResult(
            requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissions.forEachIndexed { i, s ->
            if (Manifest.permission.CAMERA == s && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                eventBus.post(GoPayPermissionAsked(
                        "Camera", true))
                when {
                    requestCode == GoPayUtils.ID_CAMERA_REQUEST_CODE ->
                        presenter.view.launchIdCapture()
                    requestCode == GoPayUtils.SELFIE_CAMERA_REQUEST_CODE ->
                        presenter.view.launchSelfieCapture()
                }
            } else {
                eventBus.post(GoPayPermissionAsked(
                        "Camera", false))
                // The first action opens this app's system settings page; the other two finish the
                // activity.
                DialogCardFactory2.createCameraPermissionDialog(
                        this,
                        {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            // The settings screen opens only from API 23 up; on lower versions the
                            // first action does nothing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                val uri = Uri.parse("package:" + packageName)
                                intent.data = uri
                                startActivity(intent)
                            }
                        },
                        { finish() },
                        { finish() }).show()
            }
        }
    }

    /**
     * The positive action requests the camera permission with the given code, and the answer
     * arrives in onRequestPermissionsResult. The second action does nothing, and no third action
     * is passed.
     */
    private fun showCameraPermissionNeededDialog(requestCode: Int) {
        DialogCardFactory2.createCameraPermissionDialog(
                this,
                { requestCameraPermission(this, requestCode) },
                { },
                null).show()
    }

    /**
     * Starts ID capture when the camera is already granted; otherwise it asks for permission under
     * the ID request code.
     */
    override fun hideLoading() {
        if (AppUtils.getPermissionState(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            presenter.view.launchIdCapture()
        } else {
            showCameraPermissionNeededDialog(GoPayUtils.ID_CAMERA_REQUEST_CODE)
        }
    }

    /**
     * Selfie step: capture starts directly when the camera is granted, else the permission dialog
     * uses the selfie request code.
     */
    override fun onPrimaryAction() {
        if (AppUtils.getPermissionState(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            presenter.view.launchSelfieCapture()
        } else {
            showCameraPermissionNeededDialog(GoPayUtils.SELFIE_CAMERA_REQUEST_CODE)
        }
    }

    /**
     * Signature step: captures directly when the camera is already granted.
     */
    override fun onSecondaryAction() {
        if (AppUtils.getPermissionState(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            presenter.view.launchSignatureCapture()
        } else {
            showCameraPermissionNeededDialog(GoPayUtils.SELFIE_CAMERA_REQUEST_CODE)
        }
    }

    /**
     * Only RESULT_OK moves the flow forward. A cancelled or failed capture leaves the current
     * instruction screen in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                10090 -> presenter.view.showSelfieUploadInstructions()
                10091 ->
                    if (presenter.preferences.loadUploadProgressState().selectedIDType == 1) {
                        presenter.view.showSignatureUploadInstructions()
                    } else {
                        // The stack is cleared first, so the selfie and signature entries are
                        // popped and the confirmation sits directly above the ID instructions.
                        presenter.view.clearFragmentBackStack()
                        presenter.view.showKycConfirmation()
                    }
                10092 -> {
                    presenter.view.clearFragmentBackStack()
                    presenter.view.showKycConfirmation()
                }
            }
        }
    }

    /**
     * The toolbar home button behaves exactly like the system Back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            when (item.itemId) {
                android.R.id.home -> {
                    onBackPressed()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    companion object {
        /**
         * The result comes back to onRequestPermissionsResult with this requestCode, which picks
         * the capture to reopen.
         */
        fun requestCameraPermission(activity: KycUploadActivity, requestCode: Int) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), requestCode)
        }
    }

    /**
     * Animates from the bar's current value to the target. Example: from 0 to 50, the bar holds 0
     * for 500 ms, climbs over 200 ms, and the end callback then sets exactly 50.
     */
    override fun animateUploadProgress(progress: Int) {
        val progressBar = upload_progress_bar
        progressBar.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofInt(
                progressBar,
                "progress",
                progressBar.progress,
                progress)

        animator.duration = 200
        // Cast to ValueAnimator for the addAnimationListener extension
        (animator as ValueAnimator).onEnd {
            val pb = upload_progress_bar
            pb.progress = progress
        }

        animator.startDelay = 500
        // Tracked so onDestroy can cancel the animation if the screen goes away mid-run.
        runningAnimators.add(animator)
        animator.start()
    }

    /**
     * Clearing the stored ID path means the onCreate branch that needs both image paths no longer
     * matches until a new photo is stored.
     */
    override fun showLoadingTitle() {
        presenter.updateProgress(KycRejectionPresenter.stepOne())
        supportActionBar?.setHomeAsUpIndicator(KilatR.drawable.ic_go_pay_backnew)
        preferences.updateKycUploadProgressState(idImagePath = "")
    }

    /**
     * Clears the stored selfie path on entering this step, so an earlier selfie no longer counts
     * toward the confirmation shortcut in onCreate.
     */
    override fun showSecondTitle() {
        presenter.updateProgress(KycRejectionPresenter.stepTwo())
        supportActionBar?.setHomeAsUpIndicator(KilatR.drawable.ic_go_pay_backnew)
        preferences.updateKycUploadProgressState(selfieImagePath = "")
    }

    /**
     * The confirmation step shows a close icon instead of the back arrow and restores the default
     * toolbar title.
     */
    override fun showCloseTitle() {
        presenter.updateProgress(KycRejectionPresenter.stepFour())
        supportActionBar?.setHomeAsUpIndicator(KilatR.drawable.ic_go_pay_closenew)
        txt_tool_bar.text = "Upgrade GoPay"
    }

    /**
     * Clears the stored signature path and sets step three.
     */
    override fun showThirdTitle() {
        presenter.updateProgress(KycRejectionPresenter.stepThree())
        supportActionBar?.setHomeAsUpIndicator(KilatR.drawable.ic_go_pay_backnew)
        preferences.updateKycUploadProgressState(signatureImagePath = "")
    }

    override fun refresh() {
        presenter.updateProgress(KycRejectionPresenter.stepOne())
    }

    /**
     * Sets RESULT_OK before finishing, so the caller sees an OK result.
     */
    override fun finishCancelled() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun getCurrentIdRejectionReason(): String? = presenter.proofReason

    /**
     * Pushes each reason only to an instruction fragment that is found by its class-name tag and
     * is currently visible. Hidden or absent fragments are skipped and get their reason from
     * arguments when they are next created. The ID fragment is updated directly; the other two are
     * updated through their presenters.
     */
    override fun updateInstructionFragments(idRejectionReason: String?, selfieRejectionReason: String?,
                                            signatureRejectionReason: String?) {
        val idFragment = supportFragmentManager
                .findFragmentByTag(IDUploadInstructionsFragment::class.java.name)
        if (idFragment != null && idFragment.isVisible) {
            (idFragment as IDUploadInstructionsFragment).updateRejectionReason(idRejectionReason)
        }

        val selfieFragment = supportFragmentManager
                .findFragmentByTag(SelfieUploadInstructionsFragment::class.java.name)
        if (selfieFragment != null && selfieFragment.isVisible) {
            (selfieFragment  as SelfieUploadInstructionsFragment).presenter.showErrorMessage(selfieRejectionReason)
        }

        val signatureFragment = supportFragmentManager
                .findFragmentByTag(SignatureUploadInstructionsFragment::class.java.name)
        if (signatureFragment != null && signatureFragment.isVisible) {
            (signatureFragment as SignatureUploadInstructionsFragment).presenter.setCardNumberVisible(signatureRejectionReason)
        }
    }

    /**
     * The three rejection texts are fixed English strings returned as they are.
     */
    override fun getIdRejectionReason() = "Sorry, your ID photo didn't meet our guideline. Please retake photo."

    override fun getSelfieRejectionReason(): String = "Sorry, your selfie didn't meet our guideline. Please retake selfie."

    override fun getSignatureRejectionReason(): String = "Your passport signature was rejected."

    /**
     * Province and city picks open the next search level. Job and nationality picks are saved to
     * the store and the search screen is popped. Any other mode is ignored.
     */
    override fun onSearchItemSelected(searchItem: String, mode: Int, addressViewmodel: AddressViewModel) {
        if (mode == SearchItemFragment.getProvinceMode()
                || mode == SearchItemFragment.getCityMode()) {
            showAddressDetails(searchItem, mode, addressViewmodel)
        } else if (mode == SearchItemFragment.getJobMode()) {
            presenter.view.saveFirstField(searchItem)
            presenter.view.popFragmentBackStack()
        } else if (mode == SearchItemFragment.getNationalityMode()) {
            saveNationality(searchItem)
            presenter.view.popFragmentBackStack()
        }
    }

    /**
     * Wipes all stored progress and adds the ID instructions again without clearing the existing
     * fragments.
     */
    override fun showError() {
        preferences.resetKycUploadProgressState()
        showIdUploadInstructions()
    }

    /**
     * The picked model is not stored here; the header is removed and then the top back-stack entry
     * is popped.
     */
    override fun onAddressSelected(addressViewModel: AddressViewModel) = presenter.view.removeHeaderFragment().run {
        presenter.view.goBackFragment()
    }

    override fun goBackFragment() {
        supportFragmentManager.popBackStackImmediate()
    }

    /**
     * Opens the city-mode search with a blank model, back-stacked under SELECT_PROVINCE.
     * popProvinceFragmentByTag later pops back to this entry.
     */
    override fun onSubmit() {
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SearchItemFragment.newInstance(
                        SearchItemFragment.getCityMode(), AddressViewModel(
                        "",
                        "",
                        "",
                        "",
                        "Indonesia"), ""), "SELECT_PROVINCE")
                .addToBackStack("SELECT_PROVINCE")
                .commit()
    }

    /**
     * City mode opens the city-alt search, and province mode opens the province-alt search, each
     * carrying the chosen province. A null model falls back to a blank one with only the country
     * set.
     */
    override fun showAddressDetails(selectedProvince: String, mode: Int, viewModel: AddressViewModel?) {
        if (mode == SearchItemFragment.getCityMode()) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, SearchItemFragment.newInstance(
                            SearchItemFragment.getCityAltMode(),
                            viewModel ?: AddressViewModel(
                                    "",
                                    "",
                                    "",
                                    "",
                                    "Indonesia"),
                            selectedProvince), "SELECT_CITY")
                    .addToBackStack("SELECT_CITY")
                    .commit()
        } else if (mode == SearchItemFragment.getProvinceMode()) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, SearchItemFragment.newInstance(
                            SearchItemFragment.getProvinceAltMode(),
                            viewModel ?: AddressViewModel(
                                    "",
                                    "",
                                    "",
                                    "",
                                    "Indonesia"),
                            selectedProvince), "CHANGE_CITY")
                    .addToBackStack("CHANGE_CITY")
                    .commit()
        }
    }

    /**
     * A province-alt pick reopens the address form with the given model. A city-alt pick pops back
     * to the SELECT_PROVINCE entry, keeping it, and then opens a new address form.
     */
    override fun onAddressPicked(city: String, province: String, mode: Int, addressViewModel: AddressViewModel) {
        if (mode == SearchItemFragment.getProvinceAltMode()) {
            showAddress(addressViewModel)
        } else if (mode == SearchItemFragment.getCityAltMode()) {
            popProvinceFragmentByTag()
            saveSecondField(city, province)
        }
    }

    /**
     * Builds a fresh model holding only province and city, so any other address fields entered
     * earlier are not carried over.
     */
    override fun saveSecondField(city: String, province: String) {
        showAddressFragment(AddressViewModel(
                "", "", province, city, "Indonesia"))
    }

    /**
     * Opens the nationality search with a blank model. Its pick is saved in onSearchItemSelected.
     */
    override fun onRetry() {
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SearchItemFragment.newInstance(
                        SearchItemFragment.getNationalityMode(), AddressViewModel(
                        "",
                        "",
                        "",
                        "",
                        "Indonesia"), ""), "SELECT_NATIONALITY")
                .addToBackStack("SELECT_NATIONALITY")
                .commit()
    }

    /**
     * Opens the job-title search. Its pick is saved through saveFirstField.
     */
    override fun onDecline() {
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, SearchItemFragment.newInstance(
                        SearchItemFragment.getJobMode(), AddressViewModel(
                        "",
                        "",
                        "",
                        "",
                        "Indonesia"), ""), "SELECT_JOB_TITLE")
                .addToBackStack("SELECT_JOB_TITLE")
                .commit()
    }

    /**
     * run {} discards the Boolean from popBackStackImmediate so the override returns Unit.
     */
    override fun popFragmentBackStack() = supportFragmentManager.popBackStackImmediate().run { }

    /**
     * Each save writes a single field into the stored progress.
     */
    override fun saveFirstField(value: String) {
        preferences.updateKycUploadProgressState(jobTitle = value)
    }

    override fun saveNationality(value: String) {
        preferences.updateKycUploadProgressState(nationality = value)
    }

    override fun popProvinceFragment() = presenter.view.popAddressFragment()

    /**
     * Hides the progress bar and restores the back arrow.
     */
    override fun hideEmpty() {
        upload_progress_bar.visibility = View.GONE
        supportActionBar?.setHomeAsUpIndicator(KilatR.drawable.ic_go_pay_backnew)
    }

    override fun showTitle(title: String) {txt_tool_bar.text =  title }

    /**
     * Flag 0 keeps the AddressFragment entry itself and pops only the entries above it. The pop is
     * asynchronous.
     */
    override fun popAddressFragment() = supportFragmentManager.popBackStack(AddressFragment::class.java.name, 0).run { }

    override fun popProvinceFragmentByTag() = supportFragmentManager.popBackStack("SELECT_PROVINCE", 0).run { }

    /**
     * The pop back to the existing address entry is requested before a new AddressFragment is
     * added under the same name. A null address falls back to a blank model.
     */
    override fun showAddress(address: AddressViewModel?) {
        supportFragmentManager.popBackStack(AddressFragment::class.java.name, 0)
        val fragment = AddressFragment.newInstance(
                address ?: AddressViewModel(
                        "",
                        "",
                        "",
                        "",
                        "Indonesia"))
        val name = AddressFragment::class.java.name
        supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment, name)
                .addToBackStack(name)
                .commit()
    }

    /**
     * Hides the step progress bar while the residence form is shown.
     */
    override fun showCurrentResidenceTitle() {
        upload_progress_bar.visibility = View.GONE
        txt_tool_bar.text = "Current residence"
        supportActionBar?.setHomeAsUpIndicator(KilatR.drawable.ic_go_pay_backnew)
    }

    override fun showEmptyState() = removeHeaderFragment()

    /**
     * The header goes in its own container and is not back-stacked, so Back never removes it; only
     * removeHeaderFragment does.
     */
    override fun showChangeProvinceSearch(value: AddressViewModel) {
        supportFragmentManager
                .beginTransaction()
                .add(
                        R.id.header_fragment_container,
                        ChangeProvinceFragment.newInstance(value),
                        headerFragmentTag)
                .disallowAddToBackStack()
                .commit()
    }

    /**
     * Opens the province-mode search in the main container under CHANGE_PROVINCE. Its pick goes
     * through onSearchItemSelected to showAddressDetails.
     */
    override fun showChangeCitySearch(viewModel: AddressViewModel) {
        supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container,
                        SearchItemFragment.newInstance(
                                SearchItemFragment.getProvinceMode(),
                                viewModel,
                                ""), "CHANGE_PROVINCE")
                .addToBackStack("CHANGE_PROVINCE")
                .commit()
    }

    /**
     * Two separate transactions: the header is added outside the back stack, then a province-alt
     * search filtered by the model's province is added under CHANGE_CITY.
     */
    override fun showCitySearch(viewModel: AddressViewModel) {
        supportFragmentManager
                .beginTransaction()
                .add(
                        R.id.header_fragment_container,
                        ChangeProvinceFragment.newInstance(viewModel),
                        headerFragmentTag)
                .disallowAddToBackStack()
                .commit()
        supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, SearchItemFragment.newInstance(
                        SearchItemFragment.getProvinceAltMode(),
                        viewModel,
                        viewModel.province), "CHANGE_CITY")
                .addToBackStack("CHANGE_CITY")
                .commit()
    }

    /**
     * Cancels tracked animations and the presenter's subscriptions before super.onDestroy.
     * Unsubscribing happens only when they are still subscribed.
     */
    override fun onDestroy() {
        runningAnimators.forEach { it.cancel() }
        if (!presenter.subscriptions.isUnsubscribed) {
            presenter.subscriptions.unsubscribe()
        }
        super.onDestroy()
    }

    // Members of the shared screen contracts that this screen does not act on.
    override fun showProgress() {}

    override fun hideProgress() {}

    override fun showDialog() {}

    override fun onResume2() {}

    override fun showMessage() {}

    override fun hideMessage() {}

    override fun onNext() {}

    override fun onPrevious() {}

    override fun onFinish() {}

    override fun showLoading() {}

    override fun clearError() {}

    override fun onConfirm() {}

    override fun showInstruction(uploadInstructionsViewModel: UploadInstructionsViewModel) {}

    override fun showMessage(str: String) {}

    override fun clearList() {}

    override fun showList(list: List<UploadInstructionsViewModel>) {}

    override fun onAddressCancelled() {}

    override fun onAddressDismissed() {}

    override fun onAddressUpdated(model: AddressViewModel) {}

    /**
     * This one-argument overload does nothing; address saving goes through the two-argument
     * saveSecondField.
     */
    override fun saveSecondField(address: String) {}

    override fun showCitySearch(token: String, actionHint: Int, model: AddressViewModel) {}

    /**
     * This two-string overload does nothing; address picks are handled by the four-argument
     * onAddressPicked.
     */
    override fun onAddressPicked(code: String, name: String) {}
}
