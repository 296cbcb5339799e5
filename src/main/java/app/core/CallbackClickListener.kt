/*
 * Wraps a no-argument lambda as a click listener and ignores the clicked view.
 */
package app.core

import android.view.View

class CallbackClickListener(private val callback: () -> Unit) : View.OnClickListener {

  override fun onClick(v: View?) {
    callback.invoke()
  }
}
