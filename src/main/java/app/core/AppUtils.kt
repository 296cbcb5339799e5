package app.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.provider.Settings
import android.support.annotation.DrawableRes
import android.support.v4.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.crashlytics.android.Crashlytics
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obrivia.app.R
import kotlinx.android.synthetic.main.layout_insufficient_go_pay_dialog.view.*

/**
 * Utility class with Android specific helper and common functionality across the app.
 */
class AppUtils {

  @JvmField
  val recentItems: MutableList<String> = ArrayList(20)

  companion object {

    /**
     * A wrapper for EditText which invokes the callback [callbackFunction] whenever
     * the text gets updated
     *
     * @param editText EditText from which you want the callback
     * @param callbackFunction the function that should be invoked when the text is updated
     */
    @JvmStatic
    fun addTextChangedCallback(editText: EditText, callbackFunction: (String) -> Any): TextWatcher {
      val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun afterTextChanged(editable: Editable?) { callbackFunction(editable?.toString() ?: "") }
      }
      editText.addTextChangedListener(textWatcher)
      return textWatcher
    }

    /**
     * Helper Kotlin style extension function for Activity class, which returns a tuple of device
     * screen dimension
     *
     * @receiver Activity The instance of Activity from which you want the screen dimensions
     * @return Pair(screenWidth, screenHeight)
     */
    @JvmStatic
    fun Activity.getDeviceDimensions(): Pair<Int, Int> {
      val displayMetrics = DisplayMetrics()
      windowManager.defaultDisplay.getMetrics(displayMetrics)
      val widthOfScreen = displayMetrics.widthPixels
      val heightOfScreen = displayMetrics.heightPixels
      return Pair(widthOfScreen, heightOfScreen)
    }

    /**
     * A utility function that can generate and show a custom Android Toast to the user
     *
     * @param context Context The activity from which the Toast is to be shown
     * @param icon resource id of an icon; not used, the Toast always shows the registration success icon
     * @param toastMessage Message that the Toast will show to the user
     */
    @SuppressLint("InflateParams")
    @JvmStatic
    fun showCustomToast(context: Context, icon: Int, toastMessage: String) {
      val inflater = LayoutInflater.from(context)
      val layout = inflater.inflate(com.obvaria.app.kilatrewrite.R.layout.layout_go_pay_toast, null)
      val illustrationImageContainer = layout.findViewById<ImageView>(R.id.img_toast_illustration)
      illustrationImageContainer.setImageDrawable(DrawableUtils.getDrawable(context.applicationContext, com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_reg_success))
      val illustrationTextContainer = layout.findViewById<TextView>(R.id.txt_toast_illustration)
      illustrationTextContainer.text = toastMessage
      val toast = Toast(context.applicationContext)
      toast.setGravity(Gravity.TOP, 0, 0)
      toast.duration = Toast.LENGTH_SHORT
      toast.view = layout
      toast.show()
    }

    /**
     * Formats a string using Indonesian currency standards. Each set of 3 digits after the first 3
     * is represented by a dot.
     *
     * @param string input string
     * @return returns a formatted string, prefixed with Rp
     */
    @JvmStatic
    fun formatCurrency(string: String): String {
      var input = string
      var result = ""
      // Empty input and the literal text "null" both give "Rp0".
      if (input.isEmpty() || input == "null") return "Rp0"

      // Existing dots are removed first so already formatted input is not grouped twice.
      input = input.replace("\\.".toRegex(), "")
      input = input.replace("[a-zA-Z]".toRegex(), "")
      // Dots are inserted from the right end leftwards so earlier indices stay valid. Example:
      // "1234567" gives "1.234" at count 7, then "1.234.567" at count 4, returning "Rp1.234.567".
      if (input.length > 3) {
        var count = input.length
        while (count > 0) {
          if (count > 3) {
            input = input.substring(0, count - 3) + "." + input.substring(count - 3)
            // Only set inside the loop; every input longer than three digits enters this branch at
            // least once.
            result = "Rp" + input
          }
          count -= 3
        }
      } else {
        // Three characters or fewer, including an empty string left after stripping, get no
        // grouping.
        result = "Rp" + input
      }
      return result
    }

    /**
     * Strips dots and letters, then groups the digits in threes from the right with dots.
     */
    @JvmStatic
    fun formatThousands(amountToFormat: String): String {
      var inputString = amountToFormat
      inputString = inputString.replace("\\.".toRegex(), "")
      inputString = inputString.replace("[a-zA-Z]".toRegex(), "")
      if (inputString.length > 3) {
        var counter = inputString.length
        while (counter > 0) {
          if (counter > 3) {
            inputString = inputString.substring(0, counter - 3) + "." + inputString.substring(counter - 3)
          }
          counter -= 3
        }
      }
      return inputString
    }

    /**
     *
     * Takes a phone number and formats it into space separated groups
     *
     * @param phoneNumber the phone number to format
     * @return A single string which is formatted
     */
    @JvmStatic
    fun formatPhoneNumber(phoneNumber: CharSequence): String {
      val stringPhoneNumber = phoneNumber.trim()
      // Commas and plus signs survive along with digits; everything else, spaces included, is
      // dropped.
      val chunked = stringPhoneNumber.replace("[^0-9,+]".toRegex(), "")
      return when {
        // Example: "+6281234567890" gives "+62 812 3456 7890"; "081234567890" gives "0812 3456
        // 7890".
        chunked.startsWith('+') -> chunkBySizes(chunked, listOf(3, 3, 4)).joinToString(" ")
        chunked.startsWith('0') -> chunkBySizes(chunked, listOf(4, 4)).joinToString(" ")
        else -> chunkBySizes(chunked, listOf(3, 4)).joinToString(" ")
      }
    }

    /**
     * Split the [chunked] string indexes according to the [sizes] provided as input and returns them
     * as a list of segmented strings. Only valid segment lengths would be kept in the list; the
     * remaining characters form the last segment
     *
     * @param chunked the string to be scanned
     * @param sizes the segment sizes
     * @return a list of segmented strings
     */
    @JvmStatic
    private fun chunkBySizes(chunked: String, sizes: List<Int>): List<String> {
      val result = mutableListOf<String>()
      var acc = 0
      sizes.forEach {
        // A size is taken only when characters remain after it, so the last group always holds the
        // remainder and is never empty. Example: "12345", sizes 3 and 4, gives "123" and "45".
        if (it + acc < chunked.length) {
          result += chunked.substring(
              startIndex = acc,
              endIndex = acc + it)
          acc += it
        }
      }
      // An empty input yields an empty list, which joins to an empty string.
      if (acc < chunked.length) result += chunked.substring(
          startIndex = acc,
          endIndex = chunked.length)
      return result
    }

    /*ktlint-disable max-line-length*/
    /**
     * A helper dialog creator to handle the case when the user is not connected to the internet
     * @param userDismissListener call back which will get called when the user dismisses the dialog
     * @param retryListener call back which will get called when the user press Retry button on the
     * dialog; when it is null the button opens the device settings instead
     */
    @JvmStatic
    fun Context.createNoNetworkDialog(
        userDismissListener: ((()-> Unit)?),
        retryListener: ((() -> Unit)?)
    ): SingleActionDialogCard{
      val buttonText: String
      val onClickAction: () -> Unit
      // Without a retry callback the button opens device settings and also reports a user
      // dismissal.
      if (retryListener == null){
        buttonText = getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_button_text)
        onClickAction = {
          this.openSettings()
          userDismissListener?.invoke()
        }
      } else {
        buttonText = "Retry"
        onClickAction = retryListener
      }
      return SingleActionDialogCard(this,
          getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_title),
          getString(com.obvaria.app.initgps.R.string.common_dialog_no_network_description),
          com.obvaria.app.initgps.R.drawable.common_dialog_illustration_no_network,
          buttonText,
          onClickAction
      ).apply { this.userDismissListener = userDismissListener}
    }

    /**
     * Open settings from the device
     *
     */
    @JvmStatic
    fun Context.openSettings(){
      val action = Settings.ACTION_SETTINGS
      val intent = Intent(action)
      // Checks that an activity can handle the settings intent before starting it, so none
      // resolving shows a toast rather than an exception.
      if (intent.resolveActivity(packageManager) != null) {
        startActivity(intent)
      } else {
        Toast.makeText(this, "Unable to open settings", Toast.LENGTH_LONG).show()
      }
    }
    /*ktlint-enable max-line-length*/

    /**
     * Scales the Bitmap image so that its larger dimension gets the matching maximum and the other
     * dimension is scaled proportionally; a square image is scaled to maxWidth x maxHeight
     *
     * @param image Bitmap
     * @param maxWidth Int - width used when the image is wider than tall
     * @param maxHeight Int - height used when the image is taller than wide
     * @return Bitmap that has been scaled
     */
    @JvmStatic
    fun scaleBitmap(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
      var scaledWidth = maxWidth
      var scaledHeight = maxHeight

      val originalWidth = image.width
      val originalHeight = image.height

      // Example: 400x200 with maxWidth 100 gives 100x50. The result may be larger than the source,
      // because scaling always reaches the maximum.
      if (originalWidth > originalHeight) {
        scaledHeight = (originalHeight / (originalWidth.toFloat() / scaledWidth)).toInt()
      } else if (originalHeight > originalWidth) {
        scaledWidth = (originalWidth / (originalHeight.toFloat() / scaledHeight)).toInt()
      }

      return Bitmap.createScaledBitmap(image, scaledWidth, scaledHeight, true)
    }

    /**
     * Removes everything that is not a digit from a string. Uses the following regex:
     *
     * regex: [^\\d]
     */
    @JvmStatic
    fun removeNonDigits(text: String): String {
      // Whitespace is also a non-digit, so the trims do not change the result.
      return text.trim()
          .toString()
          .replace("[^\\d]".toRegex(), "")
          .trim()
          .toString()
    }

    /**
     * Parses a nullable string to Long by extracting digits out of it
     */
    @JvmStatic
    fun parseDigitsToLong(amount: String?): Long =
        amount?.replace(Regex("\\D"), "")?.toLongOrNull() ?: 0

    /**
     * A helper function to show a [SingleActionDialogCard] with the server error illustration
     *
     * @param context the activity from with the dialog is to be shown
     * @param title the title that the dialog should have
     * @param desc the description that need to come below the title
     * @param actionText string that will appear on the action button
     * @param dismissAction callback which is invoked when the dialog is dismissed
     * @param image not used; the server error illustration is always shown
     * @param action when the action button is clicked, this function is called

     */
    @JvmStatic
    fun showServerErrorDialog(
      context: Context,
      title: String,
      desc: String,
      @DrawableRes image: Int,
      actionText: String,
      action: () -> Unit = NoOpDismissAction,
      dismissAction: () -> Unit = NoOpDismissAction
    ) = showSingleActionDialog(
        context = context,
        title = title,
        desc = desc,
        image = com.obvaria.app.kilatrewrite.R.drawable.server_error_illustration,
        actionText = actionText,
        action = action,
        dismissAction = dismissAction)

    /**
     * A helper function to show a [SingleActionDialogCard] to the user
     *
     * @param context the activity from with the dialog is to be shown
     * @param title the title that the dialog should have
     * @param desc the description that need to come below the title
     * @param actionText string that will appear on the action button
     * @param dismissAction callback which is invoked when the dialog is dismissed
     * @param image drawable that needs to appear on top of the dialog
     * @param action when the action button is clicked, this function is called

     */
    @JvmStatic
    fun showSingleActionDialog(
      context: Context,
      title: String,
      desc: String,
      @DrawableRes image: Int,
      actionText: String,
      action: () -> Unit,
      dismissAction: () -> Unit
    ) {
      val dialogCard = SingleActionDialogCard(
          context = context,
          title = title,
          description = desc,
          drawableResId = image,
          buttonText = actionText,
          buttonClickListener = action)
      dialogCard.userDismissListener = dismissAction
      dialogCard.show()
    }

    /**
     * Function to show insufficient balance dialog
     *
     * @param activity Activity context
     * @param paymentAmount total amount he wants to pay
     * @param gpBalance the user's current wallet balance
     * @param proceedToTopUp Action that needs to be taken once the topUp button is pressed
     */
    @JvmStatic
    fun showInsufficientGoPayBalance(
      activity: Activity,
      paymentAmount: Long,
      gpBalance: Long,
      proceedToTopUp: () -> Unit): DialogCard {
      val view = LayoutInflater.from(activity as Context)
          .inflate(com.obvaria.app.kilatrewrite.R.layout.layout_insufficient_go_pay_dialog, null)
      view.goPyInsufficientBalancePaymentAmount.text = formatCurrency(paymentAmount.toString())
      view.goPyInsufficientBalanceGPBalance.text = formatCurrency(gpBalance.toString())
      // The top-up amount is the shortfall; a balance above the payment gives a negative number,
      // whose minus sign is kept by formatCurrency.
      view.goPyInsufficientBalanceTopupAmount.text =
          formatCurrency((paymentAmount - gpBalance).toString())
      val dialogCard = DialogCard(activity as Context, view)
      dialogCard.userDismissListener = NoOpUserDismissAction
      dialogCard.show()

      // The listener is attached after show; it gets the card so it can dismiss it before running
      // the top-up action.
      view.goPayInsufficientBalanceTopUp.setOnClickListener(
          TopUpClickListener(activity, dialogCard, proceedToTopUp))
      return dialogCard
    }

    /**
     * Get the state of a particular permission
     *
     * @param mContext the context from where this function is called or the activity in most cases
     * @param permission name of the permission to check
     * @return Int - the permission state, one of [android.content.pm.PackageManager.PERMISSION_GRANTED] or
     * [android.content.pm.PackageManager.PERMISSION_DENIED], or -1 when the check fails
     */
    /** The screen's width and height in pixels. */
    @JvmStatic
    fun getDeviceDimensions(context: Context): Pair<Int, Int> {
      val metrics = context.resources.displayMetrics
      return Pair(metrics.widthPixels, metrics.heightPixels)
    }

    @JvmStatic
    fun getPermissionState(mContext: Context, permission: String): Int {
      return try {
        // Any failure of the check is logged and mapped to -1, which matches neither granted nor
        // denied.
        ContextCompat.checkSelfPermission(mContext, permission)
      } catch (e: Exception) {
        Crashlytics.logException(e)
        -1
      }
    }
  }
}
