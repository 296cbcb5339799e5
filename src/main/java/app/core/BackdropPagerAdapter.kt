/*
 * Supplies one pager page per theme, each playing that theme's Lottie animation with the theme id
 * as its content description. The page view is returned as the pager's key object, so
 * isViewFromObject is a plain equality check and destroyItem removes that same view.
 */
package app.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.obrivia.app.R

class BackdropPagerAdapter(private val context: Context) : android.support.v4.view.PagerAdapter() {

    /**
     * Must be assigned before the pager first calls getCount, because reading an unset lateinit
     * property throws.
     */
    lateinit var backdrops: List<ThemeData>

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view == o
    }

    override fun getCount(): Int {
        return backdrops.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(context).inflate(R.layout.background_lottie_view, container, false) as ViewGroup
        itemView.tag = position
        itemView.id = position
        val toBindTheme = backdrops[position]
        itemView.findViewById<LottieAnimationView>(R.id.lottie)
                .setAnimation(toBindTheme.themeAnimation)
        itemView.findViewById<LottieAnimationView>(R.id.lottie)
                .contentDescription = toBindTheme.themeId
        container.addView(itemView)
        return itemView
    }

}
