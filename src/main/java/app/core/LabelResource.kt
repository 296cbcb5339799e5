package app.core

import android.content.res.Resources

/**
 * Labels resolved from string resources.
 */
class LabelResource {

    class LocalizedText(
        @JvmField var resId: Int,
        @JvmField var arguments: String) : LabelResolver {
        /**
         * No-arg constructor yielding resId 0 and empty arguments, private so only reflective or
         * generated code can use it.
         */
        private constructor() : this(0, "")
        override fun resolveLabel(resources: Resources): String? {
            return resources.getString(resId, arguments)
        }
    }
}
