/*
 * Builds and runs a dialog where the user types a contact name and phone number by hand, checks
 * both fields when the add button is pressed, and passes the accepted contact to a listener. The
 * init block inflates the layout, wires the clear buttons, focus listeners and text-change
 * subscriptions, and installs a click handler that runs the validation chain. Validation rules and
 * the final phone string depend on the name of appType. start fills or clears the fields and shows
 * the dialog. A result reaches the caller only if callbacks is set before the add button succeeds.
 */
package com.obvaria.app.kilatrewrite.reverse_geocode_flow

import android.app.Activity
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.obvaria.app.kilatrewrite.Contact
import com.obvaria.app.kilatrewrite.R
import com.obvaria.app.kilatrewrite.analytics.AnalyticsTracker
import com.obvaria.app.kilatrewrite.analytics.ContactSelectionSource
import com.obvaria.app.kilatrewrite.extensions.runValidationErrorShakeAnimation
import com.obvaria.app.kilatrewrite.extensions.setTintCompat
import com.obvaria.app.kilatrewrite.getAppType
import com.obvaria.app.kilatrewrite.reverse_geocode_flow.v2.Type
import com.obvaria.app.kilatrewrite.utils.countryCode
import com.obvaria.app.kilatrewrite.utils.formatPhoneNumber
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Subscription

/**
 * Type picks between sender wording and recipient wording in the title and the name hint, and it
 * picks which analytics event fires.
 */
class ManualContactSelector(activity: Activity, type: Type, private val analyticsTracker: AnalyticsTracker) {

  /**
   * Its name drives every app-specific branch: name length, phone length, first digit, error text
   * and leading-zero handling.
   */
  private val appType = activity.applicationContext.getAppType()

  private val dialog: DialogCard

  private val etContactName: EditText
  private val etContactPhoneNumber: EditText
  private val btnAddContact: Button
  private val tvInvalidContactName: TextView
  private val tvInvalidPhoneNumber: TextView
  private val tvCountryCode: TextView
  private val ivPhoneIcon: ImageView
  private val ivContactName: ImageView
  private val llPhoneNumberContainer: LinearLayout
  private val llContactNameContainer: LinearLayout
  private val ivClearContactName: ImageView
  private val ivClearPhoneNumber: ImageView

  /**
   * These are created once in init and are not unsubscribed anywhere in this class.
   */
  private val nameSubscription: Subscription
  private val phoneSubscription: Subscription

  init {
    // The layout is inflated with no parent, so DialogCard becomes the owner of the view.
    val view =
      LayoutInflater.from(activity)
        .inflate(R.layout.send_rewrite_add_contact_manual_detail, null)
    dialog = DialogCard(activity, view)
    val tvCardTitle = view.findViewById<TextView>(R.id.tv_card_title)
    tvCardTitle.text = when (type) {
      Type.PICKUP -> activity.getString(R.string.send_rewrite_dialog_add_sender_contact_title)
      Type.DESTINATION -> activity.getString(R.string.send_rewrite_dialog_add_recipient_contact_title)
    }
    etContactName = view.findViewById<EditText>(R.id.et_contact_name).apply {
      // setRawInputType changes only the keyboard type. Together with maxLines 1 and horizontal
      // scrolling, this keeps the field to a single line, so the IME Next action moves focus to
      // the phone field.
      setRawInputType(InputType.TYPE_CLASS_TEXT)
      setHorizontallyScrolling(true)
      maxLines = 1
      imeOptions = EditorInfo.IME_ACTION_NEXT
    }
    etContactName.hint = when (type) {
      Type.PICKUP -> activity.getString(R.string.send_rewrite_dialog_add_contact_sender_name_hint)
      Type.DESTINATION -> activity.getString(R.string.send_rewrite_dialog_add_contact_recipient_name_hint)
    }
    etContactPhoneNumber = view.findViewById<EditText>(R.id.et_phone_number).apply {
      setRawInputType(InputType.TYPE_CLASS_PHONE)
      setHorizontallyScrolling(true)
      maxLines = 1
      imeOptions = EditorInfo.IME_ACTION_DONE
    }

    btnAddContact = view.findViewById(R.id.btn_add_contact)
    tvInvalidContactName = view.findViewById(R.id.tv_invalid_contact_name)
    tvInvalidPhoneNumber = view.findViewById(R.id.tv_invalid_phone_number)
    tvCountryCode = view.findViewById(R.id.tv_country_code)
    ivPhoneIcon = view.findViewById(R.id.iv_add_contact_phone)
    ivContactName = view.findViewById(R.id.iv_add_contact_name)
    llPhoneNumberContainer = view.findViewById(R.id.ll_phone_number_container)
    llContactNameContainer = view.findViewById(R.id.ll_contact_name_container)
    ivClearContactName = view.findViewById(R.id.iv_clear_contact_name)
    ivClearPhoneNumber = view.findViewById(R.id.iv_clear_phone_number)

    ivClearContactName.setOnClickListener { etContactName.setText("") }
    ivClearPhoneNumber.setOnClickListener { etContactPhoneNumber.setText("") }
    // The country code is shown as text and later prepended as-is to the number, so the label
    // doubles as the stored prefix.
    tvCountryCode.text = appType.countryCode()
    ivPhoneIcon.setTintCompat(R.color.send_rewrite_add_contact_inactive)

    // Each edit clears any earlier name error and restores the normal background. Prefilling the
    // field through start also counts as an edit.
    nameSubscription = RxTextView.textChangeEvents(etContactName)
      .asObservable()
      .subscribe({
        tvInvalidContactName.visibility = View.GONE
        llContactNameContainer.setBackgroundResource(R.drawable.send_rewrite_edit_text_bg)
        val text = it.text()
        // Blank text only hides the clear button. The icon tint for empty fields is handled by the
        // focus listener.
        if (text.isNotBlank()) {
          ivContactName.setTintCompat(R.color.send_rewrite_add_contact_active)
          ivClearContactName.visibility = View.VISIBLE
        } else {
          ivClearContactName.visibility = View.GONE
        }
      }, { throw it })

    // This mirrors the name subscription for the phone field, using its own error label,
    // container, icon and clear button.
    phoneSubscription = RxTextView.textChangeEvents(etContactPhoneNumber)
      .asObservable()
      .subscribe({
        tvInvalidPhoneNumber.visibility = View.GONE
        llPhoneNumberContainer.setBackgroundResource(R.drawable.send_rewrite_edit_text_bg)
        val text = it.text()
        if (text.isNotBlank()) {
          ivPhoneIcon.setTintCompat(R.color.send_rewrite_add_contact_active)
          ivClearPhoneNumber.visibility = View.VISIBLE
        } else {
          ivClearPhoneNumber.visibility = View.GONE
        }
      }, { throw it })

    // The icon stays active after focus leaves if the field still holds text. It turns inactive
    // only when the field is unfocused and empty.
    etContactName.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus || etContactName.text.isNotEmpty()) {
        ivContactName.setTintCompat(R.color.send_rewrite_add_contact_active)
      } else {
        ivContactName.setTintCompat(R.color.send_rewrite_add_contact_inactive)
      }
    }

    etContactPhoneNumber.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus || etContactPhoneNumber.text.isNotEmpty()) {
        ivPhoneIcon.setTintCompat(R.color.send_rewrite_add_contact_active)
      } else {
        ivPhoneIcon.setTintCompat(R.color.send_rewrite_add_contact_inactive)
      }
    }

    // The checks are joined with &&, so they stop at the first failure. Only one error is shown
    // per press, and later checks may assume earlier ones passed.
    btnAddContact.setOnClickListener {
      if (
        validateAndShowError(
          etContactName.text.toString(),
          tvInvalidContactName,
          activity.getString(R.string.send_rewrite_dialog_add_contact_name_validation_error),
          ivContactName,
          llContactNameContainer
        ) { it.isNotBlank() }
        &&
        validateAndShowError(
          etContactName.text.toString(),
          tvInvalidContactName,
          activity.getString(R.string.send_rewrite_dialog_add_contact_name_validation_length_error),
          ivContactName,
          llContactNameContainer
        ) {
          // For "Get", any name that passed the blank check also passes here. Other apps need at
          // least three characters, so "Al" fails and "Ali" passes.
          when (appType.name) {
            "Get" -> it.trim().length > 0
            else -> it.length > 2
          }
        }
        && validateAndShowError(
          etContactPhoneNumber.text.toString(),
          tvInvalidPhoneNumber,
          when (appType.name) {
            "Get" -> activity.getString(R.string.send_rewrite_dialog_add_contact_phone_number_validation_length_error_th)
            else -> activity.getString(R.string.send_rewrite_dialog_add_contact_phone_number_validation_length_error)
          },
          ivPhoneIcon,
          llPhoneNumberContainer
        ) {
          // The raw field length is counted with no trimming. For "Get", "0812345678" is 10
          // characters and passes, while a 12-character entry passes only for "Obrivia", "Gojek"
          // or the default.
          when (appType.name) {
            "Get" -> it.length in 9..10
            "Gojek" -> it.length in 9..14
            "Obrivia" -> it.length in 9..12
            else -> it.length in 9..14
          }
        }
        && validateAndShowError(
          etContactPhoneNumber.text.first().toString(),
          tvInvalidPhoneNumber,
          activity.getString(R.string.send_rewrite_dialog_add_contact_phone_number_validation_start_digit_error),
          ivPhoneIcon,
          llPhoneNumberContainer
        ) {
          // Only the first character is checked. It cannot be missing, because the length check
          // before it already required at least 9 characters. A leading "+" fails the digit test.
          // In the default branch, "8..." passes and "5..." fails. "Gojek" rejects a leading 0 or
          // 1.
          if (TextUtils.isDigitsOnly(it)) {
            val startDigit = it.toInt()
            when (appType.name) {
              "Get" -> true
              "Gojek" -> startDigit != 0 && startDigit != 1
              "Obrivia" -> true
              else -> startDigit == 2 || startDigit == 6 || startDigit == 7 || startDigit == 8
            }
          } else {
            false
          }
        }
      ) {
        // The keyboard is hidden before the dialog closes, while the activity window still holds
        // the focused field.
        activity.hideKeyboard()

        // Analytics and contact delivery run in the block handed to dismiss, so both happen only
        // on the success path.
        dialog.dismiss {
          when (type) {
            Type.PICKUP -> analyticsTracker.onSenderContactSelected(ContactSelectionSource.MANUAL)
            Type.DESTINATION -> analyticsTracker.onReceiverContactSelected(ContactSelectionSource.MANUAL)
          }
          validateAndAddContact()
        }
      }
    }
  }

  /**
   * The field values are read again here rather than passed in, so they must not change between
   * validation and this call. With a null callbacks, nothing is delivered.
   */
  private fun validateAndAddContact() {
    // For these app types a leading zero is dropped before the country code is prepended.
    when (appType.name) {
      "Get" -> {
        if (etContactPhoneNumber.text.startsWith('0')) {
          callbacks?.onContactAdded(
            Contact(
              etContactName.text.toString(),
              "${tvCountryCode.text}${etContactPhoneNumber.text.toString()
                .removePrefix("0")}"
            )
          )
        } else {
          callbacks?.onContactAdded(
            Contact(
              etContactName.text.toString(),
              "${tvCountryCode.text}${etContactPhoneNumber.text}"
            )
          )
        }
      }
      "Obrivia" -> {
        if (etContactPhoneNumber.text.startsWith('0')) {
          callbacks?.onContactAdded(
            Contact(
              etContactName.text.toString(),
              "${tvCountryCode.text}${etContactPhoneNumber.text.toString()
                .removePrefix("0")}"
            )
          )
        } else {
          callbacks?.onContactAdded(
            Contact(
              etContactName.text.toString(),
              "${tvCountryCode.text}${etContactPhoneNumber.text}"
            )
          )
        }
      }
      "Gojek" -> callbacks?.onContactAdded(
        Contact(
          etContactName.text.toString(),
          "${tvCountryCode.text}${etContactPhoneNumber.text}"
        )
      )
      else -> callbacks?.onContactAdded(
        Contact(
          etContactName.text.toString(),
          "${tvCountryCode.text}${etContactPhoneNumber.text}"
        )
      )
    }
  }

  /**
   * This returns isValid's result. When the check fails, it also sets the message, shows and
   * shakes the error label, and paints the container and icon in the error style. Text-change
   * subscriptions undo that style on the next edit.
   */
  private fun validateAndShowError(
    text: String,
    validationErrorTextView: TextView,
    errorMessage: String,
    inputIconImageView: ImageView,
    inputContainerLinearLayout: ViewGroup,
    isValid: (String) -> Boolean
  ): Boolean {
    // The lambda gets the already-converted String, so callers choose what to test, such as the
    // whole field or only its first character.
    return if (!isValid.invoke(text)) {
      validationErrorTextView.text = errorMessage
      validationErrorTextView.visibility = View.VISIBLE
      validationErrorTextView.runValidationErrorShakeAnimation()
      inputContainerLinearLayout.setBackgroundResource(R.drawable.send_rewrite_manual_contact_phone_error_background_drawable)
      inputIconImageView.setTintCompat(R.color.send_rewrite_add_contact_validation_error)
      false
    } else {
      true
    }
  }

  /**
   * Fields are always reset, so a reused dialog never shows stale input. A prefilled number is
   * passed through formatPhoneNumber for the current appType before display.
   */
  fun start(prefillContactName: String = "", prefillContactPhoneNumber: String = "") {
    if (prefillContactName.isNotBlank()) {
      this@ManualContactSelector.etContactName.setText(prefillContactName)
    } else {
      this@ManualContactSelector.etContactName.setText("")
    }

    if (prefillContactPhoneNumber.isNotBlank()) {
      this@ManualContactSelector.etContactPhoneNumber.setText(
        prefillContactPhoneNumber.formatPhoneNumber(
          appType
        )
      )
    } else {
      this@ManualContactSelector.etContactPhoneNumber.setText("")
    }

    // The dialog is shown only after the fields are set, so the text-change handlers have already
    // cleared earlier errors.
    dialog.show()
  }

  /**
   * This must be set before the user confirms a contact. It can be replaced at any time, and the
   * current value is read when the contact is added.
   */
  var callbacks: Callbacks? = null

  /**
   * This is called at most once per successful add, with the name and the country code plus the
   * number.
   */
  interface Callbacks {
    fun onContactAdded(contact: Contact)
  }

}
