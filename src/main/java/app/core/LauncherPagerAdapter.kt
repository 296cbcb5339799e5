/*
 * Pager adapter that inflates one card per launcher item, fills its image, title and description,
 * and reports taps through IndexSelectedListener with the page position. The inflated root must be
 * a CardView, because isViewFromObject and destroyItem cast the page object to CardView.
 */
package app.core

import android.support.v7.widget.CardView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obrivia.app.R

class LauncherPagerAdapter(private val items: List<GoPayLauncherPagerItem>, val listener: IndexSelectedListener) : PageAdapter() {

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj as CardView

    override fun getCount(): Int = items.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val goPayPagerItemView = LayoutInflater.from(container?.context).inflate(R.layout.go_pay_launcher_pager_item, container, false)
        val pagerItem = items[position]
        goPayPagerItemView.findViewById<AppImageView>(R.id.goPayLauncherPagerImage).setImageResource(pagerItem.imageRes)
        goPayPagerItemView.findViewById<TextView>(R.id.goPayLauncherPagerTitle)!!.text = pagerItem.title
        goPayPagerItemView.findViewById<TextView>(R.id.goPayLauncherPagerDescription)!!.text = pagerItem.description
        // With exactly one page, the description gets the dimension resource as left, right and
        // bottom padding, and its top padding is set to 0.
        if (items.size == 1 && container != null) {
            val padding = container.context.resources.getDimensionPixelOffset(com.obvaria.app.kilatrewrite.R.dimen.go_pay_dimen_16dp)
            goPayPagerItemView.findViewById<TextView>(R.id.goPayLauncherPagerDescription)!!.setPadding(padding, 0, padding, padding)
        }
        // The adapter must add the page to the container itself and return that same view, because
        // isViewFromObject compares against it.
        container?.addView(goPayPagerItemView)
        goPayPagerItemView.setOnClickListener {
            listener.onIndexSelected(position)
        }
        goPayPagerItemView.setTag(position)
        return goPayPagerItemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as CardView)
    }
}
