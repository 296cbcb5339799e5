/*
 * Builds a list of cards from the CARD_LIST argument, using a RecyclerView with a
 * LinearLayoutManager. The adapter gets both the list and the host listener, so events from the
 * rows go straight to the host. The listener's onComplete2 is called each time the fragment
 * resumes.
 */
package com.obvaria.gopay.bca.card.list

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.BcaCardAdapter
import app.core.BcaCardListener
import app.core.DepsProvider
import app.core.KycUploadProgressStore
import app.core.Inject
import com.obvaria.app.fragment.GojekFragmentBase
import com.obvaria.gopay.sdk.network.response.BcaCardDetails
import com.obrivia.app.R

/**
 * Lists the cards from the CARD_LIST argument. The host must implement
 * BcaCardListener.
 */
class GoPayBcaCardListFragment : GojekFragmentBase() {

    private var actionListener: BcaCardListener? = null
    /**
     * Set in onAttach when arguments exist and set again in onViewCreated; that second read throws
     * through !! if there are no arguments.
     */
    private lateinit var cardDetailsList: ArrayList<BcaCardDetails>

    @Inject
    lateinit var preferences: KycUploadProgressStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity!!.applicationContext as DepsProvider).goPayInjector().inject(this)
        return inflater.inflate(2131493178, container, false)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        arguments?.let {
            cardDetailsList = it.getParcelableArrayList(CARD_LIST)
        }
        actionListener = activity as BcaCardListener

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return to this list from the back stack.
        actionListener?.onComplete2()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        cardDetailsList = arguments!!.getParcelableArrayList(CARD_LIST)

        // The adapter gets this same list instance; the listener is non-null here because the cast
        // in onAttach throws rather than leave it unset.
        val bcaCardAdapter = BcaCardAdapter(cardDetailsList, actionListener)
        // LinearLayoutManager lays the rows out vertically by default.
        val layoutManager = LinearLayoutManager(activity as Context)
        view!!.findViewById<RecyclerView>(R.id.rv_bca_card_list).layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.rv_bca_card_list).adapter = bcaCardAdapter
    }

    companion object {
        const val CARD_LIST = "card_list"
    }
}
