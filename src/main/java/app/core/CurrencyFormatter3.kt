/*
 * Stateless helpers used across screens: they read a Retrofit HttpException's error body into the
 * rewards error types with Gson, format point counts and numeric strings with '.' grouping and ','
 * decimals, convert server timestamps into device-local text, and launch settings, store and
 * no-network dialogs. Both point formatters and formatNumericString go through formatDecimal, and
 * the point formatters add a plural label from resources. Nothing is cached between calls, so each
 * formatter and dialog is built fresh. The two status bar helpers each overwrite the window's
 * systemUiVisibility, so the one that runs last decides the flags.
 */
package app.core

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.Toast
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.rewards.batch.ConfigResponse
import com.obvaria.rewards.batch.VoucherBatchResponse
import com.obvaria.rewards.core.RewardsErrorBody
import com.obvaria.rewards.core.RewardsErrorContract
import com.google.gson.Gson
import java.io.Reader
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import retrofit2.HttpException

object CurrencyFormatter3 {


    /**
     * Returns null when the exception has no response or no error body. Otherwise Gson reads the
     * whole stream as a RewardsErrorContract, and a malformed body surfaces as a Gson exception
     * rather than as null.
     */
    fun parseErrorContract(exception: HttpException, gson: Gson): RewardsErrorContract? {
        val reader: Reader = exception.response()?.errorBody()?.charStream() ?: return null

        return gson.fromJson(reader, RewardsErrorContract::class.java)
    }

    /**
     * Reads the same contract as parseErrorContract but keeps only the first entry of errors. It
     * returns null for a missing body, a null contract, or a null or empty errors list.
     */
    fun parseErrorBody(exception: HttpException, gson: Gson): RewardsErrorBody? {
        val reader: Reader = exception.response()?.errorBody()?.charStream() ?: return null
        val rewardsErrorContract =
                gson.fromJson(reader, RewardsErrorContract::class.java)

        val rewardsErrorBody: RewardsErrorBody
        if (rewardsErrorContract != null && !rewardsErrorContract.errors.isNullOrEmpty()) {
            rewardsErrorBody = rewardsErrorContract.errors[0]
        } else return null

        // only an error that carries a message or a title is returned
        return if (rewardsErrorBody.message.isNotEmpty()
                || rewardsErrorBody.messageTitle.isNotEmpty()
        ) {
            rewardsErrorBody
        } else null
    }


    /**
     * Checks that some activity can handle the settings intent before launching it. An Activity
     * caller gets startActivityForResult with request code 1, any other context gets a plain
     * startActivity, and when nothing can handle the intent only a toast is shown.
     */
    fun openSettings(context: Context) {
        val intent = Intent(Settings.ACTION_SETTINGS)
        if (intent.resolveActivity(context.packageManager) != null) {
            if (context is Activity)
                context.startActivityForResult(intent, 1)
            else
                context.startActivity(intent)
        } else {
            Toast.makeText(context, "Unable to open settings", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Builds "<number> <label>", so 1234 gives "1.234 " plus the plural label for 1234, and null
     * yields an empty builder. The value -1 is printed as 0 while the plural lookup still receives
     * -1, and 0 uses the fixed label "pt" instead of the plural resource.
     */
    fun formatPointsAmount(context: Context, value: Long?): StringBuilder {
        if (value == null) {
            return StringBuilder("")
        }
        val point: String
        val stringBuilder = StringBuilder()
        stringBuilder.append(
                if (value == -1L) {
                    0
                } else {
                    formatDecimal(value.toDouble())
                })
        stringBuilder.append(' ')
        point = if (value == 0L) {
            "pt"
        } else {
            context.resources.getQuantityString(R.plurals.app_points_popup_point_label, value.toInt())
        }
        stringBuilder.append(point)

        return stringBuilder
    }

    fun showVoucherOnTheWayDialog(context: Context) {
        SingleActionDialogCard(
                context,
                "Voucher code is on the way",
                "Your voucher is almost ready to use!",
                null as Int?,
                "OK, Got It").show()
    }

    /**
     * The store-launching lambda is handed to the dialog together with the "Update" label, and a
     * missing store app is reported by a toast because the launch error is caught.
     */
    fun showUpdateDialog(context: Context, title: String, message: String) {
        val result: () -> Unit = {
            val marketLink = "market://details?id=com.obvaria.app"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketLink))
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show()
            }
        }

        SingleActionDialogCard(
                context, title, message,
                R.drawable.common_illustration_app_update, "Update", result).show()
    }

    /** Opens this app's store page so the user can update. */
    fun openAppUpdate(context: Context) {
        // Unlike openSettings, this tries the launch and catches ActivityNotFoundException instead
        // of resolving the intent first.
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obvaria.app")))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns the input untouched when it is empty or is not a complete number in the default
     * locale. Otherwise formatDecimal re-renders it, so with an English default locale "1234.5"
     * becomes "1.234,5".
     */
    fun formatNumericString(input: String): String {
        return if (StringUtils.isEmpty(input) || !isNumeric(input)) {
            input
        } else {
            formatDecimal(NumberFormat.getInstance().parse(input).toDouble())
        }
    }

    /**
     * Same shape as formatPointsAmount but with no -1 case, "point" for zero and a different
     * plural resource; for example, 2500 gives "2.500 " plus the label for 2500.
     */
    fun formatPointBalance(context: Context, value: Long?): StringBuilder {
        if (value == null) {
            return StringBuilder("")
        }
        val point: String
        val stringBuilder = StringBuilder()
        stringBuilder.append(formatDecimal(value.toDouble())).append(' ')
        point = if (value == 0L) {
            "point"
        } else {
            context.resources.getQuantityString(R.plurals.app_point_label, value.toInt())
        }
        stringBuilder.append(point)

        return stringBuilder
    }

    /**
     * Uses ',' for decimals and '.' for grouping in threes, with at most three fraction digits and
     * no trailing zeros: 1234567.5 becomes "1.234.567,5" and 1234.56789 becomes "1.234,568".
     */
    private fun formatDecimal(value: Double): String {
        val decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
        decimalFormatSymbols.decimalSeparator = ','
        decimalFormatSymbols.groupingSeparator = '.'
        val currencyFormatter = DecimalFormat("#,##0.###", decimalFormatSymbols)
        currencyFormatter.groupingSize = 3
        return currencyFormatter.format(value)
    }

    /**
     * Parsing stops at the first character the default-locale NumberFormat cannot use, so the
     * string counts as numeric only if the parse position reaches its end; "12a" stops at index 2
     * of 3 and fails.
     */
    private fun isNumeric(str: String): Boolean {
        val formatter = NumberFormat.getInstance()
        val pos = ParsePosition(0)
        formatter.parse(str, pos)
        return str.length == pos.index
    }


    /**
     * Reads the input as a timestamp with milliseconds and a colon-separated zone offset, then
     * formats that instant in the device's default time zone with the caller's pattern. Null gives
     * an empty string, and any failure is logged and returns the original input.
     */
    fun formatTimestamp(value: String?, pattern: String?): String {
        if (value == null)   return ""

        try {
            // drops the colon of the zone offset so that "Z" can parse it
            val value = StringBuilder(value)
            // Assumes the offset is the last six characters, so "+07:00" becomes "+0700". A string
            // shorter than three characters throws here and falls into the catch.
            value.deleteCharAt(value.length - 3)

            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            // UTC applies only if the text has no offset, because the offset parsed by "Z" decides
            // the instant.
            formatter.timeZone = TimeZone.getTimeZone("UTC")
            val parsed_date = formatter.parse(value.toString())
            val tz = TimeZone.getDefault()

            val date_formatter = SimpleDateFormat(pattern)
            date_formatter.timeZone = tz
            return date_formatter.format(parsed_date)


        } catch (e: Exception) {
           Logger.error( e)
        }
        return value
    }


    /**
     * Parses a "yyyy-MM-dd HH:mm:ss.SSS" string as UTC and renders it with datFormat in the
     * default zone and locale. Null, empty or unparsable input gives an empty string.
     */
    fun formatUtcDate(date: String?, datFormat: String): String {
        if (date.isNullOrEmpty()) {
            return ""
        }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
        val viewFormat = SimpleDateFormat(datFormat, Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        var viewDate = ""
        try {
            viewDate = viewFormat.format(dateFormat.parse(date)).toString()
        } catch (e: ParseException) {
        }
        return viewDate
    }

    /**
     * A saturation of 0 turns the matrix into a grayscale filter, which replaces any color filter
     * already on the view.
     */
    fun ImageView.setGrayscale() {
        ColorMatrix().also {
            it.setSaturation(0f)
            colorFilter = ColorMatrixColorFilter(it)
        }
    }

    /**
     * The animation is loaded even when view is null. The offset delays its start in milliseconds,
     * and the linear interpolator replaces whatever interpolator the resource declares.
     */
    fun animateViewWithOffset(view: View?, context: Context, animRes: Int, offset: Long) {
        val animation = AnimationUtils.loadAnimation(context, animRes)
        animation.startOffset = offset
        animation.interpolator = LinearInterpolator()
        view?.startAnimation(animation)
    }

    /**
     * Converts dimen from dp to pixels with the display's metrics and subtracts it from the screen
     * width; at 1080 px wide and density 3, 16 dp leaves 1032 px.
     */
    fun getWidthMinusDimension(context: Context, dimen: Float): Float {

        return (context.resources.displayMetrics.widthPixels.toFloat() - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dimen,
                context.resources.displayMetrics)
                )

    }

    /**
     * Passes icon2x when it is non-null and non-empty, and otherwise passes icon.
     */
    fun loadVoucherIcon(response: VoucherBatchResponse, loadImageView: (String) -> Unit) {

        if (!response.icon2x.isNullOrEmpty()) {
            loadImageView(response.icon2x as String)
        } else {
            loadImageView(response.icon)
        }

    }

    /**
     * Falls back to voucherBatchId only when voucherId is null, so an empty voucherId is still
     * returned.
     */
    fun getVoucherId(response: VoucherBatchResponse): String {
        return response.voucherId ?: response.voucherBatchId
    }

    /**
     * The first button opens settings through openSettings and then runs settingsClicked, "Retry"
     * runs retryClicked, and dismissing runs dismissListener. Each null callback is skipped.
     */
    fun showNoNetworkDialog(context: Context, settingsClicked: (() -> Unit)?, retryClicked: (() -> Unit)?, dismissListener: (() -> Unit)?
    ) {
        val dialog = PositiveNegativeDialogCard(
                context,
                context.getString(R.string.common_dialog_no_network_title),
                context.getString(R.string.common_dialog_no_network_description),
                R.drawable.common_dialog_illustration_no_network,
                context.getString(R.string.common_dialog_no_network_button_text),
                {
                    openSettings(context)
                    settingsClicked?.invoke()
                },
                "Retry",
                {
                    retryClicked?.invoke()
                }
                )

        dialog.userDismissListener = { dismissListener?.invoke() }
        dialog.show(null)
    }

    /**
     * Launches settings itself so that the caller's requestCode reaches startActivityForResult and
     * the Activity can recognise the result. It has no settings callback and uses a different
     * button text resource.
     */
    fun showNoNetworkDialogWithRequestCode(context: Context, requestCode: Int, retryClicked: (() -> Unit)?, dismissListener: (() -> Unit)?
    ) {
        val dialog = PositiveNegativeDialogCard(
                context,
                context.getString(R.string.common_dialog_no_network_title),
                context.getString(R.string.common_dialog_no_network_description),
                R.drawable.common_dialog_illustration_no_network,
                context.getString(R.string.asphalt_dialog_no_network_button_text),
                {
                    val intent = Intent(Settings.ACTION_SETTINGS)
                    if (intent.resolveActivity(context.packageManager) != null) {
                        if (context is Activity)
                            context.startActivityForResult(intent, requestCode)
                        else
                            context.startActivity(intent)
                    } else {
                        Toast.makeText(context, context.getString(R.string.asphalt_dialog_no_network_unable_to_launch_settings), Toast.LENGTH_LONG)
                                .show()
                    }
                },
                "Retry",
                {
                    retryClicked?.invoke()
                }
                )

        dialog.userDismissListener = {
            dismissListener?.invoke()
        }
        dialog.show(null)
    }

    /**
     * Below API 23 nothing changes. The assignment replaces every other visibility flag, so
     * calling it after makeStatusBarTransparent drops the fullscreen layout flags.
     */
    fun setLightStatusBar(window: Window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val view = window.decorView
            view.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Lets the content draw under a transparent status bar (API 21 and up).
     */
    fun makeStatusBarTransparent(window: Window) {
        // This assignment likewise replaces existing flags, including the light status bar flag
        // set by setLightStatusBar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = android.graphics.Color.TRANSPARENT
        }
    }

    /**
     * Returns the value of the first config whose key is "service_type", or an empty string when
     * the list is null or has no such key.
     */
    fun getServiceType(priceRequestConfigs: List<ConfigResponse?>?): String {
        if (priceRequestConfigs == null) {
            return ""
        }
        for (priceRequestConfig in priceRequestConfigs) {
            if (priceRequestConfig!!.key == "service_type") {
                val value = priceRequestConfig.value
                return if (value.isEmpty()) "" else value
            }
        }
        return ""
    }
}
