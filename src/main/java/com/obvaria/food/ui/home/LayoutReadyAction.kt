/*
 * Runs when HomePage's card stream is subscribed and registers a layout listener that removes
 * itself after the first layout change. That first layout sets up the cart, scrolls to the wanted
 * card if the fragment is still added, and emits the visible card range through the page's emitter
 * when it is set.
 */
package com.obvaria.food.ui.home

import android.view.View
import app.core.UserActions
import app.core.FoodHomeView
import com.obrivia.app.R
import rx.functions.Action0

internal class LayoutReadyAction(private val page: HomePage) : Action0 {
    override fun call() {
        page.findViewById<FoodHomeView>(R.id.foodHomeView)!!.let {
            it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v!!.removeOnLayoutChangeListener(this)
                    page.findViewById<FoodHomeView>(R.id.foodHomeView)!!.setupCart()
                    if (page.isAdded) page.scrollToCard()
                    val emitter = page.getEmitter()
                    emitter?.onNext(UserActions.ActionCardViewed(page
                            .findViewById<FoodHomeView>(R.id.foodHomeView)!!.getVisibleRange()))
                }
            })
        }
    }
}
