/*
 * Defines an event that sets its own screenTitle from the screen string and then posts itself to
 * the EventBus it is given. A nested formatter holds an AppType, and its companion provides a
 * title-casing helper.
 */
package app.core

import org.greenrobot.eventbus.EventBus

data class FbConnectSelectedEvent(private val screen: String) : BaseEventSubscriber(), EventBusRegistrar {

    var screenTitle: String? = null

    /**
     * The SignInComponent class name maps to "Sign In" and "My Account" maps to itself. Any other
     * screen leaves screenTitle null. The title is assigned before posting, so subscribers see it.
     */
    override fun register(eventBus: EventBus) {
        if (screen == SignInComponent::class.java.name) {
            screenTitle = "Sign In"
        } else if (screen == "My Account") {
            screenTitle = "My Account"
        }

        eventBus.post(this)
    }

    class ScreenTitleFormatter {

        lateinit var appType: AppType
        constructor(appType: AppType) {
            this.appType = appType
        }

        companion object {
            /**
             * Trims, splits on single spaces, drops empty pieces and capitalises each word's first
             * character. Each word is followed by a space, so "  hello  world " becomes "Hello
             * World " with a trailing space.
             */
            fun toTitleCase(s: String) : String {
                if (s.isEmpty()) {
                    return s
                }

                val sb = StringBuilder()
                return s.trim { it <= ' ' }.split(" ".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                        .filter { it.isNotEmpty() }
                        .forEach {
                            sb.append(it[0].toUpperCase())
                                    .append(it.substring(1))
                                    .append(' ')
                        }.run { sb.toString() }
            }
        }
    }
}
