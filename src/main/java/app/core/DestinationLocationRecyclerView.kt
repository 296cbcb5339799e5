/*
 * RecyclerView subclass, creatable from XML through the overloaded constructors, that holds a
 * reference to its DestinationLocationAdapter.
 */
package app.core

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

class DestinationLocationRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {
    var locationAdapter: DestinationLocationAdapter? = null
}
