/*
 * Implements every animation callback with an empty body, so attaching it to the fade-in changes
 * nothing.
 */
package com.obrivia.home

import android.view.animation.Animation

class FadeInAnimationListener internal constructor() : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
