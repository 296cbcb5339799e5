/*
 * Hosts a screen that lists, inspects, renames and removes BCA debit cards by swapping list,
 * details and rename fragments inside one container. A CardListPresenter loads and changes the
 * cards and calls back into this activity through the view and listener interfaces it implements.
 * Adding a card and adjusting a daily limit are handed to GoPayBcaPaymentActivity, started for a
 * result with launch_mode 1 or 2. Results are matched by request code, posted as EventBus events,
 * and followed by a card refresh or an in-place limit update. Callbacks set showDeleteMenu and
 * showSaveMenu, which take effect only when the options menu is rebuilt, and the app language
 * captured on first access is reapplied on resume and after each payment activity returns.
 */
package com.obvaria.gopay.bca.card

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.app.FragmentManager
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.obvaria.gopay.bca.GoPayBcaPaymentActivity
import com.obvaria.gopay.bca.card.details.GoPayBcaCardDetailsFragment
import com.obvaria.gopay.bca.card.edit.GoPayBcaEditCardNameFragment
import com.obvaria.gopay.bca.card.list.GoPayBcaCardListFragment
import com.obvaria.gopay.common.GoPayBaseActivity
import com.obvaria.gopay.events.GPAddPaymentMethod
import com.obvaria.gopay.events.GPAdjustLimit
import com.obvaria.gopay.events.GPAdjustLimitSuccess
import com.obvaria.gopay.events.GPBCAOnboardingShown
import com.obvaria.gopay.events.GPRegisterCardSuccess
import com.obvaria.gopay.sdk.network.GoPayError
import com.obvaria.gopay.sdk.network.response.BcaCardDetails
import com.obvaria.gopay.utils.GoPayUtils
import com.obrivia.app.R

import java.util.Locale

import app.core.BcaCardActionListener
import app.core.BcaCardListener
import app.core.CardListPresenter
import app.core.GoPayBcaCardCallback
import app.core.GoPayBcaCardView
import app.core.BcaCardApi
import app.core.DepsProvider
import app.core.BcaCardService
import app.core.Inject
import app.core.createNoNetworkDialog
import app.core.TransactionStatusPresenter.Companion.getFormattedCardNumberToDisplay

import org.greenrobot.eventbus.EventBus

class GoPayBcaCardActivity : GoPayBaseActivity(), BcaCardListener,
        GoPayBcaCardView, BcaCardActionListener, GoPayBcaCardCallback {

    /**
     * Filled by the inject call in onCreate, so this and the two injected fields below must not be
     * read before that call.
     */
    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var goPayBcaService: BcaCardApi

    @Inject
    lateinit var goPayWidgetService: BcaCardService

    /**
     * Built in onCreate from the injected services; onDestroy unsubscribes its disposables, so it
     * must already be set by then.
     */
    internal lateinit var presenter: CardListPresenter
    /**
     * Read only in onCreateOptionsMenu, so a change shows once invalidateOptionsMenu runs or the
     * menu is otherwise rebuilt.
     */
    private var showDeleteMenu = false
    private var showSaveMenu = false
    private val initialCardName = ""
    /**
     * Both request codes are matched in onActivityResult to tell the two payment launches apart,
     * so they must stay distinct.
     */
    private val addCardRequestCode = 1024
    private val adjustLimitRequestCode = 2048
    private val listFragmentTag = "GoPayBcaCardListFragment"
    private val detailsFragmentTag = "GoPayBcaCardDetailsFragment"
    private val editCardNameFragmentTag = "GoPayBcaEditCardNameFragment"
    /**
     * Evaluated lazily on first access, which is the first onResume, and then kept for the
     * activity's life so later resets restore that same language.
     */
    private val appsLanguageBeforeOpeningBcaSdk: String?
            by lazy {
                val locale: Locale = resources.configuration.locale
                locale.language
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (applicationContext as DepsProvider).goPayInjector().inject(this)
        setContentView(2131492914)
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        supportActionBar?.setHomeAsUpIndicator(com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_backnew)
        this.presenter = CardListPresenter(
                this,
                eventBus,
                initialCardName,
                goPayBcaService,
                goPayWidgetService
        )
        // Routed through the presenter's view, which is this activity: resets the toolbar title,
        // hides the card number and both menu items before cards load.
        presenter.view.onComplete2()
        CardListPresenter.refreshCards(presenter)
        // The add button reuses onCardError(String, Int) with a count of -1, which posts
        // GPAddPaymentMethod and opens the payment activity in launch mode 1.
        findViewById<TextView>(R.id.txt_add_new_bca_card).setOnClickListener {
            onCardError("BCA Onboarding", -1)
        }
    }

    override fun onResume() {
        super.onResume()
        appsLanguageBeforeOpeningBcaSdk?.let {
            app.core.resetAppsLanguage(baseContext, it)
        }
    }

    override fun showCardItems(reload: () -> Unit) {
        // The dialog's dismiss path finishes the activity, while reload is handed in by the caller
        // for the retry path.
        createNoNetworkDialog(this, { finish() }, reload).show()
    }

    override fun onComplete() {
        showDeleteMenu = false
        showSaveMenu = false
    }

    /**
     * Opens the rename fragment for the given card under "card_details" and marks Save as visible;
     * the container is shown and the empty layout hidden in case the empty state was active.
     */
    override fun onCardDeleted(bcaCardDetails: BcaCardDetails) {
        showDeleteMenu = false
        showSaveMenu = true
        findViewById<FrameLayout>(R.id.fragment_container).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_empty_card_list).visibility = View.GONE
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container,
                        GoPayBcaEditCardNameFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("card_details", bcaCardDetails)
                            }
                        },
                        editCardNameFragmentTag)
                .addToBackStack(editCardNameFragmentTag)
                .commit()
    }

    override fun onCardAdded() {
        showDeleteMenu = false
        showSaveMenu = true
    }

    // Offers saving only for a non-empty name that differs from the current one.
    override fun onResult(newCardName: String, oldCardName: String) {
        if (newCardName.isNotEmpty() && newCardName != oldCardName) {
            // A name such as "Gold" renamed to "Gold" or to "" goes to the else branch and hides
            // both menu items; "Silver" shows Save.
            presenter.view.onCardAdded()
        } else {
            presenter.view.onComplete()
        }
    }

    override fun showError(goPayError: GoPayError) {
        // Retry reloads the whole card list; the other choice closes the screen.
        app.core.showRetryDialogForError(this,
                goPayError,
                { CardListPresenter.refreshCards(presenter) },
                { finish() })
    }

    override fun onCardError(goPayError: GoPayError, bcaCardDetails: BcaCardDetails) {
        // Retry repeats the removal of the same card; the other choice does nothing and leaves the
        // card in place.
        app.core.showRetryDialogForError(this,
                goPayError,
                { presenter.removeCard(bcaCardDetails) },
                { })
    }

    override fun onCardError(source: String, count: Int) {
        eventBus.post(GPAddPaymentMethod(source, count))
        Intent(this@GoPayBcaCardActivity, GoPayBcaPaymentActivity::class.java)
                .apply {
                    putExtra("launch_mode", 1)
                }
                .run {
                    startActivityForResult(this, addCardRequestCode)
                }
    }

    override fun onCardDetails(index: Int, bcaCardDetails: BcaCardDetails) {
        // Stored before the details fragment opens, so getSelectedCard returns this card for the
        // toolbar in onAddCardClicked and for getActionTitle.
        presenter.selectedIndex = index
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container,
                        GoPayBcaCardDetailsFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("card_details", bcaCardDetails)
                            }
                        }, detailsFragmentTag)
                .addToBackStack(detailsFragmentTag)
                .commit()
    }

    override fun showProgress() {
        findViewById<View>(R.id.layout_progress).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<View>(R.id.layout_progress).visibility = View.GONE
    }

    fun showUpdatingCardName() {
        showDialog("Wait for a moment...", "Updating card name")
    }

    override fun showAddCardForm() {
        // Copied to a local so the mutable property can be smart-cast; the reference is cleared
        // after dismissing so a second call does nothing.
        val dialog = this.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
            this.dialog = null
        }
    }

    override fun showMessage(updatedCardName: String) {
        Snackbar.make(findViewById<Toolbar>(R.id.tool_bar),
                "You have successfully updated your card name.", Snackbar.LENGTH_SHORT).show()
        // Leaves the rename fragment right after the success message, and closes the keyboard that
        // the name field may have opened.
        supportFragmentManager.popBackStackImmediate()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    override fun navigateBack() {
        supportFragmentManager.popBackStackImmediate()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    override fun onBackPressed() {
        val fragmentManager = supportFragmentManager
        // The list fragment is itself a back-stack entry (see refresh), so a count of 1 means only
        // the list is shown and popping it would leave an empty container; list plus details gives
        // 2, and back returns to the list.
        if (fragmentManager.backStackEntryCount > 1) {
            fragmentManager.popBackStack()
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(window.decorView.windowToken, 0)
        } else {
            finish()
        }
    }

    override fun showCardList() {
        findViewById<View>(R.id.layout_progress).visibility = View.GONE
    }

    override fun showEmptyState() {
        findViewById<View>(R.id.layout_progress).visibility = View.VISIBLE
    }

    override fun refresh() {
        findViewById<FrameLayout>(R.id.fragment_container).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.layout_empty_card_list).visibility = View.GONE
        // Clears every entry, including the first, so after the commit below the stack holds
        // exactly the new list entry and onBackPressed's count check holds.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container,
                        GoPayBcaCardListFragment().apply {
                            arguments = Bundle().apply {
                                // Passes the presenter's current cards, so the list reflects the
                                // data at refresh time.
                                putParcelableArrayList("card_list", presenter.cards)
                            }
                        },
                        listFragmentTag)
                .addToBackStack(null)
                .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed payment flows skip both branches but still reach the language reset
        // below.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                addCardRequestCode -> {
                    // Counts the new card before the refresh runs: with 2 cards already loaded the
                    // event reports 3.
                    eventBus.post(GPRegisterCardSuccess(null, "GoPay Settings", 1 + presenter.cards.size, 1))
                    CardListPresenter.refreshCards(presenter)
                }
                adjustLimitRequestCode -> {
                    supportFragmentManager
                            .findFragmentByTag(detailsFragmentTag)
                            ?.let { fragment ->
                                if (data != null && fragment is GoPayBcaCardDetailsFragment) {
                                    // Falls back to 0 when the extra is missing, and that 0 is
                                    // then shown and reported.
                                    val newLimit = data.getIntExtra("new_updated_daily_limit", 0)
                                    fragment.view?.findViewById<TextView>(R.id.txt_daily_limit)
                                            ?.apply {
                                                text = GoPayUtils.formatRupiah(newLimit.toString())
                                            }
                                    Snackbar.make(findViewById<Toolbar>(R.id.tool_bar),
                                            "You have successfully adjusted your daily limit to ${GoPayUtils.formatRupiah(newLimit.toString())}",
                                            Snackbar.LENGTH_SHORT).show()
                                    eventBus.post(GPAdjustLimitSuccess(null, "GoPay Settings", newLimit, 1))
                                }
                            }
                }
            }
        }

        // Runs for both payment launches whatever the result code, so the language is restored
        // even after a cancellation.
        if (requestCode == adjustLimitRequestCode || requestCode == addCardRequestCode) {
            appsLanguageBeforeOpeningBcaSdk?.let {
                app.core.resetAppsLanguage(baseContext, it)
            }
        }
    }

    override fun showSuccess() {
        // Swaps the fragment container for the empty-card layout and reports the onboarding view.
        eventBus.post(GPBCAOnboardingShown("GoPay Settings"))
        findViewById<FrameLayout>(R.id.fragment_container).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_empty_card_list).visibility = View.VISIBLE
    }

    override fun showCardDetails(bcaCardDetails: BcaCardDetails) {
        eventBus.post(GPAdjustLimit(null, "GoPay Settings", 1))
        // Launch mode 2 with the card attached; the result arrives under adjustLimitRequestCode
        // and updates the details fragment.
        Intent(this@GoPayBcaCardActivity, GoPayBcaPaymentActivity::class.java).apply {
            putExtra("launch_mode", 2)
            putExtra("card_details", bcaCardDetails)
        }.run {
            startActivityForResult(this, adjustLimitRequestCode)
        }
    }

    override fun onCardSelected(bcaCardDetails: BcaCardDetails) {
        // Only the confirming button removes the card; cancelling passes no action.
        app.core.showAreYouSureDialog(this,
                "Remove this card?",
                getString(com.obvaria.app.kilatrewrite.R.string.go_pay_dd_delete_card_confirm_dialog_description,
                        bcaCardDetails.getFormattedCardNumberToDisplay()),
                "GOT IT",
                "Cancel",
                {
                    presenter.removeCard(bcaCardDetails)
                })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(2131558410, menu)
        // Both items exist in the inflated menu, and only their visibility changes with the flags.
        menu.findItem(R.id.gopay_menu_delete).isVisible = showDeleteMenu
        menu.findItem(R.id.gopay_menu_save).isVisible = showSaveMenu
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.gopay_menu_delete -> {
                supportFragmentManager.findFragmentByTag(detailsFragmentTag)?.let {
                    // Delete hands the details fragment's own card to that fragment's action
                    // listener, and does nothing if the listener is null.
                    if (it is GoPayBcaCardDetailsFragment) it.actionListener?.onCardSelected(it.bcaCardDetails)
                }

            }
            R.id.gopay_menu_save -> {
                supportFragmentManager.findFragmentByTag(editCardNameFragmentTag)?.let {
                    if (it is GoPayBcaEditCardNameFragment) {
                        // The name is trimmed before renaming; the fragment's view is forced
                        // non-null, so this throws if the view has been destroyed.
                        presenter.renameCard(
                                it.view!!.findViewById<EditText>(R.id.input_card_name).text.toString().trim(),
                                it.bcaCardDetails
                        )
                    }
                }
            }
        }
        // Every item, handled or not, also goes to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onComplete2() {
        findViewById<TextView>(R.id.txt_tool_bar).text = "Manage Debit Card"
        findViewById<TextView>(R.id.txt_dd_card_number).visibility = View.GONE
        showDeleteMenu = false
        showSaveMenu = false
        // Forces onCreateOptionsMenu to run again so the cleared flags hide both items.
        invalidateOptionsMenu()
    }

    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(window.decorView.windowToken, 0)
        presenter.disposables.unsubscribe()
    }

    override fun onAddCardClicked() {
        // Shows Delete for the opened card and puts its formatted number under the toolbar title.
        showDeleteMenu = true
        showSaveMenu = false
        invalidateOptionsMenu()
        findViewById<TextView>(R.id.txt_tool_bar).text = "Card Detail"
        presenter.getSelectedCard()?.let {
            findViewById<TextView>(R.id.txt_dd_card_number).text = it.getFormattedCardNumberToDisplay()
        }
        findViewById<TextView>(R.id.txt_dd_card_number).visibility = View.VISIBLE
    }

    override fun getActionTitle(): String {
        // Yields an empty title when no card is selected or the card has no name.
        return presenter.getSelectedCard()?.cardName ?: ""
    }
}
