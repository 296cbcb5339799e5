/*
 * Animation listener that sets the component's country picker image to the given language's icon
 * when the animation starts; the repeat and end callbacks do nothing.
 */
package com.obvaria.app.authui.onboarding

import android.view.animation.Animation
import android.widget.ImageView
import app.core.Language
import com.obrivia.app.R

internal class FlagAnimationListener(
    private val component: AuthLanguagePickComponent,
    private val country: Language
) : Animation.AnimationListener {

  override fun onAnimationStart(animation: Animation?) {
    component.findViewById<ImageView>(R.id.img_country_picker).setImageResource(country.icon)
  }

  override fun onAnimationRepeat(animation: Animation?) {}

  override fun onAnimationEnd(animation: Animation?) {}
}
