/*
 * Passes the bound message's text, which can be null, to the holder's simpleRequestClickListener
 * when the view is clicked.
 */
package app.core

import android.view.View
import com.obvaria.chatassistant.model.SimpleRequestFullfillmentMessage

internal class RequestClickListener(
    private val message: SimpleRequestFullfillmentMessage,
    private val holder: SimpleRequestViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {

        holder.simpleRequestClickListener(message.data?.text)
    }

}
