/*
 * Shows topup instructions in a transparent activity. After injection it reads the method, type,
 * image, name and country extras and passes them to a presenter, which loads the instructions and
 * reports back through the InstructionView2 methods. hideSteps and showStepList add and remove a
 * full-screen loader, showSearchResults opens a StackCard of options, and showStep pushes a step
 * onto that card when one exists. A back press pops a pushed card before closing, and dismissing
 * any card or dialog finishes the activity.
 */
package com.obvaria.gopay.topup.otherMethods.v2.details

import afu.org.checkerframework.checker.regex.RegexUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.ViewGroup
import app.core.FullScreenLoader
import app.core.Inject
import app.core.InjectorProvider
import app.core.InstructionNetworkClient
import app.core.InstructionStepView
import app.core.InstructionView2
import app.core.OptionSearchView
import app.core.TopUpInstructionPresenter
import app.core.TopupInstructionHeaderView
import app.core.TopupStepHeaderView
import app.core.LanguageResolver
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obvaria.asphalt.stackcard.StackCard
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.events.GoPayTopupInstructionCopyClickedEvent
import com.obvaria.gopay.events.GoPayTopupInstructionNotifySelectedEvent
import com.obvaria.gopay.events.GoPayTopupInstructionOptionSelectedEvent
import com.obvaria.gopay.instructions.model.InstructionStep
import com.obvaria.gopay.instructions.model.SearchData

class TopupInstructionDetailsActivity : AppCompatActivity(), InstructionView2 {

  @Inject lateinit var instructionService: InstructionNetworkClient
  @Inject lateinit var userService: LanguageResolver
  @Inject lateinit var analytics: GoPayAnalyticsSubscriber
  private lateinit var presenter: TopUpInstructionPresenter
  private lateinit var loader: FullScreenLoader
  private var stackCard: StackCard? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    (applicationContext as InjectorProvider).getInjector().inject(this)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.layout_activity_transparent)
    loader = FullScreenLoader(this)
    val instructionMethod = intent.getStringExtra("INSTRUCTION_METHOD")
    val instructionType = intent.getStringExtra("INSTRUCTION_TYPE")
    val imageUrl = intent.getStringExtra("INSTRUCTION_METHOD_IMAGE")
    val methodName = intent.getStringExtra("INSTRUCTION_METHOD_NAME")
    // Unlike the other extras, the country name has a default when the extra is absent.
    val countryName = intent.extras.getString(
        "INSTRUCTION_COUNTRY_NAME", "")
    presenter = TopUpInstructionPresenter(
        this,
        instructionService,
        userService,
        instructionMethod,
        instructionType,
        imageUrl,
        methodName,
        countryName)
    // Loading starts at once, and the presenter drives all later screens through this activity's
    // view callbacks.
    presenter.loadInstructions()
  }

  override fun onDestroy() {
    // Unsubscribing stops presenter results from reaching this activity after it is destroyed.
    presenter.subscription?.unsubscribe()
    presenter.subscription = null
    super.onDestroy()
  }

  override fun finish() {
    super.finish()
    // Zero animations remove the closing transition, which fits the transparent layout.
    overridePendingTransition(0, 0)
  }

  override fun onBackPressed() {
    stackCard?.let {
      // A back press first pops a step pushed onto the options card, and the activity closes only
      // when nothing can be popped.
      if (it.canPop()) {
        it.pop()
        return
      }
    }
    super.onBackPressed()
  }

  override fun showStep(
    imageUrl: String?,
    steps: InstructionStep,
    messageTemplate: String?,
    userMobile: String
  ) {
    hideKeyboard()
    val onCopyListener = {
      analytics.onGoPayTopupInstructionCopySelected(
          GoPayTopupInstructionCopyClickedEvent(messageTemplate ?: "", steps.name))
    }
    val view = InstructionStepView(this, steps, userMobile, onCopyListener)
    val headerView = TopupStepHeaderView(this, imageUrl, steps.name, messageTemplate)
    // With no options card, the step is shown on a standalone card whose dismissal finishes the
    // activity.
    if (stackCard == null) {
      val card = StackCard(this, view, headerView)
      card.userDismissListener = {
        finish()
      }
      card.show()
    } else {
      stackCard?.apply {
        push(view, headerView)
      }
      // The option-selected event is logged only when a step is pushed onto an existing options
      // card.
      analytics.onGoPayTopupInstructionOptionSelected(
          GoPayTopupInstructionOptionSelectedEvent(
              messageTemplate ?: "",
              steps.name,
              intent.getStringExtra("Deep Link")))
    }
  }

  override fun showSearchResults(
    messageTemplate: String?,
    options: List<InstructionStep>,
    searchData: SearchData
  ) {
    // Options without steps are ignored; a missing option reports an error
    val onStepClick = { step: InstructionStep? ->
      step?.let {
        if (it.steps.isNotEmpty()) {
          with(presenter) {
            // The step image path is joined to the service base URL, and the presenter's
            // instruction name and the session phone fill the step view.
            view.showStep(
                RegexUtil.joinUrl(instructionService.baseUrl, it.imageUrl),
                it,
                topUpInstructionName,
                userService.localeStore.sessionCache.phone)
          }
        }
      } ?: presenter.showError(null)
    }
    // The notify callback logs the searched text and confirms with a long toast.
    val onNotifyClick = { searchText: String ->
      analytics.onGoPayTopupInstructionNotifySelected(
          GoPayTopupInstructionNotifySelectedEvent(
              messageTemplate ?: "",
              searchText))
      showToast(
          ToastDuration.LONG,
          "Alright! We\'ll let you know.",
          R.drawable.ic_go_pay_reg_success)
    }
    val view = OptionSearchView(
        this, options, searchData, onStepClick, onNotifyClick, instructionService.baseUrl)
    val headerView = TopupInstructionHeaderView(this, messageTemplate ?: "")
    // Each call replaces stackCard, so later showStep calls push onto the newest options card.
    stackCard = StackCard(this, view, headerView)
    stackCard?.apply {
      userDismissListener = {
        finish()
      }
      show()
    }
  }

  override fun hideSteps() {
    // hideSteps covers the content with the loader, and showStepList removes it, so the two are
    // expected to be called in pairs.
    findViewById<ViewGroup>(android.R.id.content).addView(loader)
  }

  override fun showStepList() {
    findViewById<ViewGroup>(android.R.id.content).removeView(loader)
  }

  override fun showProgressAt(title: Int, message: Int, icon: Int) {
    val dialogCard = SingleActionDialogCard(
        this,
        getString(title),
        getString(message),
        icon,
        "Retry",
        {
          // Retry reloads the whole instruction set, while dismissing the dialog closes the
          // activity.
          presenter.loadInstructions()
        })
    dialogCard.apply {
      userDismissListener = { finish() }
    }.show()
  }
}
