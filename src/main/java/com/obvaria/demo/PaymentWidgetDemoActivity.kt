/*
 * Hosts a demo screen whose list entries each push an embedded payment widget into one state:
 * loading, retry, fixed price models, a changed payment intent, a regional variant, a settings
 * screen or a pay-later registration call. The activity passes itself into the widgets it builds
 * and implements their listener, formatter and payment-methods view interfaces, so widget
 * callbacks come back here. Selection callbacks record either cash or a token. The
 * destination-edit entries store two prices, rebuild the widget and flag a pending update that
 * showPaymentMethods applies once. Widget views go into the widget_container frame only when that
 * frame is empty.
 */
package com.obvaria.demo

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.widget.FrameLayout
import android.widget.Toast
import app.core.DemoItem
import app.core.DemoItemAdapter
import rx.Observable
import app.core.PayLaterRegisterSubscriber
import app.core.PaymentMethodsManager
import app.core.PaymentWidgetContainer
import app.core.PaymentWidgetEventListener
import app.core.PaymentMethodsView2
import app.core.PriceFormatter2
import app.core.PriceInfo
import app.core.ViewProperties
import app.core.formatRupiahFromLong
import com.obvaria.gopay.common.GoPayBaseActivity
import app.core.DepsProvider
import com.obvaria.gopay.sdk.widget.paymentMethods.settings.GoPayPaymentWidgetSettingsActivity
import com.obvaria.gopay.sdk.widget.v2.model.PWPaymentMethodModel
import com.obvaria.gopay.sdk.widget.v2.model.Price
import com.obvaria.gopay.sdk.widget.v2.model.PriceModel
import com.obvaria.gopay.sdk.widget.v2.model.PromoDetails
import com.obrivia.app.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_payment_widget_demo.*

class PaymentWidgetDemoActivity : GoPayBaseActivity(), PaymentWidgetEventListener, PriceFormatter2, PaymentMethodsView2 {

    // Filled by the injector in onCreate; the pay-later entry reads it, so nothing may touch this
    // lateinit field before that inject call.
    @Inject
    lateinit var paymentWidgetService: PaymentMethodsManager

    private val logTag = " PaymentWidgetDemoActivity "
    // Replaced by recreateWidget and showSgPaymentWidget. The view shown is the container of
    // whichever widget was current when the frame was last empty, so code that swaps the widget
    // must clear the frame first.
    private lateinit var widget: PaymentWidgetContainer
    private lateinit var itemList: ArrayList<DemoItem>

    // Together with selectedToken this records the last choice reported by the widget. CASH sets
    // this and clears the token; any other method clears this and stores its token. So at most one
    // of the two is set, and neither is set before the first callback.
    private var cashSelected = false
    private var selectedToken: String? = null
    // Set by recreateWidget and cleared by showPaymentMethods, so the stored selection and prices
    // reach the rebuilt widget only on the first showPaymentMethods call after each rebuild.
    private var pendingPaymentMethods = false
    // Both prices are written only by the destination-edit entries and read when a pending update
    // is applied; primaryPrice goes into the third PriceModel slot and secondaryPrice into the
    // second.
    private var primaryPrice: Price? = null
    private var secondaryPrice: Price? = null

    override fun formatPrice(price: Long): String {
        return formatRupiahFromLong(price)
    }

    override fun onRetryClicked() {
        Toast.makeText(this, "Retry clicked - Fetch pricing info again !!", Toast.LENGTH_SHORT).show()
    }

    override fun onPromoClicked() {
        Toast.makeText(this, "Promo section clicked - Show available promos to user !!", Toast.LENGTH_SHORT).show()
    }

    // Records the chosen method the same way onPaymentMethodChange does, so a later rebuild can
    // restore it; the booking itself is only announced with a toast.
    override fun onOrderClicked(paymentMethod: String, token: String, isPaymentEnabled: Boolean) {
        if (paymentMethod == "CASH") {
            cashSelected = true
            selectedToken = null
        } else {
            cashSelected = false
            selectedToken = token
        }
        val message = "Order clicked - call OMS to make booking,  $paymentMethod:token=$token!!"
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    // Same selection bookkeeping as onOrderClicked. Example: choosing CASH and then a method with
    // token t leaves cashSelected false and selectedToken t.
    override fun onPaymentMethodChange(paymentMethod: String, token: String, isPaymentEnabled: Boolean) {
        if (paymentMethod == "CASH") {
            cashSelected = true
            selectedToken = null
        } else {
            cashSelected = false
            selectedToken = token
        }
        Toast.makeText(this, "Payment Method changed to,  $paymentMethod:token=$token!!", Toast.LENGTH_SHORT).show()
    }

    // Does nothing unless a rebuild is pending. Otherwise it first restores the earlier selection
    // as the preferred method, with cash taking priority over a token, then pushes the stored
    // prices with the activity as the last argument.
    override fun showPaymentMethods(paymentOptions: List<PWPaymentMethodModel>) {
        Log.d(logTag, "onPaymentMethodsAvailable - ")
        if (pendingPaymentMethods) {
            pendingPaymentMethods = false
            when {
                cashSelected -> widget.widget.setPreferredPaymentMethod("CASH")
                // selectedToken is a mutable property, so Kotlin will not smart-cast it after the
                // null check; the safe-call let reads it once into a local instead.
                selectedToken != null -> selectedToken?.let { token -> widget.widget.setPreferredPaymentMethod(token) }
                else -> Toast.makeText(this, "You missed something.", Toast.LENGTH_SHORT).show()
            }
            // Either price may be null: the low-balance entry leaves primaryPrice null and sets
            // only secondaryPrice.
            val priceModel = PriceModel(null, secondaryPrice, primaryPrice)
            // The flag 1 or 4 or 8 is a bitwise OR equal to 13, the value most pricing entries
            // pass directly.
            PaymentWidgetContainer.updateViewModel(
                    widget,
                    PriceInfo(priceModel, 1 or 4 or 8),
                    ViewProperties("Pay Dues!!", true, "Old price was 28919", 0),
                    this
            )
        }
    }

    override fun showError() {
        Log.d(logTag, "onPreferredPaymentMethodAvailable - ")
    }

    override fun showLoading() {
        Toast.makeText(this, "onPreferredPaymentMethodNotAvailable - ", Toast.LENGTH_SHORT).show()
    }

    // Order matters here. Injection must come before any entry can reach paymentWidgetService, and
    // setContentView must come before the synthetic list_view and widget_container references are
    // used.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as DepsProvider).goPayInjector().inject(this)
        setContentView(R.layout.activity_payment_widget_demo)
        // The first widget gets null as its fifth argument and stays detached until an entry calls
        // ensureWidgetAttached; recreateWidget later builds one with the activity in that slot.
        widget = PaymentWidgetContainer("Gojek", "PAY", this, this, null)

        // Each entry below pairs a label with a lambda that holds its click action.
        itemList = ArrayList()
        itemList.add(DemoItem("set PayLatet Default)") {
            // The callback ignores the Throwable and only toasts success or failure, using the
            // application context.
            paymentWidgetService.let { service ->
                val callback = { success: Boolean, error: Throwable? ->
                    if (success) {
                        Toast.makeText(
                                applicationContext,
                                "Successfully Set Paylater as default ",
                                Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                                applicationContext,
                                "failed to Set Paylater as default ",
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Pay later can only be made the default for the Gojek app type
                val appType = "Gojek"
                // Only the one handled value subscribes; any other value throws
                // IllegalArgumentException inside the click action.
                when (appType) {
                    "Gojek" -> {
                        // The empty second argument is passed as it stands. The result goes to
                        // Observable, and PayLaterRegisterSubscriber reports the outcome through
                        // the callback above.
                        val paymentMethod = service.paymentMethodsRepository.unlinkPaymentMethod("PAY_LATER", "")
                        paymentMethod.subscribe(
                                PayLaterRegisterSubscriber(service, callback, appType)
                        )
                    }
                    else -> throw IllegalArgumentException("Paylater is only supported for AppType.GOJEK")
                }
            }
        })
        // Attaches the current widget and sets presenter state 0, the same two steps as
        // showLoading2.
        itemList.add(DemoItem("Loading view (waiting for payment info)") {
            ensureWidgetAttached()
            widget.widget.presenter.setState(0)
        })
        itemList.add(DemoItem("Edit Destination Flow Payment method from Token") {
            // These prices are only stored here. recreateWidget then shows a loading widget, and
            // the prices reach the screen through showPaymentMethods. Without a prior selection
            // nothing is rebuilt, and the stored prices wait for the next successful rebuild.
            setPrimaryPrice(this, Price(9999, null, false, 9900, 99))
            setSecondaryPrice(this, Price(25001, 0, false, 24099, null))
            recreateWidget(this)
        })
        itemList.add(DemoItem("Edit Destination Flow Payment method from Token with low GoPay balance view") {
            // With a null primary price, the pending update builds a PriceModel whose only filled
            // price slot is the second.
            setPrimaryPrice(this, null)
            setSecondaryPrice(this, Price(9999999999999, 0, false, 99999999999999, null))
            recreateWidget(this)
        })
        itemList.add(DemoItem("Edit Destination Flow Payment method from Token with low GoPay balance view with cash") {
            // Same primary price as the first destination-edit entry, paired with the large second
            // price of the low-balance entry.
            setPrimaryPrice(this, Price(9999, null, false, 9900, 99))
            setSecondaryPrice(this, Price(9999999999999, 0, false, 99999999999999, null))
            recreateWidget(this)
        })
        itemList.add(DemoItem("Retry view (payment info Call failed)") {
            showRetryView(this)
        })
        // Changes the intent on whatever widget is current without attaching it first.
        itemList.add(DemoItem("Change Payment Intent") {
            changePaymentIntent(this)
        })

        itemList.add(DemoItem("Set Pricing (with only Cash)") {
            setPricingCashOnly(this)
        })

        itemList.add(DemoItem("Set Pricing (with only Cash cashback)") {
            setPricingCashCashback(this)
        })

        itemList.add(DemoItem("Set Pricing (with only Cash cashback And Discount)") {
            setPricingCashCashbackAndDiscount(this)
        })

        itemList.add(DemoItem("Set Pricing (with only GoPay)") {
            setPricingGoPayOnly(this)
        })

        itemList.add(DemoItem("Set Pricing (with only GoPay cashback)") {
            setPricingGoPayCashback(this)
        })

        itemList.add(DemoItem("Set Pricing (with only GoPay discount)") {
            setPricingGoPayDiscountOnly(this)
        })

        itemList.add(DemoItem("Set Pricing (with only GoPay cashback and discount)") {
            setPricingGoPayCashbackAndDiscount(this)
        })

        itemList.add(DemoItem("Set Pricing (with only GoPay and Promo Available)") {
            setPricingGoPayAndPromoAvailable(this)
        })

        itemList.add(DemoItem("Set Pricing (with only Cash + Promo Available)") {
            setPricingCashAndPromoAvailable(this)
        })

        itemList.add(DemoItem("Set Pricing (with only Cash + Promo Applied)") {
            setPricingCashAndPromoApplied(this)
        })

        itemList.add(DemoItem("Set Pricing (with Cash + GoPay)") {
            setPricingCashAndGoPay(this)
        })

        itemList.add(DemoItem("Set Pricing (with Cash + GoPay + Promo Available & Applied)") {
            setPricingGoPayCashbackOnlyPromo(this)
        })

        itemList.add(DemoItem("Set Pricing (with Cash + GoPay + Promo Applied only for GoPay)") {
            setPricingCashGoPayPromoAppliedForGoPay(this)
        })

        itemList.add(DemoItem("Set Pricing (with Cash + GoPay + Promo Applied only for Cash)") {
            setPricingCashGoPayPromoAppliedForCash(this)
        })

        itemList.add(DemoItem("Set Pricing (with Cash + GoPay + Promo Available - Not Applied)") {
            setPricingCashGoPayPromoAvailableNotApplied(this)
        })

        itemList.add(DemoItem("PaymentWidget Settings v2") {
            startActivity(Intent(this, GoPayPaymentWidgetSettingsActivity::class.java).apply {
                putExtra("SETTINGS_V2", true)
            })
        })

        itemList.add(DemoItem("Payment Widget SG") {
            showSgPaymentWidget(this)
        })

        // A vertical, non-reversed list; the adapter receives the activity and the full item list
        // built above.
        list_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        list_view.adapter = DemoItemAdapter(this, itemList)
    }

    // Called by recreateWidget right after it swaps in a new widget. The fresh container is
    // attached and put in state 0 before showPaymentMethods fills it.
    private fun showLoading2() {
        ensureWidgetAttached()
        widget.widget.presenter.setState(0)
    }

    // Adds only into an empty frame. Repeated calls for the same widget change nothing, but a
    // newly built widget is shown only if the old view was removed first.
    private fun ensureWidgetAttached() {
        if (widget_container.childCount == 0) {
            widget_container.addView(widget.container)
        }
    }

    // The helpers take the activity explicitly; as members of this class's companion they can read
    // and write its private fields.
    companion object {

        private fun setPrimaryPrice(activity: PaymentWidgetDemoActivity, price: Price?) {
            activity.primaryPrice = price
        }

        private fun setSecondaryPrice(activity: PaymentWidgetDemoActivity, price: Price?) {
            activity.secondaryPrice = price
        }

        /**
         * Needs a recorded selection; otherwise it only toasts and leaves the old widget and the
         * flag untouched. It sets the pending flag, detaches the old view, builds the replacement
         * with the activity as its fifth argument, then attaches it and shows loading.
         */
        private fun recreateWidget(activity: PaymentWidgetDemoActivity) {
            if (activity.cashSelected || activity.selectedToken != null) {
                activity.pendingPaymentMethods = true
                // ensureWidgetAttached adds only into an empty frame, so index 0 holds the widget
                // view it attached.
                if (activity.findViewById<FrameLayout>(R.id.widget_container).childCount > 0) {
                    activity.findViewById<FrameLayout>(R.id.widget_container).removeViewAt(0)
                }
                activity.widget = PaymentWidgetContainer("Gojek", "PAY", activity, activity, activity)
                activity.showLoading2()
            } else {
                Toast.makeText(activity, "Please Select payment method first", Toast.LENGTH_SHORT).show()
            }
        }

        /**
         * Clears the frame, builds a widget from two different strings and four arguments,
         * attaches it and sets prices at once instead of waiting for showPaymentMethods. The
         * stored prices and selection are left unchanged.
         */
        private fun showSgPaymentWidget(activity: PaymentWidgetDemoActivity) {
            activity.findViewById<FrameLayout>(R.id.widget_container).removeAllViews()
            activity.widget = PaymentWidgetContainer("GojekSingapore", "RIDE-PAY", activity, activity)
            activity.ensureWidgetAttached()
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(
                            PriceModel(
                                    null,
                                    Price(600000, 3000, false, 597000, null),
                                    Price(25000, 0, false, 25000, null)
                            ),
                            13
                    ),
                    ViewProperties("SG Price", true, null, 0),
                    null
            )
        }

        // State 1 shows the retry view
        private fun showRetryView(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            activity.widget.widget.presenter.setState(1)
        }

        /**
         * Unlike the other helpers this does not attach the widget, so it acts on the current
         * widget even when that widget is not on screen.
         */
        private fun changePaymentIntent(activity: PaymentWidgetDemoActivity) {
            activity.widget.widget.setPaymentIntent("RIDE-PAY")
        }

        /**
         * The pricing helpers share one shape: attach the current widget, build a PriceModel, then
         * push it with updateViewModel. They differ in which price slots are filled, whether
         * PromoDetails and ViewProperties are given, the flag 13 or 32, and whether the last
         * argument is the activity or null.
         */
        private fun setPricingCashOnly(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            val priceModel = PriceModel(null, null, Price(25000, 0, false, 25000, null))
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 13),
                    ViewProperties("Pay via Cash !!", true, null, 0),
                    null
            )
        }

        private fun setPricingCashCashback(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            // The second Price argument is null here, where the cash-only entry passes 0.
            val priceModel = PriceModel(null, null, Price(25000, null, false, 24000, 10000))
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 13),
                    ViewProperties("Pay Dues!!", true, null, 0),
                    activity
            )
        }

        private fun setPricingCashCashbackAndDiscount(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            val priceModel = PriceModel(null, null, Price(25000, 10000, false, 24000, 10000))
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 13),
                    ViewProperties("Pay Dues!!", true, null, 0),
                    activity
            )
        }

        private fun setPricingGoPayOnly(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            // Only the second slot is filled, the mirror of the cash-only entry, which fills only
            // the third.
            val priceModel = PriceModel(null, Price(25000, 0, false, 2500, null), null)
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 32),
                    ViewProperties("Pay Dues!!", true, null, 0),
                    null
            )
        }

        private fun setPricingGoPayCashback(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            val priceModel = PriceModel(null, Price(250000000000, 0, false, 250000000000, 100000), null)
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 32),
                    ViewProperties("Pay Dues!!", true, null, 0),
                    null
            )
        }

        private fun setPricingGoPayDiscountOnly(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            // Same Price as the cashback-and-discount entry below, except its last argument is 0
            // instead of 1000.
            val priceModel = PriceModel(null, Price(25000, 5000, false, 2000, 0), null)
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 32),
                    ViewProperties("Pay Dues!!", true, null, 0),
                    null
            )
        }

        private fun setPricingGoPayCashbackAndDiscount(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            val priceModel = PriceModel(null, Price(25000, 5000, false, 2000, 1000), null)
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 32),
                    ViewProperties("Pay Dues!!", true, null, 0),
                    null
            )
        }

        private fun setPricingGoPayAndPromoAvailable(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            // PromoDetails is built with a false first argument and both trailing prices null.
            val priceModel = PriceModel(
                    PromoDetails(false, "Apply", null, null),
                    Price(25000, 5000, false, 2000, 1000),
                    null
            )
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 32),
                    ViewProperties("Apply Promo", true, null, 0),
                    null
            )
        }

        private fun setPricingCashAndPromoAvailable(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            // This entry uses a three-argument PromoDetails; the applied variant below differs
            // only in its first argument, true instead of false.
            val priceModel = PriceModel(
                    PromoDetails(false, "20% Cashback", Price(25000, 3000, false, 22000, null)),
                    null,
                    Price(25000, 0, false, 25000, null)
            )
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 13),
                    null,
                    null
            )
        }

        private fun setPricingCashAndPromoApplied(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            val priceModel = PriceModel(
                    PromoDetails(true, "20% Cashback", Price(25000, 3000, false, 22000, null)),
                    null,
                    Price(25000, 0, false, 25000, null)
            )
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 13),
                    null,
                    null
            )
        }

        private fun setPricingCashAndGoPay(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            // Both price slots are filled, yet the flag is 32, the value the entries that fill
            // only the second slot use.
            val priceModel = PriceModel(
                    null,
                    Price(25000, 3000, false, 22000, null),
                    Price(2500000000, 0, false, 2500000000, null)
            )
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 32),
                    null,
                    activity
            )
        }

        private fun setPricingGoPayCashbackOnlyPromo(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            // Both PromoDetails prices are set with a true first argument; each of the next two
            // entries replaces one of those two promo prices with null.
            val priceModel = PriceModel(
                    PromoDetails(
                            true,
                            "20% Cashback",
                            Price(600000, 5000, false, 59500, null),
                            Price(600000, 2000, false, 59800, null)
                    ),
                    Price(600000, 3000, false, 59700, null),
                    Price(600000, 0, false, 60000, null)
            )
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 13),
                    ViewProperties("Order Now", true, null, 0),
                    activity
            )
        }

        /**
         * In each Price here the fourth argument equals the first minus the second: 600000 − 5000
         * = 595000, 600000 − 3000 = 597000, and 600000 − 0 = 600000.
         */
        private fun setPricingCashGoPayPromoAppliedForGoPay(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            val priceModel = PriceModel(
                    PromoDetails(true, "20% Cashback", Price(600000, 5000, false, 595000, null), null),
                    Price(600000, 3000, false, 597000, null),
                    Price(600000, 0, false, 600000, null)
            )
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 13),
                    ViewProperties("Order Now", true, null, 0),
                    activity
            )
        }

        /**
         * Only the second promo price is given, following the same pattern: 600000 − 2000 =
         * 598000.
         */
        private fun setPricingCashGoPayPromoAppliedForCash(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            val priceModel = PriceModel(
                    PromoDetails(true, "20% Cashback", null, Price(600000, 2000, false, 598000, null)),
                    Price(600000, 3000, false, 597000, null),
                    Price(600000, 0, false, 600000, null)
            )
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 13),
                    ViewProperties("Order Now", true, null, 0),
                    activity
            )
        }

        /**
         * Same structure as the combined promo entry, but with a false first argument and prices
         * based on 25000, for example 25000 − 5000 = 20000 and 25000 − 3000 = 22000.
         */
        private fun setPricingCashGoPayPromoAvailableNotApplied(activity: PaymentWidgetDemoActivity) {
            activity.ensureWidgetAttached()
            val priceModel = PriceModel(
                    PromoDetails(
                            false,
                            "20% Cashback",
                            Price(25000, 5000, false, 20000, null),
                            Price(25000, 3000, false, 22000, null)
                    ),
                    Price(25000, 3000, false, 22000, null),
                    Price(25000, 0, false, 25000, null)
            )
            PaymentWidgetContainer.updateViewModel(
                    activity.widget,
                    PriceInfo(priceModel, 13),
                    null,
                    null
            )
        }
    }
}
