/*
 * Forwards any click on the view it is attached to into the presenter's resetTimer.
 */
package app.core

import android.view.View

internal class EditInfoClickListener(private val component: OtpPresenter) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        component.resetTimer()
    }
}
