/*
 * Inflates title_view_layout without a parent and returns it as a TextView with the given title
 * set.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.obvaria.app.kilatrewrite.R

class TitleViews {
    companion object TitleViewFactory {

        fun createTitleView(context: Context, title: String): TextView {
            val parentView = LayoutInflater.from(context).inflate(R.layout.title_view_layout, null) as TextView
            parentView.text = title
            return parentView
        }
    }

}
