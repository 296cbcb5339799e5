package app.core

import android.app.Activity

/**
 * Dialogs of the ride screens; [Factory] builds them for one activity.
 */
object RideDialogs {
    class Factory(val activity: Activity)
}
