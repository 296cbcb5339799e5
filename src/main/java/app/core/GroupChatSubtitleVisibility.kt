/*
 * Implements (Boolean) -> Unit so it can be passed as a callback that shows or removes the header
 * subtitle. GONE also frees the subtitle's layout space.
 */
package app.core

import android.view.View
import android.widget.TextView
import com.obrivia.app.R

class GroupChatSubtitleVisibility(private val groupChatHeaderView: GroupChatHeaderView) : Function1<Boolean, Unit> {

  override fun invoke(showSubtitle: Boolean) {
    with(groupChatHeaderView) {
      (findCachedView(R.id.groupChatHeaderSubTitle) as TextView).apply {
        visibility = if(showSubtitle) View.VISIBLE else View.GONE
      }
    }
  }
}
