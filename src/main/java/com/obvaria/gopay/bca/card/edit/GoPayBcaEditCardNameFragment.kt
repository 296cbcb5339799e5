/*
 * Edits a card's name: the input is prefilled from the card argument and a clear button is shown.
 * Each change that is not blank after trimming goes to the host through onResult, together with
 * the card's old name. Blank input, or a tap on clear, hides the button and calls onComplete
 * instead. The text is prefilled before the watcher is added, so the prefilled name is never
 * reported; after that the input takes focus and the keyboard is opened.
 */
package com.obvaria.gopay.bca.card.edit

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import app.core.GoPayBcaCardCallback
import app.core.DepsProvider
import com.obvaria.app.fragment.GojekFragmentBase
import com.obvaria.gopay.sdk.network.response.BcaCardDetails
import com.obrivia.app.R

/**
 * The host activity must implement GoPayBcaCardCallback, or the cast in onAttach throws
 * ClassCastException.
 */
class GoPayBcaEditCardNameFragment: GojekFragmentBase() {


    /**
     * Must hold a value before onViewCreated reads cardName; a missing argument bundle fails at
     * the !! in onViewCreated.
     */
    lateinit var bcaCardDetails: BcaCardDetails
    private var actionListener: GoPayBcaCardCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity!!.applicationContext as DepsProvider).goPayInjector().inject(this)
        return inflater.inflate(2131493179, container, false)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        arguments?.let {
            bcaCardDetails = it.getParcelable(CARD_DETAILS)
        }
        actionListener = activity as GoPayBcaCardCallback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bcaCardDetails = arguments!!.getParcelable(CARD_DETAILS)
        val inputEditText = view!!.findViewById<EditText>(R.id.input_card_name)
        // This runs before addTextChangedListener, so the starting name does not reach onResult; a
        // null cardName leaves the input empty.
        inputEditText.setText(bcaCardDetails.cardName)
        view!!.findViewById<Button>(R.id.button_clear_card_name).visibility = View.VISIBLE
        // onComplete is called once when the view is set up, even though the clear button is
        // visible.
        actionListener?.onComplete()
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every keystroke and also on setText calls from code, such as the clear
                // button's setText("").
                onCardNameChanged(s.toString())
            }

        })

        // A tap here runs hideClearButton twice: setText("") fires the watcher, so
        // onCardNameChanged("") hides the button first, and then the direct call hides it again;
        // onComplete therefore runs twice per tap.
        view!!.findViewById<Button>(R.id.button_clear_card_name).setOnClickListener {
            view!!.findViewById<EditText>(R.id.input_card_name).setText("")
            hideClearButton()
        }

        view!!.findViewById<EditText>(R.id.input_card_name).requestFocus()
        // Open the keyboard for the card name input
        val inputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // showSoftInput shows the keyboard for the input regardless of its current state; it is
        // posted so it runs once the input is attached to the window and served by the IME.
        inputEditText.post { inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED) }
    }

    private fun hideClearButton() {
        view!!.findViewById<Button>(R.id.button_clear_card_name).visibility = View.GONE
        actionListener?.onComplete()
    }

    private fun onCardNameChanged(fullName: String) {
        // For example, "  My Card " is reported as "My Card", while "   " trims to length 0 and
        // hides the clear button.
        val cardName = fullName.trim()
        if (cardName.length == 0) {
            hideClearButton()
        } else {
            view!!.findViewById<Button>(R.id.button_clear_card_name).visibility = View.VISIBLE
            // A null old name is sent as "", so the callback always gets two non-null strings.
            actionListener?.onResult(cardName, bcaCardDetails.cardName ?: "")
        }
    }

    companion object {
        const val CARD_DETAILS = "card_details"

    }
}
