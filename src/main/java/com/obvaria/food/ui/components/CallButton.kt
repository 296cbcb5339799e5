/*
 * A frame view that injects its router from the restaurant-home component, inflates its layout and
 * shows the call button greyed out and disabled. Callers may hand it an Rx subscription, which is
 * cancelled when the view leaves the window.
 */
package com.obvaria.food.ui.components

import android.app.Activity
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageButton
import app.core.FoodRouter
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obvaria.food.ui.restaurant.RestaurantHomeModule
import com.obrivia.app.R
import javax.inject.Inject
import rx.Subscription

class CallButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    @Inject
    lateinit var router: FoodRouter

    /**
     * Set from outside this class; onDetachedFromWindow unsubscribes whatever it holds at that
     * moment.
     */
    var subscription: Subscription? = null

    init {
        ((context as Activity).application as GoFoodDepsProvider).foodBaseComponent()
                .restaurantHomeComponent(RestaurantHomeModule())
                .inject(this)
        layoutParams = generateDefaultLayoutParams()
        inflate(context, 2131493233, this)

        val btnCall = findViewById<ImageButton>(R.id.btnCall)
        // The call icon starts greyed out and disabled
        val image = btnCall.drawable.mutate()
        val matrix = ColorMatrix()
        // Saturation 0 maps every colour to its grey equivalent.
        matrix.setSaturation(0f)
        image.colorFilter = ColorMatrixColorFilter(matrix)
        btnCall.setImageDrawable(image)
        btnCall.isEnabled = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.unsubscribe()
    }
}
