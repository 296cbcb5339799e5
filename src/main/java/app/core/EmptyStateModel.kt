/*
 * Defines a fixed set of empty-state screens. Each one supplies a title, a description and an
 * illustration for a Context. The illustration arrives through a consumer callback as a drawable
 * resource id. RowClickModel calls the consumer at once. The other two get the id from
 * AsphaltThemeManager and pass it on. TrySomethingElseErrorType and NeverEmits share the same
 * title and illustration and differ only in their description.
 */
package app.core

import android.content.Context
import com.obvaria.asphalt.theming.AsphaltThemeManager
import com.obvaria.asphalt.theming.Illustration
import com.obrivia.app.R

sealed class EmptyStateModel {
    abstract fun getTitle(context: Context): String
    abstract fun getDescription(context: Context): String
    /**
     * The consumer receives a drawable resource id, for example one for
     * ImageView.setImageResource.
     */
    abstract fun loadIllustration(context: Context, consumer: (Int) -> Unit)

    /**
     * Data class, so two instances with the same number are equal.
     */
    data class TrySomethingElseErrorType(val number: String? = "") : EmptyStateModel() {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.gf_menu_unavailable_title)
        }

        override fun getDescription(context: Context): String {
            // This description is a fixed English literal, not a string resource, so it is not
            // localized.
            return "So we can’t take orders from this restaurant at the moment.."
        }

        override fun loadIllustration(context: Context, consumer: (Int) -> Unit) {
            AsphaltThemeManager.getIllustrationDrawableId(context, Illustration.FOOD_SPOT_NO_ACTIVE_MENU) { consumer.invoke(it) }
        }
    }

    /**
     * A stateless singleton; the same instance is shared everywhere.
     */
    object RowClickModel : EmptyStateModel() {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.gf_couldnt_find_dish)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.gf_try_searching_other_restaurant)
        }

        override fun loadIllustration(context: Context, consumer: (Int) -> Unit) {
            // The drawable comes from another module's R class.
            consumer.invoke(com.obvaria.foodsharedui.R.drawable.illus_no_such_location)
        }
    }

    object NeverEmits : EmptyStateModel() {
        override fun getTitle(context: Context): String {
            return context.getString(R.string.gf_menu_unavailable_title)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.gf_menu_unavailable_description)
        }

        override fun loadIllustration(context: Context, consumer: (Int) -> Unit) {
            AsphaltThemeManager.getIllustrationDrawableId(context, Illustration.FOOD_SPOT_NO_ACTIVE_MENU) { consumer.invoke(it) }
        }
    }
}
