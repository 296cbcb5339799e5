/*
 * Shows one card's daily limit and lets the user pick between two rows, each of which passes the
 * card to the host listener. Injection runs in onCreateView, onAttach reads the card argument and
 * takes the activity as listener, and onViewCreated reads the card again and binds the views. The
 * listener is also called back each time the fragment resumes.
 */
package com.obvaria.gopay.bca.card.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.core.BcaCardActionListener
import app.core.DepsProvider
import app.core.KycUploadProgressStore
import app.core.Inject
import com.obvaria.app.fragment.GojekFragmentBase
import com.obvaria.gopay.sdk.network.response.BcaCardDetails
import com.obvaria.gopay.utils.GoPayUtils
import com.obrivia.app.R

/**
 * Shows one card's daily limit and a title supplied by the host. The host activity must implement
 * BcaCardActionListener, or the cast in onAttach throws.
 */
class GoPayBcaCardDetailsFragment : GojekFragmentBase() {

    /**
     * Set in onAttach only when arguments exist, and set again in onViewCreated; reading it before
     * either has run throws UninitializedPropertyAccessException.
     */
    lateinit var bcaCardDetails: BcaCardDetails
    @Inject
    lateinit var preferences: KycUploadProgressStore

    var actionListener: BcaCardActionListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity!!.applicationContext as DepsProvider).goPayInjector().inject(this)
        // Passing false for attachToRoot is needed because the fragment manager adds the returned
        // view to the container itself.
        return inflater.inflate(2131493211, container, false)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        arguments?.let {
            bcaCardDetails = it.getParcelable(CARD_DETAILS)
        }
        actionListener = activity as BcaCardActionListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read again here, so a missing argument bundle fails at this point through the !! rather
        // than later at the first use of the card.
        bcaCardDetails = arguments!!.getParcelable(CARD_DETAILS)
        val txtDailyLimit = view!!.findViewById<TextView>(R.id.txt_daily_limit)
        txtDailyLimit.text = GoPayUtils.formatRupiah(bcaCardDetails.dailyLimit)

        // The daily limit row passes the card to showCardDetails and the card name row passes it
        // to onCardDeleted; with no listener, both taps do nothing.
        view!!.findViewById<LinearLayout>(R.id.layout_edit_daily_limit).setOnClickListener {
            actionListener?.showCardDetails(bcaCardDetails)
        }
        view!!.findViewById<LinearLayout>(R.id.layout_edit_card_name).setOnClickListener {
            actionListener?.onCardDeleted(bcaCardDetails)
        }
        val cardNameText = view!!.findViewById<TextView>(R.id.txt_bca_card_name)
        // With no listener this sets null, and a TextView shows null text as empty.
        cardNameText.text = actionListener?.getActionTitle()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so it also fires when the user comes back to this screen from the
        // back stack, not only the first time it is shown.
        actionListener?.onAddCardClicked()
    }

    companion object {
        const val CARD_DETAILS = "card_details"
    }

}
