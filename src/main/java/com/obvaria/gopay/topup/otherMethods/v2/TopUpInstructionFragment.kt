/*
 * Lists the top-up instruction methods in a RecyclerView and opens a details screen for the one
 * the user taps. Loading and errors are handled by a presenter built in onViewCreated, which is
 * given this fragment as its InstructionView. Taps go from the adapter through itemClickListener,
 * which sends the method to the presenter's view and logs an analytics event. The deep link read
 * from the arguments is passed to the presenter and forwarded to the details screen. The
 * presenter's subscription is cancelled when the view is destroyed.
 */
package com.obvaria.gopay.topup.otherMethods.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import app.core.AppImageView
import app.core.BaseCardView2
import app.core.Inject
import app.core.InjectorProvider
import app.core.InstructionMethodAdapter
import app.core.InstructionNetworkClient
import app.core.InstructionView
import com.obvaria.asphalt.indicators.AsphaltShimmer
import app.core.TopUpMethodsPresenter
import app.core.LanguageResolver
import com.obvaria.gopay.analytics.GoPayAnalyticsSubscriber
import com.obvaria.gopay.events.GoPayTopupInstructionMethodSelectedEvent
import com.obvaria.gopay.instructions.model.InstructionMethod
import com.obvaria.gopay.topup.otherMethods.v2.details.TopupInstructionDetailsActivity
import com.obrivia.app.R

class TopUpInstructionFragment : Fragment(), InstructionView {

  @Inject
  lateinit var analytics: GoPayAnalyticsSubscriber

  @Inject
  lateinit var instructionService: InstructionNetworkClient

  @Inject
  lateinit var userService: LanguageResolver

  private lateinit var presenter: TopUpMethodsPresenter

  /**
   * Reads presenter only when a tap happens, so it needs onViewCreated to have assigned presenter
   * first. A position for which itemAt returns null is ignored.
   */
  private val itemClickListener: (Int) -> Unit = {
    presenter.run {
      val instructionMethod = adapter.itemAt(it)
      if (instructionMethod != null) {
        this.view.onMethodSelected(instructionMethod)
        analytics.onGoPayTopupInstructionMethodSelected(GoPayTopupInstructionMethodSelectedEvent(instructionMethod.name, methodType))
      }
    }
  }

  /**
   * Created once with the fragment and kept across view recreation. Each new RecyclerView is given
   * this same adapter in onViewCreated.
   */
  private val adapter: InstructionMethodAdapter = InstructionMethodAdapter(itemClickListener)

  /**
   * "---" is the fallback when the arguments carry no deep link.
   */
  private var deepLink = "---"

  override fun onAttach(context: Context) {
    super.onAttach(context)
    (activity!!.applicationContext as InjectorProvider).injector.inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // The same "Deep Link" key is used again for the details intent extra.
    deepLink = arguments?.getString("Deep Link") ?: "---"
    return inflater?.inflate(R.layout.fragment_topup_instruction_layout, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    presenter = TopUpMethodsPresenter(this, instructionService, userService, analytics, deepLink)

    presenter.loadTopUpMethods()

    adapter.imageBaseUrl = instructionService.baseUrl

    view?.findViewById<RecyclerView>(R.id.topupInstructionMethodList)?.run {
      adapter = this@TopUpInstructionFragment.adapter
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cancels any load still running so its result is not delivered to a destroyed view. Clearing
    // the field drops the reference.
    presenter.subscription?.unsubscribe()
    presenter.subscription = null
  }

  override fun setMethods(list: List<InstructionMethod>) {
    adapter.setItems(list)
  }

  override fun showDialogErrorWithRetry(errorTitle: Int, errorDescription: Int, errorImage: Int) {
    val errorTitleText = getString(errorTitle)
    val errorDescriptionText = getString(errorDescription)

    // True only if the stub was found and inflated in this call. A ViewStub leaves the hierarchy
    // once inflated, so on a second error the lookup returns null. The flag then stays false, and
    // the card that was already inflated is shown again.
    var isRetryButtonInflated = false

    view?.findViewById<ViewStub>(R.id.topupInstructionErrorLayout)?.run {
      inflate()
      // Inside the stub's run block, view still means the fragment's root view, because ViewStub
      // has no view property of its own.
      view?.findViewById<TextView>(R.id.retry)?.run {
        setOnClickListener {
          // Hides the retry card before loading again.
          presenter.view.hideTopUpInfo()
          presenter.loadTopUpMethods()
        }
        isRetryButtonInflated = true
      }
    }

    if (!isRetryButtonInflated) {
      view?.findViewById<BaseCardView2>(R.id.retryLayout)?.visibility = View.VISIBLE
    }

    view?.findViewById<TextView>(R.id.errorTitle)?.run {
      text = errorTitleText
    }

    view?.findViewById<TextView>(R.id.errorDescription)?.run {
      text = errorDescriptionText
    }

    view?.findViewById<AppImageView>(R.id.errorImage)?.run {
      setImageResource(errorImage)
    }
  }

  override fun hideTopUpInfo() {
    view?.findViewById<BaseCardView2>(R.id.retryLayout)?.visibility = View.GONE
  }

  override fun onMethodSelected(method: InstructionMethod) {
    val intent = Intent(activity, TopupInstructionDetailsActivity::class.java)

    with(intent) {
      putExtra("INSTRUCTION_METHOD", method.identifier)
      putExtra("INSTRUCTION_TYPE", method.type)
      putExtra("INSTRUCTION_METHOD_IMAGE", method.imageUrl)
      putExtra("INSTRUCTION_METHOD_NAME", method.name)
      putExtra("Deep Link", deepLink)
    }

    startActivity(intent)
  }

  override fun showTopUpInfo() {
    // Unlike the other lookups, these use !!, so the presenter may call them only while the view
    // exists.
    view!!.findViewById<AsphaltShimmer>(R.id.topupInstructionLoadingShimmer).visibility = View.VISIBLE
  }

  override fun hideProgress() {
    view!!.findViewById<AsphaltShimmer>(R.id.topupInstructionLoadingShimmer).visibility = View.GONE
  }
}
