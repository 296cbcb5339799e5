/*
 * Inflates the group chat header layout into itself and binds each participant to an avatar view,
 * adding their display name to participantNames. A lazily created id-to-view cache serves lookups
 * such as the one in GroupChatSubtitleVisibility.
 */
package app.core

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import com.obvaria.gopay.chat.model.GoPayChatUser
import com.obrivia.app.R

class GroupChatHeaderView(context: Context) : FrameLayout(context) {

  /**
   * Grows with every bindUser call and is never cleared in this class.
   */
  val participantNames = StringBuilder()

  init {
    inflate(context, R.layout.group_chat_header_view, this)
  }

  fun bindUser(user: GoPayChatUser, view: AvatarView) {
    with(user) {
      // The current user gets the placeholder image and the localized "you" name, and the early
      // return skips avatar loading.
      if(currentUser) {
        view.setImageResource(com.obvaria.app.kilatrewrite.R.drawable.ic_go_pay_profile_placeholder)
        participantNames.append(context.getString(R.string.go_pay_chat_channel_you_user_name))
        return
      }
      val avatar = image
      val avatarUri = if(avatar != null) Uri.parse(avatar) else null
      app.core.loadAvatar(name, avatarUri, view)
      participantNames.append(if(name.isNullOrBlank()) number else name)
    }

  }

  private var viewCache: MutableMap<Int, View?>? = null

  /**
   * A null lookup is stored but never counts as a hit, so that id is searched again on the next
   * call.
   */
  fun findCachedView(key: Int): View? {
    if (viewCache == null) {
      viewCache = HashMap()
    }
    val entry = viewCache!![key]
    if (entry != null) {
      return entry
    }
    val value = findViewById<View>(key)
    viewCache!![key] = value
    return value
  }
}
