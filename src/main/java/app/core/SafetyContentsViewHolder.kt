package app.core

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obrivia.app.R

/**
 * One row of the safety toolkit list (safety_contents_layout): icon with its loading container,
 * title, optional description and a chevron with its container.
 */
class SafetyContentsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val iconContainer: View = view.findViewById(R.id.safety_content_icon_container)
    val iconView: ImageView = view.findViewById(R.id.safety_content_icon)
    val titleView: TextView = view.findViewById(R.id.safety_content_title)
    val descriptionView: TextView = view.findViewById(R.id.safety_content_description)
    val chevronContainer: View = view.findViewById(R.id.safety_content_chevron_container)
    val chevronView: ImageView = view.findViewById(R.id.safety_content_chevron)
}
