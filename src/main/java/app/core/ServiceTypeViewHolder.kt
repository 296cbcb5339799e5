/*
 * Caches the icon, name and capacity views of one service type row. Each view is found once at
 * construction, so binding code can set them without repeated lookups.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obrivia.app.R

/**
 * A Simple ViewHolder class for ServiceTypes
 *
 */
internal class ServiceTypeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The cast throws if the id is missing from the item layout or is bound to a different view
     * type.
     */
    val serviceIcon: ImageView = itemView.findViewById<View>(R.id.iv_service_type) as ImageView
    val serviceName: TextView = itemView.findViewById<View>(R.id.tv_service_type_name) as TextView
    val serviceCapacity: TextView = itemView.findViewById<View>(R.id.tv_service_type_capacity) as TextView
}
