package app.core

import android.widget.ImageView
import android.widget.TextView
import com.obrivia.app.R
import com.obvaria.conversationsui.utils.ConversationsMessageStub

/**
 * Fills the bar with one card per share service (icon and name); a tap sends the message through
 * that service and then reports it to onShared.
 */
fun HorizontalItemScrollView.showServices(
    messageStub: ConversationsMessageStub,
    services: Iterable<AppInfo>,
    onShared: ((AppInfo) -> Unit)?
) {
    container.removeAllViews()
    for (service in services) {
        val card = CustomCardView(context)
        HorizontalItemScrollView.applyItemLayoutParams(card)
        (card.findCachedView(R.id.iv_icon) as ImageView).setImageDrawable(service.icon)
        (card.findCachedView(R.id.tv_name) as TextView).text = service.name
        val action = SharedServiceAction(card, this, service, messageStub, onShared)
        card.setOnClickListener { action.invoke() }
        container.addView(card)
    }
}
