/*
 * Builds a cross-sell card view whose init injects dependencies from the application's component,
 * sets a background color and inflates its layout into itself. Clearing animations on the card
 * also clears them on the dish image inside that layout.
 */
package com.obvaria.food.ui.components.dish.crosssell

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.core.ColorResolver
import app.core.Inject
import app.core.LocalConfig
import app.core.NoImagePlaceholderView
import com.obvaria.food.deps.GoFoodDepsProvider
import com.obrivia.app.R

public class CrossSellCardView @JvmOverloads public constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    public lateinit var localConfig: LocalConfig

    /**
     * Injection runs first so localConfig is set. The cast throws if the application is not a
     * GoFoodDepsProvider.
     */
    init {
        (context.applicationContext as GoFoodDepsProvider).foodBaseComponent().injectCrossSellCardView(this)
        this.setBackgroundColor(ColorResolver.getColor(context, 2131100022))
        View.inflate(context, 2131493285, this)
    }

    public override fun clearAnimation() {
        super.clearAnimation()
        // The dish image exists only after the init inflation, so this lookup depends on that
        // layout containing it.
        this.findViewById<NoImagePlaceholderView>(R.id.dishImage).clearAnimation()
    }

}
