package app.core

import android.app.Activity
import android.view.View
import com.obvaria.asphalt.toast.ToastDuration
import com.obvaria.asphalt.toast.showToast
import com.obrivia.app.R

/** A short notice over the screen that holds a view, telling the user the app is offline. */
class NoticeBar private constructor(private val view: View) {

  /** Does nothing when the view is not shown in an activity. */
  fun show() {
    val activity = view.context as? Activity ?: return
    showToast(activity, ToastDuration.LONG, activity.getString(R.string.gf_error_offline_title))
  }

  companion object {
    @JvmStatic
    fun from(view: View) = NoticeBar(view)
  }
}
