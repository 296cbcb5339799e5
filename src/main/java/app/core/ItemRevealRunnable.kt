/*
 * Highlights the list row at a position when run; rows without a laid-out view are skipped.
 */
package app.core

import kotlinx.android.synthetic.main.view_food_home.view.*

class ItemRevealRunnable(private val homeView: FoodHomeView, private val position: Int) : Runnable {

    override fun run() {
        homeView.listFoodHome.layoutManager!!.findViewByPosition(position)?.highLight()
    }
}
