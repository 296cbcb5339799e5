package afu.plume

import android.support.v4.content.ContextCompat

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import com.obvaria.gopay.sdk.widget.network.response.PaymentOption
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.ridesharing.consumer.model.PickupPoint
import com.google.android.libraries.ridesharing.consumer.model.PickupPointArea
import com.obrivia.app.R
import app.core.detectCardType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import android.support.v4.content.res.ResourcesCompat
import kotlinx.coroutines.Job
import app.core.PickupPointInfoImpl
import app.core.SystemProperties
import unnamed.ImmutableList
import unnamed.S2Polygon
import java.util.Locale
import java.util.logging.Level
import java.util.logging.Logger
import java.util.regex.PatternSyntaxException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch as launchCoroutine
import kotlinx.coroutines.async as asyncCoroutine
import org.json.JSONObject
import rx.exceptions.CompositeException
import rx.exceptions.OnCompletedFailedException
import rx.exceptions.OnErrorFailedException
import rx.exceptions.OnErrorNotImplementedException

class RegexUtil internal constructor() {

    @JvmField
    var label: String? = null

    @JvmField
    var shape: S2Polygon? = null

    @JvmField
    var pickupAreaType: Int? = null

    @JvmField
    var pickupPoints: ImmutableList<PickupPoint>? = null

    @JvmField
    var childPickupPointAreas: ImmutableList<PickupPointArea>? = null

    constructor(marker: Byte) : this()

    /**
     * Builds the pickup point info; the area type and the pickup points are required.
     */
    fun build(): PickupPointArea {
        // Each missing name is added with a leading space. Example: both missing gives "Missing
        // required properties: pickupAreaType pickupPoints".
        var missing = ""
        if (pickupAreaType == null) {
            missing += " pickupAreaType"
        }
        if (pickupPoints == null) {
            missing += " pickupPoints"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        // pickupAreaType cannot be null here because the check above throws first; the name, areas and filter
        // may be null.
        return PickupPointInfoImpl(pickupAreaType!!, label, childPickupPointAreas, pickupPoints, shape, 0.toByte())
    }

    open class CheckedPatternSyntaxException :
        java.lang.Exception() {
        private var pse: PatternSyntaxException? = null
        /**
         * Retrieves the description of the error.
         *
         * @return  The description of the error
         */
        override val message: String?
            get() = pse?.message ?: super.message

        companion object {
            /**
             * serialVersionUID
             */
            private const val serialVersionUID = 6266881831979001480L
        }
    }

    companion object {
        @JvmField
        var pendingCollapseAction: (() -> Unit)? = null

        @JvmField
        var ॱॱ: (() -> Unit)? = null

        @JvmStatic
        fun LatLng.toGojekString(): String = "$latitude,$longitude"

        /** The point as a Location, as toLocation. */
        @JvmStatic
        fun latLngToLocation(latLng: LatLng): Location = latLng.toLocation()

        /** The "latitude,longitude" form the ride API takes, as toGojekString. */
        @JvmStatic
        fun formatLatLng(latLng: LatLng): String = latLng.toGojekString()

        @JvmStatic
        fun LatLng.toLocation(): Location = Location("").apply {
            latitude = this@toLocation.latitude
            longitude = this@toLocation.longitude
        }

        /**
         * Parses a "latitude,longitude" string.
         */
        @JvmStatic
        fun parseLatLng(string: String): LatLng {
            // No trimming is done; fewer than two parts throws IndexOutOfBoundsException and a
            // non-number throws NumberFormatException. Example: "10.5,106.7" gives LatLng(10.5,
            // 106.7), the inverse of toGojekString.
            val split = string.split(",")
            return LatLng(split[0].toDouble(), split[1].toDouble())
        }

        /**
         * Removes the full-screen loader from the activity's content view.
         */
        @JvmStatic
        fun removeFullScreenLoader(activity: Activity) {
            activity.findViewById<View>(android.R.id.content)
                .let { it as ViewGroup }
                .removeView(activity.findViewById(R.id.full_screen_loader_root))
        }

        /**
         * Loads a drawable resource, failing when there is no context to load it from.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun loadDrawable(context: Context?, drawableRes: Int): Drawable? {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                return context?.resources?.let {
                    // This return leaves the function directly, so a null drawable is returned as
                    // is; the exception only covers a missing context or resources.
                    return ResourcesCompat.getDrawable(it, drawableRes, null) as Drawable?
                } ?: throw Exception("Unknown resources!")
            }
            return context?.let { ContextCompat.getDrawable(it, drawableRes) }
                ?: throw Exception("Unknown resources!")
        }

        /**
         * Copies the object's top-level entries into a map; JSONObject.NULL values become null.
         */
        @JvmStatic
        fun toMap(json: JSONObject): Map<String, Any?> {
            val map = LinkedHashMap<String, Any?>()
            for (key in json.keys()) {
                val value = json.opt(key)
                map[key] = if (value == JSONObject.NULL) null else value
            }
            return map
        }

        @JvmStatic
        fun JSONObject.toNonNullsMap(): Map<String, Any?> {
            return toMap(this).entries
                .filter { it.value != null }
                .associate { it.key to it.value }
        }

        /**
         * Formats the amount as a whole number with Indonesian grouping.
         */
        @JvmStatic
        fun formatAmount(amount: Double): String {
            // toLong truncates toward zero and the Indonesian locale groups with dots. Example:
            // 50000.99 gives "50.000".
            return String.format(Locale("id", "ID"), "%,d", amount.toLong())
        }

        /**
         * Example: 50.000 -> Rp50.000
         */
        @JvmStatic
        fun String.prefixWithRp(context: Context): String = when {
            // An empty amount stays empty instead of becoming a bare "Rp".
            isEmpty() -> this
            else -> "Rp" + this
        }

        /**
         * Parses HTML text, using the compact mode where available.
         */
        @JvmStatic
        fun fromHtml(text: String): Spanned = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ->
                Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
            else -> Html.fromHtml(text)
        }

        @JvmStatic
        fun <T> MutableList<T>.swap(index: Int): MutableList<T> = apply {
            // Moves the element at index to the front and the old first element to index. Example:
            // [a, b, c].swap(2) gives [c, b, a]. Index 0 leaves the list unchanged.
            if (index != 0) {
                val firstElement = this[index]
                this[index] = this[0]
                this[0] = firstElement
            }
        }

        @JvmStatic
        fun <T> MutableList<T>.replace(predicate: (T) -> Boolean, item: T) {
            // Replaces only the first match; with no match the list is unchanged.
            firstOrNull(predicate)?.let { set(indexOf(it), item) }
        }

        /**
         * Listing icon for the card type of the given card number.
         */
        @JvmStatic
        fun listingIconForCardNumber(cardNumber: String?): Int {
            // Codes 1 to 4 are the known brands; any other result, including for null, gets the
            // placeholder icon.
            return when (detectCardType(cardNumber)) {
                1 -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_listing_active_visa
                2 -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_listing_active_mastercard
                3 -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_listing_active_amex
                4 -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_listing_active_jcb
                else -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_listing_active_placeholder
            }
        }

        /**
         * Selected icon for the card type of the given card number.
         */
        @JvmStatic
        fun selectedIconForCardNumber(cardNumber: String?): Int {
            return when (detectCardType(cardNumber)) {
                1 -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_selected_visa
                2 -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_selected_mastercard
                3 -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_selected_amex
                4 -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_selected_jcb
                else -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_selected_placeholder
            }
        }

        /**
         * Selected icon for the given card brand name.
         */
        @JvmStatic
        fun selectedIconForCardBrand(cardBrand: String?): Int {
            return when (cardBrand) {
                "VISA" -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_selected_visa
                "MASTERCARD" -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_selected_mastercard
                "AMERICAN EXPRESS" -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_selected_amex
                "JCB" -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_selected_jcb
                else -> com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_selected_placeholder
            }
        }

        /**
         * Brand name for the card type of the given card number, or null if unknown.
         */
        @JvmStatic
        fun cardBrandForCardNumber(cardNumber: String?): String? {
            // These names must match those in selectedIconForCardBrand(cardBrand) so that a brand from here maps to the
            // same selected icon.
            return when (detectCardType(cardNumber)) {
                1 -> "VISA"
                2 -> "MASTERCARD"
                3 -> "AMERICAN EXPRESS"
                4 -> "JCB"
                else -> null
            }
        }

        @JvmStatic
        fun PaymentOption.getFormattedCardNumberToDisplay(): String? {
            // Keeps the last four characters. Example: "4111111111111111" gives "XX 1111". Shorter
            // numbers are returned unmasked.
            return metadata?.credential_number?.takeIf {
                it.length >= 4
            }?.let {
                "XX ${it.substring(it.length - 4)}"
            } ?: run {
                metadata?.credential_number
            }
        }

        /**
         * Masks all but the last four digits; a null number becomes an empty string.
         */
        @JvmStatic
        fun maskCardNumber(cardNumber: String?): String {
            // Same masking, but a null number gives "" instead of null.
            return cardNumber
                ?.takeIf { it.length >= 4 }
                ?.let { "XX ${it.substring(it.length - 4)}" }
                ?: cardNumber
                ?: ""
        }

        /**
         * Returns the index if it is a valid element index for the size.
         */
        @JvmStatic
        fun checkElementIndex(index: Int, size: Int): Int {
            // Element index: valid range is 0 until size. Example: checkElementIndex(3, 3) throws "index (3) must
            // be less than size (3)".
            return if (index >= 0 && index < size) {
                index
            } else {
                val desc = "index"
                // A negative size is checked only after a non-negative index, and then raises
                // IllegalArgumentException instead of IndexOutOfBoundsException.
                throw IndexOutOfBoundsException(if (index < 0) {
                    lenientFormat("%s (%s) must not be negative", desc, index)
                } else if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                } else {
                    lenientFormat("%s (%s) must be less than size (%s)", desc, index, size)
                })
            }
        }

        /**
         * Returns the index if it is a valid position index for the size.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int): Int {
            // Position index: size itself is allowed, so checkPositionIndex(3, 3) returns 3.
            return if (index >= 0 && index <= size) {
                index
            } else {
                val desc = "index"
                throw IndexOutOfBoundsException(if (index < 0) {
                    lenientFormat("%s (%s) must not be negative", desc, index)
                } else if (size < 0) {
                    throw IllegalArgumentException("negative size: $size")
                } else {
                    lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
                })
            }
        }

        /**
         * Describes why a position index is out of range.
         */
        @JvmStatic
        fun badPositionIndexMessage(index: Int, size: Int, desc: String): String {
            return if (index < 0) {
                lenientFormat("%s (%s) must not be negative", desc, index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else {
                lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
            }
        }

        /**
         * Checks that start and end form a valid range within the size.
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int) {
            // Valid when 0 <= start <= end <= size. The message blames start first, then end, then
            // their order. Example: checkPositionIndexes(2, 1, 5) reports "end index (1) must not be less than start
            // index (2)".
            if (start < 0 || end < start || end > size) {
                throw IndexOutOfBoundsException(if (start < 0 || start > size) {
                    badPositionIndexMessage(
                        start,
                        size,
                        "start index"
                    )
                } else if (end < 0 || end > size) {
                    badPositionIndexMessage(end, size, "end index")
                } else {
                    lenientFormat(
                        "end index (%s) must not be less than start index (%s)",
                        end,
                        start
                    )
                })
            }
        }

        @JvmStatic
        fun lenientFormat(template: String?, vararg args: Any?): String {
            val template = template.toString()
            @Suppress("UNCHECKED_CAST")
            val args = args as Array<Any?>
            for (index in args.indices) {
                args[index] = lenientToString(args[index])
            }
            // Capacity guesses about 16 characters per argument.
            var builder = StringBuilder(template.length + args.size * 16)
            var templateStart = 0
            var i = 0
            // Fills placeholders left to right. Placeholders beyond the arguments stay as a
            // literal "%s".
            while (i < args.size) {
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args.get(i))
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            // Arguments beyond the placeholders are appended in brackets. Example:
            // lenientFormat("a %s", 1, 2, 3) gives "a 1 [2, 3]".
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ")
                    builder.append(args[i++])
                }
                builder.append(']'.toChar())
            }
            return builder.toString()
        }

        private fun lenientToString(o: Any?): String {
            try {
                // A null argument becomes "null"; a throwing toString is logged and replaced by
                // class name and identity hash.
                return o.toString()
            } catch (e: Exception) {
                val objectToString = o?.javaClass?.name + '@' + Integer.toHexString(System
                    .identityHashCode(o))
                val logger = Logger.getLogger("com.google.common.base.Strings")
                val level = Level.WARNING
                val className = "com.google.common.base.Strings"
                val methodName = "lenientToString"
                val message = "Exception during lenientFormat for $objectToString"
                logger.logp(level, className, methodName, message, e)
                return "<$objectToString threw " + e.javaClass.name + ">"
            }
        }

        /**
         * Runs the block in a new coroutine and blocks the current thread until it completes.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun <T> runBlockingWithContext(
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> T
        ): T {
            // The event loop and blocking join are kotlinx's own runBlocking.
            return runBlocking(context, block)
        }

        @JvmStatic
        fun CoroutineScope.launch(
            context: CoroutineContext,
            start: CoroutineStart,
            block: suspend CoroutineScope.() -> Unit
        ): Job {
            // Lazy and eager starts are handled by kotlinx's own launch.
            return launchCoroutine(context, start, block)
        }

        @JvmStatic
        fun <T> CoroutineScope.async(
            context: CoroutineContext,
            start: CoroutineStart,
            block: suspend CoroutineScope.() -> T
        ): Deferred<T> {
            return asyncCoroutine(context, start, block)
        }

        /**
         * Runs the block in the given context from a suspended caller; returns the result
         * or the suspension marker.
         */
        @JvmStatic
        fun <T> withContextOrSuspend(
            context: CoroutineContext,
            block: suspend CoroutineScope.() -> T,
            uCont: Continuation<T>
        ): Any? {
            // Same as calling withContext from the suspended caller: the result, or the
            // suspension marker when the block suspends.
            val call: suspend () -> T = { withContext(context, block) }
            return call.startCoroutineUninterceptedOrReturn(uCont)
        }

        /**
         * The given handle is disposed once this job completes; the returned handle belongs to the
         * completion registration.
         */
        @JvmStatic
        fun Job.disposeOnCompletion(handle: DisposableHandle): DisposableHandle =
            invokeOnCompletion { handle.dispose() }

        /**
         * Reads a numeric system property, returning the default when it is not set.
         */
        @JvmStatic
        fun getLongSystemProperty(propertyName: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
            // An unset property gives the default, but a set value that is not a number or is
            // outside the inclusive bounds throws instead. Example: with bounds 1..10, "0" throws.
            val value = SystemProperties.get(propertyName) ?: return defaultValue
            val parsed = value.toLongOrNull()
                ?: throw IllegalStateException("System property '$propertyName' has unrecognized value '$value'")
            if (minValue > parsed || maxValue < parsed) {
                throw IllegalStateException(
                    "System property '$propertyName' should be in range $minValue..$maxValue, but is '$parsed'"
                )
            }
            return parsed
        }

        /**
         * Rethrows the throwable, wrapping checked exceptions in a RuntimeException.
         */
        @JvmStatic
        fun propagate(e: Throwable): RuntimeException {
            // Never returns normally; the RuntimeException return type lets callers write throw
            // propagate(e). Errors and runtime exceptions are rethrown unwrapped.
            if (e is RuntimeException) {
                throw e
            }
            if (e is Error) {
                throw e
            }
            throw RuntimeException(e)
        }

        /**
         * Rethrows the throwable if it is fatal.
         */
        @JvmStatic
        fun throwIfFatal(e: Throwable) {
            // Only these fatal types are rethrown; any other throwable returns normally for the
            // caller to handle.
            if (e is OnErrorNotImplementedException) {
                throw e
            }
            if (e is OnErrorFailedException) {
                throw e
            }
            if (e is OnCompletedFailedException) {
                throw e
            }
            if (e is VirtualMachineError) {
                throw e
            }
            if (e is ThreadDeath) {
                throw e
            }
            if (e is LinkageError) {
                throw e
            }
        }

        /**
         * Attaches the cause to the deepest throwable of the chain, giving up after 25 levels.
         */
        @JvmStatic
        fun addCause(e: Throwable, cause: Throwable) {
            // Walks to the deepest cause; after 25 steps it returns without attaching anything.
            // seenCauses stops the walk when a cause repeats, so a cyclic chain cannot loop
            // forever.
            var e = e
            val seenCauses = HashSet<Throwable?>()
            var i = 0
            while (e.cause != null) {
                if (i++ >= 25) {
                    return
                }
                e = e.cause!!
                if (seenCauses.contains(e.cause)) {
                    break
                }
                seenCauses.add(e.cause)
            }
            try {
                // initCause throws when the cause was already set or equals the throwable itself;
                // either way the cause is dropped silently.
                e.initCause(cause)
            } catch (ignored: Throwable) {
            }
        }

        /**
         * Returns the last cause of the chain, giving up after 25 levels.
         */
        @JvmStatic
        fun getFinalCause(e: Throwable): Throwable {
            var e = e
            var i = 0
            // A chain deeper than 25 levels yields a new RuntimeException, not any throwable from
            // the chain. Example: a caused by b caused by c returns c.
            while (e.cause != null) {
                if (i++ >= 25) {
                    e = RuntimeException("Stack too deep to get final cause")
                    break
                }
                e = e.cause!!
            }
            return e
        }

        /**
         * Throws the single exception of the list, or a CompositeException for several.
         */
        @JvmStatic
        fun throwIfAny(exceptions: List<Throwable>?) {
            // Null or empty list returns normally; a single checked exception is wrapped in a
            // RuntimeException.
            if (exceptions != null && !exceptions.isEmpty()) {
                if (exceptions.size != 1) {
                    throw CompositeException(exceptions)
                }
                val t = exceptions[0]
                if (t is RuntimeException) {
                    throw t
                }
                if (t is Error) {
                    throw t
                }
                throw RuntimeException(t)
            }
        }
    }
}
