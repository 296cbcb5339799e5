/*
 * Gathers top-level helpers for the wallet screens, exposed to Java as GoPayUiUtils: text watchers
 * for EditText fields, KYC status labels and analytics values, dialog cards, share, help and view
 * intents, avatar and chat participant binding, and turning a JSON "data" object into a query
 * string. KYC upload progress is kept as one JSON string under "kyc_upload_progress_state" in the
 * store's preferences. resetKycUploadProgressState replaces that string, while
 * updateKycUploadProgressState reads it, changes the given fields and writes it back. The dialog
 * helpers differ mainly in the illustration, texts and callbacks they hand to the card classes.
 * The query and value helpers call hasNonEmptyParams before they read "data".
 */
@file:JvmName("GoPayUiUtils")

package app.core

import android.support.v4.content.ContextCompat

import afu.org.checkerframework.checker.regex.RegexUtil
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.gopay.common.GoPayBaseActivity
import com.obvaria.gopay.events.GoPayKycCTAClicked
import com.obvaria.gopay.events.GoPayKycPrompted
import com.obvaria.gopay.events.GoPayNeedHelpClicked
import com.obvaria.gopay.kyc.address.model.AddressViewModel
import com.obvaria.gopay.kyc.model.KycUploadProgressState
import com.obvaria.gopay.scanqr.model.AddressModel
import com.obvaria.gopay.sdk.network.GoPayError
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.Locale

/**
 * Name of the nested object that hasNonEmptyParams, buildQueryFromJson, hasTrefValue and
 * hasReceiverId read their parameters from.
 */
private val dataKey = "data"
/**
 * Registers a watcher that passes the text after every change, with a null Editable turned into
 * "", and returns it so the caller can remove it later. The lambda is crossinline because it is
 * called from inside the anonymous object, not directly in the inlined body.
 */
inline fun EditText.addAfterTextChangedListener(crossinline listner: (String) -> Unit) =
    object : TextWatcher {
        override fun afterTextChanged(s: Editable?) = listner(s?.toString().orEmpty())
        override fun beforeTextChanged(s: CharSequence?, start: Int,
                                       count: Int, after: Int) {
        }
        override fun onTextChanged(s: CharSequence?, start: Int,
                                   before: Int, count: Int) {
        }
    }.also { addTextChangedListener(it) }

/**
 * Shorthand for attachAmountWatcher with includePrefix off.
 */
fun EditText.addAmountWatcher(listener: (String) -> Unit) =
    attachAmountWatcher(listener = listener, includePrefix = false)

/**
 * Builds an AmountInputWatcher on this field, registers it and returns it. This EditText is passed
 * both as amountField and as the field given to CurrencyInputWatcher, and includePrefix is also
 * passed on as isAmountFormat.
 */
fun EditText.attachAmountWatcher(listener: (String) -> Unit,
                                 includePrefix: Boolean)
        : CurrencyInputWatcher {
    return AmountInputWatcher(this, listener, includePrefix,
        this, context, includePrefix)
        .also { addTextChangedListener(it) }
}

/**
 * Short label for a KYC ID type code: 2 gives "SIM", 1 gives "Passport", and any other code, for
 * example 0 or -1, falls through to "KTP".
 */
fun getSmallIDTypeString(activity: Activity, idType: Int) = when (idType) {
        2 -> "SIM"
        1 -> "Passport"
        else -> "KTP" // KTP and any other type
    }

/**
 * Uses the same code mapping as getSmallIDTypeString but returns the longer, explained labels.
 */
fun getIDTypeString(activity: Activity, idType: Int) = when (idType) {
        2 -> "SIM (Indonesian driver's license)"
        1 -> "Passport"
        else -> "KTP (Resident Identity Card)" // KTP and any other type
    }

/**
 * Converts the stored balance with toLong and reports -1 when getBalance returns null, so
 * analytics can tell a missing balance from a zero one.
 */
fun getBalanceForAnalytics(contactsStore: ContactsStore) = contactsStore.getBalance()?.toLong() ?: -1L

/**
 * Raw status string of the last known KYC state. It can be null, unlike the mapped label from
 * getKycStatusForAnalytics.
 */
fun getKycStatus(contactsStore: ContactsStore): String? {
    return contactsStore.getLastKnownKycStatus().kycStatus
}

/**
 * Maps the raw status to an analytics label. "SET_NOW", null and any unknown value all report "Not
 * Submitted".
 */
fun getKycStatusForAnalytics(contactsStore: ContactsStore): String {
    return when(contactsStore.getLastKnownKycStatus().kycStatus) {
        "APPROVED" -> "Approved"
        "REJECTED" -> "Rejected"
        "PENDING" -> "Pending"
        "SET_NOW" -> "Not Submitted"
        else -> "Not Submitted"
    }
}

/**
 * Overwrites the saved progress with a freshly constructed KycUploadProgressState serialized by
 * gson, under the same key that updateKycUploadProgressState writes.
 */
fun KycUploadProgressStore.resetKycUploadProgressState() {
    preferences.edit().putString("kyc_upload_progress_state",
        gson.toJson(KycUploadProgressState())).apply()
}

/**
 * Partial update: loads the saved state, overwrites only the fields whose argument was given, and
 * writes the whole object back as JSON. Null, or -1 for the Int fields, means "leave unchanged",
 * so this call cannot set a field to null or a count to -1. For example,
 * updateKycUploadProgressState(imageUploadRetryCount = 2) changes only that count and keeps every
 * other saved value.
 */
fun KycUploadProgressStore.updateKycUploadProgressState(status: String? = null,
                                                        address: AddressViewModel? = null,
                                                        jobTitle: String? = null,
                                                        nationality: String? = null,
                                                        idImagePath: String? = null,
                                                        selfieImagePath: String? = null,
                                                        selfieImageID: String? = null,
                                                        selfieImageUploadUrl: String? = null,
                                                        idImageId: String? = null,
                                                        idImageUploadUrl: String? = null,
                                                        signatureImageId: String? = null,
                                                        signatureImageUploadUrl: String? = null,
                                                        signatureImagePath: String? = null,
                                                        selectedIDType: Int = -1,
                                                        getKYCUrlsRetryCount: Int = -1,
                                                        imageUploadRetryCount: Int = -1,
                                                        confirmKYCRetryCount: Int = -1,
                                                        confirmedByUser: Boolean? = null,
                                                        kycUpgrageProcessFinished: Boolean? = null,
                                                        documentsUploaded: Boolean? = null) {
    loadUploadProgressState().let {
        if(address != null) {
            it.address = address
        }
        if(status != null) {
            it.status = status
        }
        if(jobTitle != null) {
            it.jobTitle = jobTitle
        }
        if(nationality != null) {
            it.nationality = nationality
        }
        if(idImagePath != null) {
            it.idImagePath = idImagePath
        }
        if(selfieImageID != null) {
            it.selfieImageID = selfieImageID
        }
        if(selfieImageUploadUrl != null) {
            it.selfieImageUploadUrl = selfieImageUploadUrl
        }
        if(idImageId != null) {
            it.idImageId = idImageId
        }
        if(idImageUploadUrl != null) {
            it.idImageUploadUrl = idImageUploadUrl
        }
        if(signatureImageId != null) {
            it.signatureImageId = signatureImageId
        }
        if(signatureImageUploadUrl != null) {
            it.signatureImageUploadUrl = signatureImageUploadUrl
        }
        if(signatureImagePath != null) {
            it.signatureImagePath = signatureImagePath
        }
        if(selfieImagePath != null) {
            it.selfieImagePath = selfieImagePath
        }
        if(selectedIDType != -1) {
            it.selectedIDType = selectedIDType
        }
        if(getKYCUrlsRetryCount != -1) {
            it.getKYCUrlsRetryCount = getKYCUrlsRetryCount
        }
        if(confirmKYCRetryCount != -1) {
            it.confirmKYCRetryCount = confirmKYCRetryCount
        }
        if(imageUploadRetryCount != -1) {
            it.imageUploadRetryCount = imageUploadRetryCount
        }
        if(confirmedByUser != null) {
            it.confirmedByUser = confirmedByUser
        }
        if(kycUpgrageProcessFinished != null) {
            it.kycUpgrageProcessFinished = kycUpgrageProcessFinished
        }
        if(documentsUploaded != null) {
            it.documentsUploaded = documentsUploaded
        }
        // apply stores the edit in memory at once and writes it to disk in the background, so this
        // call does not block on storage.
        preferences.edit().putString("kyc_upload_progress_state", gson.toJson(it)).apply()
    }
}

/**
 * The Retry button runs positiveActionCallback, while the dismiss listener runs
 * negativeActionCallback, so closing the card without pressing Retry counts as declining.
 */
fun showRetryDialog(activity: GoPayBaseActivity, title: String, message: String,
                    positiveActionCallback: () -> Unit, negativeActionCallback: () -> Unit) {
    val dialog = SingleActionDialogCard(activity, title, message,
        R.drawable.ic_go_pay_topup_failed, "Retry", {
            positiveActionCallback.invoke()
        })
    dialog.userDismissListener = {
        negativeActionCallback.invoke()
    }
    dialog.show()
}

/**
 * Shows the error's title and message; a null message becomes empty text.
 */
fun showRetryDialogForError(activity: GoPayBaseActivity, error: GoPayError,
                            positiveActionCallback: () -> Unit, negativeActionCallback: () -> Unit)
= showRetryDialog(activity, error.messageTitle, error.message ?: "", positiveActionCallback,
    negativeActionCallback)

/**
 * The title is empty. The button sends the unauthorized-access broadcast before finishing the
 * activity, so receivers of that action get it before this screen closes.
 */
fun showSessionExpiredDialog(activity: GoPayBaseActivity) {
    SingleActionDialogCard(activity, "",
        "Your session has expired, please login to continue.",
        R.drawable.ic_go_pay_topup_failed, "GOT IT", {
        val intent = Intent("com.obvaria.app.gopay.UNAUTHORIZED_ACCESS")
        activity.sendBroadcast(intent)
        activity.finish()
    }).show()
}

/**
 * Shows the same fixed card as showUnableToProcess, but the caller chooses what the button and the
 * dismiss do; both default to doing nothing.
 */
fun showUnableToProcessWithCallbacks(activity: GoPayBaseActivity, action: () -> Unit = {},
                                     dismissCallback: () -> Unit = {})  {
    SingleActionDialogCard(activity, "Unable to process",
        "We couldn't process your request, please try again.",
        R.drawable.server_error_illustration, "GOT IT", action).also {
            it.userDismissListener = dismissCallback
    }.show()
}

/**
 * The button has an empty action, so only dismissing the card finishes the activity.
 */
fun showUnableToProcess(activity: GoPayBaseActivity) {
    SingleActionDialogCard(activity, "Unable to process",
        "We couldn't process your request, please try again.",
        R.drawable.server_error_illustration, "GOT IT", {
        }).also {
        it.userDismissListener = {
            activity.finish()
        }
    }.show()
}

/**
 * Opens the system share chooser with a fixed English plain-text invite that starts with the given
 * user name.
 */
fun inviteUser(activity: GoPayBaseActivity, userName: String) {
    val browserIntent = Intent(Intent.ACTION_SEND)
    browserIntent.type = "text/plain"
    browserIntent.putExtra(
        Intent.EXTRA_TEXT, userName + " wants to send you GoPay. Receive the money by installing the Walletly app for free here: https://walletly.example/install")
    activity.startActivity(
        Intent.createChooser(browserIntent, "GoPay"))
}

/**
 * Colours the characters from startIndex up to endIndex (end exclusive) with the primary colour.
 * Indices outside the string make setSpan throw. The style span uses the NORMAL typeface, so it
 * does not make the range bold.
 */
fun applyStyledSpan(textview: TextView, stringToSpan: String, startIndex: Int,
                    endIndex: Int) {
    val spannable = SpannableString(stringToSpan)
    spannable.setSpan(StyleSpan(Typeface.NORMAL), startIndex, endIndex,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(textview.context,
        R.color.primary)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    textview.text = spannable
}

/**
 * Shows the KYC prompt with a dismiss callback that does nothing.
 */
inline fun AppCompatActivity.showUpgradeToKycDialog(
    eventBus: EventBus,
    goPaySdk: ContactsStore,
    source: String,
    crossinline onUpgradeCallback: () -> Unit)
= showUpgradeToKyc(eventBus, goPaySdk, source, onUpgradeCallback, { })

/**
 * Inflates the prompt card and posts GoPayKycPrompted right before showing it. The upgrade button
 * posts GoPayKycCTAClicked, dismisses the card and then runs onUpgradeCallback. Both events carry
 * the source together with the balance and status labels read at the moment each event is posted.
 */
inline fun AppCompatActivity.showUpgradeToKyc(eventBus: EventBus,
                                              goPaySdk: ContactsStore,
                                              source: String,
                                              crossinline onUpgradeCallback: () -> Unit,
                                              crossinline dismissCallback: () -> Unit) {
    val cardView: View = layoutInflater.inflate(
        R.layout.include_upgrade_to_kyc_popup, null)
    val dialog = DialogCard(this, cardView)
    dialog.userDismissListener = {
        dismissCallback.invoke()
    }
    // The layout is expected to contain an AsphaltButton with this id; findViewById returns null
    // otherwise, and attaching the listener would then fail.
    cardView.findViewById<AsphaltButton>(com.obrivia.app.R.id.upgrade_now)
        .setOnClickListener {
            eventBus.post(GoPayKycCTAClicked(source, getBalanceForAnalytics(goPaySdk),
                getKycStatusForAnalytics(goPaySdk)))
            dialog.dismiss()
            onUpgradeCallback.invoke()
        }
    eventBus.post(GoPayKycPrompted(source, getBalanceForAnalytics(goPaySdk),
        getKycStatusForAnalytics(goPaySdk)))
    dialog.show()
}

/**
 * Same prompt for callers that hold only a Context; it inflates through LayoutInflater.from
 * instead of the activity's inflater. Keep its steps and events in step with showUpgradeToKyc when
 * changing either one.
 */
inline fun Context.showUpgradeToKycFromContext(eventBus: EventBus,
                                              goPaySdk: ContactsStore,
                                              source: String,
                                              crossinline onUpgradeCallback: () -> Unit,
                                              crossinline dismissCallback: () -> Unit) {
    val cardView: View = LayoutInflater.from(this)
        .inflate(R.layout.include_upgrade_to_kyc_popup, null)
    val dialog = DialogCard(this, cardView)
    dialog.userDismissListener = {
        dismissCallback.invoke()
    }
    cardView.findViewById<AsphaltButton>(com.obrivia.app.R.id.upgrade_now)
        .setOnClickListener {
            eventBus.post(GoPayKycCTAClicked(source, getBalanceForAnalytics(goPaySdk),
                getKycStatusForAnalytics(goPaySdk)))
            dialog.dismiss()
            onUpgradeCallback.invoke()
        }
    eventBus.post(GoPayKycPrompted(source, getBalanceForAnalytics(goPaySdk),
        getKycStatusForAnalytics(goPaySdk)))
    dialog.show()
}

/**
 * Stores the value under "kyc_source".
 */
fun KycUploadProgressStore.setKycSource(kycSource: String) {
    preferences.edit().putString("kyc_source", kycSource).apply()
}

/**
 * Writes under "source", a different key from setKycSource, so the two values are stored
 * separately even though both parameters are named kycSource.
 */
fun KycUploadProgressStore.setSource(kycSource: String) {
    preferences.edit().putString("source", kycSource).apply()
}

/**
 * Opens help for the GO-PAY service and only then posts GoPayNeedHelpClicked, so the event is not
 * posted if startActivity throws.
 */
fun gotoNeedHelp(context: Context, source: String, eventBus: EventBus) {
    context.startActivity(HelpIntents.Companion.createHelpIntent(
        context, "Service:" + "GO-PAY",
        false, "GO-PAY"))
    eventBus.post(GoPayNeedHelpClicked(source))
}

/**
 * Upper-case subtype read from the saved progress: 2 gives "SIM", 1 gives "PASSPORT", and any
 * other code gives "KTP".
 */
fun KycUploadProgressStore.getSelectedSubType() = when(loadUploadProgressState().selectedIDType) {
    2 -> "SIM"
    1 -> "PASSPORT"
    else -> "KTP"
}

/**
 * General one-button card. The defaults give the server-error illustration, the text "Got it" and
 * callbacks that do nothing.
 */
fun showSingleActionDialog(context: Context, title: String, message: String,
                           icon: Int = R.drawable.server_error_illustration,
                           buttonText: String = "Got it",
                           action: () -> (Unit) = { },
                           dismissCallback: () -> (Unit) = {}) {
    SingleActionDialogCard(context, title, message, icon, buttonText, action).also {
        it.userDismissListener = dismissCallback
    }.show()
}

/**
 * One-button card with the all-set illustration; this helper sets no dismiss listener of its own.
 */
fun showAllSetDialog(context: Context, title: String, message: String,
                     buttonText: String,
                     action: () -> (Unit)) {
    val dialog = SingleActionDialogCard(context, title, message,
        R.drawable.ic_go_pay_all_set, buttonText, action)
    dialog.show()
}

/**
 * Confirmation card with the are-you-sure illustration; the negative button does nothing.
 */
fun showAreYouSureDialog(context: Context, title: String, message: String,
                         positiveButtonText: String, negativeButtonText: String,
                         positiveResponseListener: () -> Unit) {
    showPositiveNegativeDialog(context, title, message,
        R.drawable.common_illustration_are_you_sure, positiveButtonText,
        negativeButtonText, positiveResponseListener, { })
}

/**
 * Wraps each listener in a new lambda before handing it to PositiveNegativeDialogCard, with the
 * positive text and action placed before the negative ones.
 */
fun showPositiveNegativeDialog(context: Context, title: String, message: String, icon: Int,
                               positiveButtonText: String, negativeButtonText: String,
                               positiveResponseListener: () -> Unit,
                               negativeResponseListener: () -> Unit) {
    val dialog = PositiveNegativeDialogCard(context, title, message, icon,
        positiveButtonText, { positiveResponseListener.invoke() }, negativeButtonText,
        { negativeResponseListener.invoke() })
    dialog.show()
}



/**
 * Replaces the primary clip with the text as a plain-text clip labelled "Code".
 */
fun copyToClipboard(context: Context?, text: String?) {
    val clipboard: ClipboardManager = context?.getSystemService(
        Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip: ClipData = ClipData.newPlainText("Code", text)
    clipboard.primaryClip = clip
}

/**
 * Makes the given language the default locale and puts it into the context's resource
 * configuration, so resources loaded through this context afterwards use it. The argument is taken
 * as a language code such as "en".
 */
fun resetAppsLanguage(context: Context, appsLanguageBeforeOpeningBcaSdk: String) {
    val newLocale = Locale(appsLanguageBeforeOpeningBcaSdk)
    Locale.setDefault(newLocale)
    val config = context.resources.configuration
    config.setLocale(newLocale)
    context.resources.updateConfiguration(config, context.resources.displayMetrics)
}

/**
 * A URI with a non-blank path takes priority. Otherwise, a null or blank name shows the
 * placeholder, and any other name switches to single-letter mode with the name as its text.
 */
fun loadAvatar(name: CharSequence?, image: Uri?, avtarView: AvatarView) {
    if (image != null && !StringUtils.isBlank(image.path)) {
        avtarView.setImageURI(image)
    } else {
        val normalizedName = if (name != null) StringUtils.normalize(name) else null
        if (name == null || StringUtils.isBlank(name)) {
            avtarView.setImageResource(R.drawable.ic_go_pay_profile_placeholder)
        } else {
            avtarView.useSingleLetter = true
            // This branch runs when the name starts with "+", which is removed before the text is
            // set.
            if (name.startsWith("+")) {
                avtarView.setText(StringUtils.replace(name.toString(), "+", "", false))
            } else {
                avtarView.setText(name.toString())
            }
        }
    }
}

/**
 * True only when "data" exists and holds an object with at least one name, because names() gives
 * null for an empty object. getJSONObject throws if "data" exists but is not an object.
 */
fun JSONObject.hasNonEmptyParams() = (this.has(dataKey) &&
        this.getJSONObject(dataKey).names() != null)

/**
 * Turns each entry of "data" into name=value and joins the pairs with '&'. For example,
 * {"data":{"a":1,"b":"x"}} gives "a=1&b=x", in the order names() returns them. Values are not
 * URL-encoded, and a missing or empty "data" gives "". The non-empty check is what keeps
 * joinQueryParams from ever getting an empty list.
 */
fun JSONObject.buildQueryFromJson(): String = if (hasNonEmptyParams()) {
    val jsonObject = this.getJSONObject(dataKey)
    val paramList = arrayListOf<String>()
    var i = 0
    while (i < jsonObject.names().length()) {
        val fieldName = jsonObject.names().getString(i)
        // Indexing the object calls get, so a nested object or array is written as its JSON text.
        paramList.add(fieldName + "=" + jsonObject[fieldName])
        i++
    }
    joinQueryParams(paramList)
} else {
    ""
}

/**
 * Puts '&' between items but not after the last one, so ["a=1","b=2"] becomes "a=1&b=2". A single
 * item is appended as it is, and an empty list would throw at paramList[0].
 */
private fun joinQueryParams(paramList: ArrayList<String>) = StringBuilder().run {
    if (paramList.size > 1) {
        paramList.forEachIndexed { index, param ->
            append(param).apply {
                if (index != paramList.size - 1) {
                    append('&')
                }
            }
        }
    } else {
        append(paramList[0])
    }
}.toString()

/**
 * True only when "data" is non-empty and its "tref" value is not blank.
 */
fun JSONObject.hasTrefValue(): Boolean {
    if (hasNonEmptyParams()) {
        // optString gives "" when "tref" is absent, so a "data" object without it returns false.
        return getJSONObject(dataKey).optString("tref")?.let {
            !StringUtils.isBlank(it)
        } ?: false
    }

    return false
}

/**
 * Same check as hasTrefValue, applied to the "receiverid" value.
 */
fun JSONObject.hasReceiverId(): Boolean {
    if (hasNonEmptyParams()) {
        // optString gives "" when "receiverid" is absent, so a "data" object without it returns
        // false.
        return getJSONObject(dataKey).optString("receiverid")?.let {
            !StringUtils.isBlank(it)
        } ?: false
    }

    return false
}

/**
 * Routes clicks through DebounceClickListener, which decides which clicks reach doClick; onclick
 * runs only for those.
 */
inline fun View.setDebounceClickListener(crossinline onclick: () -> Unit) {
    setOnClickListener(object : DebounceClickListener() {
        override fun doClick(v: View) {
            onclick.invoke()
        }

    })
}

/**
 * Null or blank text gives null instead of a Uri. Any other text is passed to Uri.parse, which
 * does not validate it.
 */
fun parseUriOrNull(link: String?): Uri? {
    return if (link != null && !StringUtils.isBlank(link)) {
        Uri.parse(link)
    } else null
}

/**
 * Joins the non-empty parts among detail, city and postal code with ", ". For example, "A", an
 * empty city and "B" give "A, B", and three empty parts give "".
 */
fun formattedAddress(addressModel: AddressModel): String {
    val arrayList = arrayListOf<String>()
    if (addressModel.addressDetail != null && addressModel.addressDetail.isNotEmpty()) {
        arrayList.add(addressModel.addressDetail)
    }
    if (addressModel.city != null && addressModel.city.isNotEmpty()) {
        arrayList.add(addressModel.city)
    }
    if (addressModel.postalCode != null && addressModel.postalCode.isNotEmpty()) {
        arrayList.add(addressModel.postalCode)
    }
    return TextUtils.join(", ", arrayList)
}

/**
 * Opens the uri with whatever activity handles ACTION_VIEW. Any exception, such as no matching
 * activity, is logged instead of passed to the caller.
 */
fun redirectToUri(activity: GoPayBaseActivity, uri: Uri) {
    try {
        val viewIntent = Intent()
        viewIntent.action = Intent.ACTION_VIEW
        viewIntent.data = uri
        viewIntent.addFlags(0)
        activity.startActivity(viewIntent)
    } catch (e: Exception) {
        Logger.error("WALLETLY_APP", e)
    }
}

fun Uri.cloneWithQueryParam(param: String): Uri {
    return when (queryParameterNames.size) {
        0 -> Uri.parse("$this?${param}")
        else -> Uri.parse("$this&${param}")
    }
}

/**
 * Compares both strings after RegexUtil.normalizePhoneNumber, so two spellings of the same number
 * count as equal.
 */
fun isSameNormalizedValue(name: String, number: String): Boolean {
    return RegexUtil.normalizePhoneNumber(name) == RegexUtil.normalizePhoneNumber(number)
}

/**
 * Fills the name row, the number row and the avatar for one chat participant. The number row is
 * shown only when there is both a name and a phone number, and the two differ after normalizing.
 */
fun bindChatParticipant(nameField: TextView, numberField: TextView,
                        name: String?, avtarView: AvatarView, phoneNumber: String?,
                        avatarUrl: String?, isSelf: Boolean) {
    val context = nameField.context
    // For the user's own entry, the name is always "You" and the number row is hidden; a null or
    // blank avatar URL shows the placeholder.
    if (isSelf) {
        nameField.text = "You"
        numberField.text = ""
        numberField.hide()
        if (avatarUrl == null || StringUtils.isBlank(avatarUrl)) {
            avtarView.setImageResource(R.drawable.ic_go_pay_profile_placeholder)
        } else {
            loadAvatar(null, Uri.parse(avatarUrl), avtarView)
        }
    } else {
        // Fall back to the phone number when there is no name
        val displayName = if (name == null || StringUtils.isBlank(name)) phoneNumber else name
        // Passing displayName means the avatar letter comes from the phone number when the contact
        // has no name.
        loadAvatar(displayName, if (avatarUrl != null) Uri.parse(avatarUrl) else null, avtarView)
        if (name == null || StringUtils.isBlank(name)) {
            // Only the phone number is known here, so it is formatted and shown as the name.
            displayName?.let {
                nameField.text = AppUtils.formatPhoneNumber(it)
            }
            numberField.text = ""
            numberField.hide()
        } else {
            nameField.text = RegexUtil.highlightQuery(name, "",
                ContextCompat.getColor(context, R.color.dusk_grey))
            if (phoneNumber != null) {
                // A contact saved under its own number shows that number once, as the name,
                // instead of repeating it in the number row.
                if (isSameNormalizedValue(phoneNumber, name)) {
                    numberField.hide()
                } else {
                    numberField.text = RegexUtil.highlightQuery(AppUtils.formatPhoneNumber(phoneNumber),
                        AppUtils.formatPhoneNumber(""),
                        ContextCompat.getColor(context, R.color.dusk_grey))
                    numberField.show()
                }
            } else {
                numberField.text = ""
                numberField.hide()
            }
        }
    }
}

/** The account type analytics reports: "KYC" once KYC is approved, else "Non KYC". */
fun getAccountType(contactsStore: ContactsStore) = if (contactsStore.isKycApproved()) "KYC" else "Non KYC"
