/*
 * Builds illustrated dialog cards for error and status cases: driver cancelled, no network, server
 * error, unserviceable area, blocked account, GPS permission and activation, driver not found,
 * price change, surge, and camera permission. Most builders look up the title, description and
 * button text from string resources through the given Context. They pass these, with a fixed
 * Illustration, through nested let blocks into a SingleActionDialogCard, then set
 * userDismissListener in an also block. The camera builder instead passes fixed texts to a
 * two-button PositiveNegativeDialogCard. When the button must leave the app, the builder makes the
 * click lambda itself around a system Intent; otherwise the caller's listener goes through
 * unchanged. The builders keep no state, so they can be called in any order.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_DIAL
import android.content.Intent.CATEGORY_DEFAULT
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri.parse
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.provider.Settings.ACTION_SETTINGS
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import com.obvaria.app.initgps.R
import com.obvaria.asphalt.dialog.PositiveNegativeDialogCard
import com.obvaria.asphalt.dialog.SingleActionDialogCard
import com.obvaria.asphalt.theming.Illustration
import org.greenrobot.eventbus.EventBus

/**
 * The constructor properties stay on the instance. Every dialog builder lives in the companion
 * object and depends only on the Context and listeners passed to it, so no instance is needed to
 * build a card.
 */
class DialogCardFactory2(
    val view: ScreenActions,
    val preferences: KycUploadProgressStore,
    private val eventBus: EventBus,
    private val goPayRemoteConfig: GoPayNavigation
) {

    companion object {

        /**
         * The button text is upper-cased before use, and the caller's buttonListener goes to the
         * card unchanged, null included.
         */
        fun createDriverCancelledDialog(
            context: Context,
            buttonListener: (() -> Unit)?,
            dismissListener: (() -> Unit)?
        ): SingleActionDialogCard = context.getString(
            R.string.common_dialog_driver_cancelled_title
        ).let { title ->
            context.getString(
                R.string.common_dialog_driver_cancelled_description
            ).let { description ->
                Illustration.COMMON_SPOT_HERO_ORDER_CANCELLED.let { illustration ->
                    context.getString(
                        R.string.common_dialog_driver_canceled_button
                    ).toUpperCase().let { buttonText ->
                        SingleActionDialogCard(
                            context,
                            title,
                            description,
                            illustration,
                            buttonText,
                            buttonListener
                        )
                    }
                }
            }
        }.also {
            // The dismiss listener is a card property rather than a constructor argument, so it is
            // assigned after the card exists and is kept apart from the button listener.
            it.userDismissListener = dismissListener
        }

        /**
         * This two-button variant requires both click listeners to be non-null, while
         * dismissListener stays optional. Unlike the other builders, its texts are string literals
         * rather than resource lookups.
         */
        fun createCameraPermissionDialog(
            context: Context,
            positiveClickListener: () -> Unit,
            negativeButtonListener: () -> Unit,
            dismissListener: (() -> Unit)?
        ): PositiveNegativeDialogCard = Illustration.CORE_SPOT_HERO_CAMERA_PERMISSION.let {
            // The arguments go in this order: title, description, illustration, then each button's
            // label followed by its listener, positive button first.
            PositiveNegativeDialogCard(context,
                "Allow Ridely to access your camera?",
                "By giving us access, you can use our features that require camera use.",
                it,
                "Sure, go ahead",
                positiveClickListener,
                "Maybe later",
                negativeButtonListener)
        }.also {
            it.userDismissListener = dismissListener
        }

        /**
         * No caller listener is taken here; the button lambda is built in this method to open the
         * system Settings screen, and the label is upper-cased.
         */
        fun createNoNetworkDialog(
            context: Context,
            dismissListener: (() -> Unit)?
        ): SingleActionDialogCard = context.getString(
            R.string.common_dialog_no_network_title
        ).let { title ->
            context.getString(
                R.string.common_dialog_no_network_description
            ).let { description ->
                Illustration.COMMON_SPOT_HERO_NO_INTERNET_CONNECTION.let { illustration ->
                    context.getString(
                        R.string.common_dialog_no_network_button_text
                    ).toUpperCase().let { buttonText ->
                        { Intent(ACTION_SETTINGS).run {
                            // resolveActivity returns null when no installed activity handles
                            // ACTION_SETTINGS. Checking first avoids the ActivityNotFoundException
                            // that startActivity would throw, and shows a long toast instead.
                            if (resolveActivity(context.packageManager) != null) {
                                context.startActivity(this)
                            } else {
                                Toast.makeText(context, "Unable to open settings", LENGTH_LONG).show()
                            }
                        }}.let { listener ->
                            SingleActionDialogCard(context, title, description, illustration, buttonText, listener)
                        }
                    }
                }
            }
        }.also {
            it.userDismissListener = dismissListener
        }

        /**
         * The retry label is used exactly as resolved, without upper-casing, and the caller's
         * listener performs the retry.
         */
        fun createServerErrorDialog(
            context: Context,
            buttonListener: (() -> Unit)?,
            dismissListener: (() -> Unit)?
        ): SingleActionDialogCard = context.getString(
            R.string.common_dialog_server_error_title
        ).let { title ->
            context.getString(
                R.string.common_dialog_server_error_description
            ).let { description ->
                Illustration.COMMON_SPOT_HERO_SOMETHING_WRONG.let { illustration ->
                    context.getString(
                        R.string.common_dialog_button_text_retry
                    ).let { buttonText ->
                        SingleActionDialogCard(
                            context,
                            title,
                            description,
                            illustration,
                            buttonText,
                            buttonListener
                        )
                    }
                }
            }
        }.also {
            it.userDismissListener = dismissListener
        }

        /**
         * appName is the format argument of the title resource, so each app name passed in yields
         * its own title. This builder has no dismissListener parameter.
         */
        fun createUnserviceableAreaDialog(
            context: Context,
            appName: String,
            buttonListener: (() -> Unit)?
        ): SingleActionDialogCard = context.getString(
            R.string.common_dialog_unserviceable_area_title,
            appName
        ).let { title ->
            context.getString(
                R.string.common_dialog_unserviceable_area_illustration
            ).let { description ->
                Illustration.COMMON_SPOT_HERO_GOJEK_NOT_AVAILABLE_IN_THIS_AREA.let { illustration ->
                    context.getString(
                        R.string.common_dialog_unserviceable_area_button_text
                    ).let { buttonText ->
                        SingleActionDialogCard(context, title, description, illustration, buttonText, buttonListener)
                    }
                }
            }
        }.also {
            // Cleared explicitly, so no dismiss callback is attached to this card whatever the
            // card's default might be.
            it.userDismissListener = null
        }

        /**
         * The button opens the dialer with ACTION_DIAL, which shows the number for the user to
         * call and, unlike ACTION_CALL, needs no call permission.
         */
        fun createAccountBlockedDialog(
            context: Context,
            customerCareNumber: String,
            dismissListener: (() -> Unit)?
        ): SingleActionDialogCard = context.getString(
            R.string.common_dialog_account_blocked_title
        ).let { title ->
            context.getString(
                R.string.common_dialog_account_blocked_description
            ).let { description ->
                Illustration.COMMON_SPOT_HERO_ACCOUNT_BLOCKED.let { illustration ->
                    context.getString(
                        R.string.common_dialog_account_blocked_button_text
                    ).toUpperCase().let { buttonText ->
                        { context.startActivity(Intent(ACTION_DIAL).apply {
                            // The number string is parsed verbatim into the Intent data, so the
                            // caller must supply it in the form the dialer should receive.
                            data = parse(customerCareNumber)
                        })
                        }.let { dialAction ->
                            SingleActionDialogCard(context, title, description, illustration, buttonText, dialAction)
                        }
                    }
                }
            }
        }.also {
            it.userDismissListener = dismissListener
        }

        /**
         * The button leads to this app's details page in system settings, where its permissions
         * can be changed; the label is not upper-cased.
         */
        fun createGpsPermissionDialog(
            context: Context,
            dismissListener: (() -> Unit)?
        ): SingleActionDialogCard = context.getString(
            R.string.common_dialog_gps_permission_title
        ).let { title ->
            context.getString(
                R.string.common_dialog_gps_activation_or_permission_description
            ).let { description ->
                Illustration.COMMON_SPOT_HERO_GPS_PERMISSION.let { illustration ->
                    context.getString(
                        R.string.common_dialog_gps_permission_button_text
                    ).let { buttonText ->
                        Intent(ACTION_APPLICATION_DETAILS_SETTINGS)

                            .apply {
                                addCategory(CATEGORY_DEFAULT)
                                // The package: scheme plus the app's own package name selects
                                // which app the details page shows; a package named
                                // com.example.app gives package:com.example.app. The Intent is
                                // built once, and the same instance is started on each click.
                                data = parse("package:${context.packageName}")
                            }.let { intent ->
                                { context.startActivity(intent) }
                            }.let { listener ->
                                SingleActionDialogCard(context, title, description, illustration, buttonText, listener)
                            }
                    }
                }
            }
        }.also {
            it.userDismissListener = dismissListener
        }

        /**
         * The upper-cased button opens the device's location source settings, where location
         * services can be switched on.
         */
        fun createGpsActivationDialog(
            context: Context,
            dismissListener: (() -> Unit)?
        ): SingleActionDialogCard = context.getString(
            R

                .string.common_dialog_gps_activation_title
        ).let { title ->
            context.getString(
                R.string.common_dialog_gps_activation_description
            ).let { description ->
                Illustration.COMMON_SPOT_HERO_GPS_PERMISSION.let { illustration ->
                    context.getString(
                        R.string.common_dialog_gps_activation_button_text
                    ).toUpperCase().let { buttonText ->
                        { context.startActivity(Intent(
                            ACTION_LOCATION_SOURCE_SETTINGS
                        ).apply {
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed even when context
                            // is not an Activity, for example an application context.
                            addFlags(
                                FLAG_ACTIVITY_NEW_TASK
                            )
                        })
                        }.let { listener ->
                            SingleActionDialogCard(context, title, description, illustration, buttonText, listener)
                        }
                    }
                }
            }
        }.also {
            it.userDismissListener = dismissListener
        }

        /**
         * This has the same shape as the other single-button builders, written with a block body
         * and explicit return; the button text is not upper-cased.
         */
        fun createDriverNotFoundDialog(
            context: Context,
            buttonListener: (() -> Unit)?,
            dismissListener: (() -> Unit)?
        ): SingleActionDialogCard {
            return context.getString(
                R.string.common_dialog_driver_not_found_title
            ).let { title ->
                context.getString(
                    R.string.common_dialog_driver_not_found_description
                ).let { description ->
                    Illustration.COMMON_SPOT_HERO_ALL_DRIVER_ARE_BOOKED.let { illustration ->
                        context.getString(
                            R
                                .string.common_dialog_driver_not_found_button_text
                        ).let { buttonText ->
                            SingleActionDialogCard(
                                context,
                                title,
                                description,
                                illustration,
                                buttonText,
                                buttonListener
                            )
                        }
                    }
                }
            }.also {
                it.userDismissListener = dismissListener
            }
        }

        /**
         * The label is upper-cased, and both the caller's button and dismiss listeners are passed
         * on unchanged, nulls included.
         */
        fun createPriceChangeDialog(
            context: Context,
            buttonListener: (() -> Unit)?,
            dismissListener: (() -> Unit)?
        ): SingleActionDialogCard = context.getString(
            R.string.common_dialog_price_change_title
        ).let { title ->
            context.getString(
                R.string.common_dialog_price_change_description
            ).let { description ->
                Illustration.COMMON_SPOT_HERO_CHANGING_FARE.let { illustration ->
                    context.getString(
                        R.string.common_dialog_price_change_button_text
                    ).toUpperCase().let { buttonText ->
                        SingleActionDialogCard(
                            context,
                            title,
                            description,
                            illustration,
                            buttonText,
                            buttonListener
                        )
                    }
                }
            }
        }.also {
            it.userDismissListener = dismissListener
        }

        /**
         * The return type is inferred as SingleActionDialogCard. The OK button gets a null
         * listener and the dismiss listener is nulled too, so the card carries no caller callbacks
         * and needs only a Context.
         */
        fun createSurgeDialog(context: Context) = context.getString(
            R.string.common_dialog_surge_title
        ).let { title ->
            context.getString(
                R.string.common_dialog_surge_description
            ).let { description ->
                Illustration.COMMON_SPOT_HERO_SURGE_PRICE.let { illustration ->
                    SingleActionDialogCard(
                        context,
                        title,
                        description,
                        illustration,
                        context.getString(R.string.common_ok),
                        null
                    ).also {
                        it.userDismissListener = null
                    }
                }
            }
        }
    }
}
