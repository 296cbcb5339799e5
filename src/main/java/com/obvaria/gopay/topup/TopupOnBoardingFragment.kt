/*
 * Inflates the top-up onboarding layout and hands its three buttons to the host activity. Taps on
 * the add BCA button call onPrimaryAction, taps on the other methods button call
 * onSecondaryAction, and taps on the close button call onDismiss. The host is cast to
 * PaymentCallbacks on each tap, so a host that does not implement it throws ClassCastException
 * when a button is pressed. The fragment itself holds no state.
 */
package com.obvaria.gopay.topup

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.PaymentCallbacks
import com.obrivia.app.R
import kotlinx.android.synthetic.main.fragment_topup_onboarding.view.*

class TopupOnBoardingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The null root means the view is not attached here, and the root's layout params are not
        // derived from the container. The fragment manager attaches the returned view.
        return inflater?.inflate(R.layout.fragment_topup_onboarding, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The synthetic properties are read from the passed view, so they work before the
        // fragment's own view field is used.
        val primaryAction = view.add_bca_button
        primaryAction.setOnClickListener {
            (activity as PaymentCallbacks).onPrimaryAction()
        }
        val secondaryAction = view.other_methods_button
        secondaryAction.setOnClickListener {
            (activity as PaymentCallbacks).onSecondaryAction()
        }
        val dismissButton = view.close_button
        dismissButton.setOnClickListener {
            (activity as PaymentCallbacks).onDismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
