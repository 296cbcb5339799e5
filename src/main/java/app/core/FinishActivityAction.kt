/*
 * Wraps an activity as a no-argument action that finishes that activity when invoked.
 */
package app.core

import android.app.Activity

class FinishActivityAction constructor(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
