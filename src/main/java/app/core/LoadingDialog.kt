package app.core

import android.app.Activity

/**
 * The full-screen loader of the on-the-way screen, shown while an order action is in progress.
 */
class LoadingDialog(val activity: Activity)
