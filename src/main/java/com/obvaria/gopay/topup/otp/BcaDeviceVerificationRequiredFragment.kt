/*
 * Shows a screen asking the user to verify the device and passes clicks on the verify text and the
 * back button to the host activity. The activity must implement BcaDeviceVerificationRequiredView,
 * or the cast in onViewCreated throws.
 */
package com.obvaria.gopay.topup.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.app.fragment.GojekFragmentBase
import com.obrivia.app.R
import com.obvaria.gopay.topup.otp.BcaDeviceVerificationRequiredView

class BcaDeviceVerificationRequiredFragment : GojekFragmentBase() {

    private lateinit var listner: BcaDeviceVerificationRequiredView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bca_device_verification_required, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast runs before either click listener is attached, so neither click can reach an
        // unset listener.
        listner = activity as BcaDeviceVerificationRequiredView
        view!!.findViewById<TextView>(R.id.txt_verify_device).setOnClickListener {
            listner.onVerifyDeviceClicked()
        }
        view!!.findViewById<ImageView>(R.id.back_button).setOnClickListener {
            listner.onBackClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
