package app.core

import android.content.Intent
import android.os.Parcelable

/**
 * Turns the intents resolved for a deeplink into one intent to start: the first intent wrapped in
 * a chooser, with the others offered as initial choices.
 */
object ListUtils {
    @JvmStatic
    fun toChooserIntent(intents: List<Intent>): Intent {
        val chooser = Intent.createChooser(intents.first(), null)
        if (intents.size > 1) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.drop(1).toTypedArray<Parcelable>())
        }
        return chooser
    }

    /** The last element; an empty list throws NoSuchElementException. */
    @JvmStatic
    fun <T> last(list: List<T>): T = list.last()
}

fun List<Intent>.toChooserIntent(): Intent = ListUtils.toChooserIntent(this)
