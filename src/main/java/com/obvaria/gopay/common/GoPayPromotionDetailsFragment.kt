/*
 * Shows a promotion attached to a payment in a full-width, untitled dialog, with its validity
 * date, descriptions, a discount or cashback cap and a link to its terms. The fragment reads a
 * PaymentModel from its arguments and builds a PromotionViewModel from that model and itself. It
 * then serves as that model's PromotionView, and its show methods write into the inflated layout,
 * so the view must exist when they run. A nested FieldWriter binds itself to a ProtoWriter and
 * writes group fields and bytes-or-message fields through it.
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
import app.core.Message
import kotlin.jvm.internal.Intrinsics
import app.core.RetryPolicy.PromotionViewModel
import app.core.PromotionView
import app.core.Schema
import com.obvaria.gopay.payment.model.PaymentModel
import com.obvaria.gopay.utils.GoPayUtils
import com.obrivia.app.R
import java.io.IOException
import unnamed.ByteData
import unnamed.ProtoWriter

class GoPayPromotionDetailsFragment : DialogFragment(), PromotionView {

    @Inject lateinit var goPayRemoteConfigService: GoPayNavigation

    /**
     * Assigned in onViewCreated from the payment model in the arguments; because it is lateinit,
     * reading it earlier throws.
     */
    private lateinit var presenter: PromotionViewModel
    private lateinit var paymentModel: PaymentModel

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (activity!!.applicationContext as DepsProvider).goPayInjector().inject(this)
        return inflater.inflate(R.layout.fragment_go_pay_promotion_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // The model is read under PAYMENT_MODEL, the key the companion defines.
        paymentModel = arguments!!.getParcelable(PAYMENT_MODEL)
        presenter = PromotionViewModel(this, paymentModel)
        this.view!!.findViewById<TextView>(R.id.txt_promo_valid_until).text = String.format("VALID UNTIL %s", presenter.validTillText)
        // A missing promotion or terms URL still opens the terms screen, with a null extra.
        this.view!!.findViewById<TextView>(R.id.txt_terms_condition).setOnClickListener {launchTermsActivity(this,presenter.promotion?.tncUrl)}
        this.view!!.findViewById<TextView>(R.id.txt_got_it).setOnClickListener { dismiss() }
    }

    override fun showDescription(description: String?) {
        view!!.findViewById<TextView>(R.id.txt_promo_description).text = description
    }

    override fun showShortDescription( shortDescription: String?) {
        view!!.findViewById<TextView>(R.id.txt_promo_short_description).text = shortDescription
    }

    /**
     * Both cap methods write to txt_maximum_discount and make it visible, so if both run, the
     * later text replaces the earlier one.
     */
    override fun showMaximumDiscount( maximumDiscount: Long) {
        view!!.findViewById<TextView>(R.id.txt_maximum_discount).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.txt_maximum_discount).text =
            String.format("Maximum discount: %s",GoPayUtils.formatRupiah(maximumDiscount.toString()))
    }

    override fun showMaximumCashback(maximumCashback: Long) {
        view!!.findViewById<TextView>(R.id.txt_maximum_discount).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.txt_maximum_discount).text  =
            String.format("Maximum cashback: %s",GoPayUtils.formatRupiah(maximumCashback.toString()))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val PAYMENT_MODEL = "payment_model"

        /**
         * Kept in the companion, so it takes the fragment as a parameter; the URL travels under
         * the "promo_terms_condition" extra and the target class comes from GoPayNavigation.
         */
        fun launchTermsActivity(fragment: GoPayPromotionDetailsFragment,urlStr : String?){
            val intent = Intent(fragment.activity, GoPayNavigation.getTermsConditionActivityClass())
            intent.putExtra("promo_terms_condition",urlStr)
            fragment.startActivity(intent)
        }
    }

    /**
     * Registers itself as the wrapped ProtoWriter's fieldWriter on construction, so nested schema
     * writes come back through this object.
     */
    class FieldWriter(output: ProtoWriter) {
        @JvmField
        var output: ProtoWriter = output.also { Intrinsics.checkNotNull(it, "output") }

        init {
            this.output.fieldWriter = this
        }

        @Deprecated("Group fields are deprecated")
        @Throws(IOException::class)
        fun writeGroup(fieldNumber: Int, value: Any?, schema: Schema) {
            val output = this.output
            val message = value as Message?
            // Wire types 3 and 4 open and close the group.
            output.writeTag(fieldNumber, 3)
            schema.writeTo(message, output.fieldWriter)
            output.writeTag(fieldNumber, 4)
        }

        @Throws(IOException::class)
        fun writeBytesOrMessage(fieldNumber: Int, value: Any?) {
            // ByteData is written as a raw entry; any other value is cast to Message, so other
            // types fail with ClassCastException, while null is passed on as a null message.
            if (value is ByteData) {
                output.writeRawEntry(fieldNumber, value)
            } else {
                output.writeMessageEntry(fieldNumber, value as Message?)
            }
        }
    }
}
