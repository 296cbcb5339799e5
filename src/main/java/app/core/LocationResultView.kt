package app.core

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.obrivia.app.R

/**
 * One row of the delivery location list: icon, place name, address and note.
 */
class LocationResultView(context: Context) : LinearLayout(context) {

    init {
        View.inflate(context, R.layout.gf_location_result_view, this)
    }
}
