/*
 * Shows a full-width, untitled dialog telling the user their GoPay balance cannot cover an amount.
 * It displays the amount, the current balance and the shortfall, and offers a way to top up. The
 * figures and a launch mode come from the fragment's arguments. Dependencies are injected in
 * onCreateView, so the remote config is set before the top-up listener built in onViewCreated can
 * read it. A nested AuthTokenProvider passes token requests on to the factory held by a
 * ServiceBinder.
 */
package com.obvaria.gopay.common

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import app.core.DepsProvider
import app.core.GoPayNavigation
import app.core.Inject
import app.core.ServiceBinder
import com.obvaria.gopay.topup.TopUpActivity
import com.obvaria.gopay.topup.TopUpActivityNew
import com.obvaria.gopay.utils.GoPayUtils
import com.google.android.libraries.ridesharing.common.AuthTokenFactory
import com.obrivia.app.R

class GoPayInsufficientBalanceFragment : DialogFragment() {

    /**
     * Injected in onCreateView and read only when the top-up button is tapped, to choose which
     * top-up screen opens.
     */
    @Inject lateinit var remoteConfig: GoPayNavigation

    companion object {
        private const val argTransferAmount = "transferAmount"
        private const val argCurrentGoPayBalance = "currentGoPayBalance"
        private const val argLaunchMode = "launch_mode"
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the dialog takes the screen
        // width while its height follows its content.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity!!.applicationContext as DepsProvider).goPayInjector().inject(this)
        return inflater.inflate(R.layout.fragment_go_pay_insufficient_balance, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // Bundle returns 0 for missing keys, so an absent amount or balance shows as zero and an
        // absent launch mode falls to the "Transfer Amount" label.
        val transferAmount = arguments!!.getLong(argTransferAmount)
        val currentGoPayBalance = arguments!!.getLong(argCurrentGoPayBalance)
        if (arguments!!.getInt(argLaunchMode) == 3) {
            this.view!!.findViewById<TextView>(R.id.txt_amount_label).text = "Billing amount"
        } else {
            this.view!!.findViewById<TextView>(R.id.txt_amount_label).text = "Transfer Amount"
        }

        this.view!!.findViewById<TextView>(R.id.txt_transfer_amount).text =
            GoPayUtils.formatRupiah(transferAmount.toString())
        this.view!!.findViewById<TextView>(R.id.txt_go_pay_balance).text =
            GoPayUtils.formatRupiah(currentGoPayBalance.toString())
        // The shortfall is the amount minus the balance, e.g. 50000 - 20000 = 30000; if the
        // balance is the larger value, a negative difference is passed to formatRupiah.
        this.view!!.findViewById<TextView>(R.id.txt_top_up_amount).text =
            GoPayUtils.formatRupiah((transferAmount - currentGoPayBalance).toString())
        this.view!!.findViewById<TextView>(R.id.txt_top_up).setOnClickListener {
            // The remote flag defaults to false when unset and selects TopUpActivityNew over
            // TopUpActivity; the dialog then dismisses itself.
            startActivity(Intent(activity, if (remoteConfig.remoteConfigService.provider.getBoolean("feature_direct_debit_v3_13", false)) TopUpActivityNew::class.java else TopUpActivity::class.java))
            dismiss()
        }
        this.view!!.findViewById<TextView>(R.id.txt_close).setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each token request fetches the factory from serviceBinder again, so a factory set later is
     * still found; a null factory raises RuntimeException before any delegation.
     */
    class AuthTokenProvider(private val serviceBinder: ServiceBinder) : AuthTokenFactory {
        override fun getVehicleServiceToken(): String {
            if (ServiceBinder.getAuthTokenFactory(serviceBinder) == null) {
                throw RuntimeException("AuthTokenFactory not set.")
            }
            return ServiceBinder.getAuthTokenFactory(serviceBinder).vehicleServiceToken
        }

        override fun getTripServiceToken(vehicleServiceToken: String?): String {
            if (ServiceBinder.getAuthTokenFactory(serviceBinder) == null) {
                throw RuntimeException("AuthTokenFactory not set.")
            }
            return ServiceBinder.getAuthTokenFactory(serviceBinder).getTripServiceToken(vehicleServiceToken)
        }

        override fun getTerminalPointServiceToken(): String {
            if (ServiceBinder.getAuthTokenFactory(
                    serviceBinder
                ) == null) {
                throw RuntimeException("AuthTokenFactory not set.")
            }
            return ServiceBinder.getAuthTokenFactory(serviceBinder).terminalPointServiceToken
        }
    }
}
