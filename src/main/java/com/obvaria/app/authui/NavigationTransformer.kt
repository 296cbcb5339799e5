/*
 * Describes one navigation step out of an auth screen and carries it out in navigate. With
 * authNavigation set, it builds an intent from nextComponent or, failing that, from targetIntent,
 * starts it and finishes the activity. Separately, when nextComponent, a container and a direction
 * are all present, it plays the direction's exit animation on the container. ComponentSwapListener
 * then swaps in nextComponent's view when that animation ends.
 */
package com.obvaria.app.authui

import android.app.Activity
import android.content.Intent
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.core.AuthNavigation
import app.core.AuthScreen
import app.core.DepsProvider
import com.obrivia.app.R
import com.obvaria.location.country.Country

data class NavigationTransformer(
        private val authNavigation: AuthNavigation? = null,
        val nextComponent: AuthScreen? = null,
        private val direction: Direction? = null) {

    // transition() returns an animation resource id
    enum class Direction {
        SLIDE_LEFT {
            override fun transition(): Int =
                    R.anim.asphalt_out_to_left
        },
        SLIDE_RIGHT {
            override fun transition(): Int =
                    R.anim.asphalt_out_to_right
        };

        abstract fun transition(): Int
    }

    fun navigate(activity: Activity, container: ViewGroup?) {
        // With both unset the activity just finishes; the run block and the animation block below
        // are then both skipped, since each needs one of these values.
        if (authNavigation == null && nextComponent == null) {
            activity.finish()
        }

        authNavigation?.run {
            // nextComponent takes priority whenever it is set, and targetIntent is used only when
            // there is no nextComponent. If neither is set, this throws.
            val intent =
                    if (nextComponent != null
                            && targetIntent == null
                            || nextComponent != null
                            && targetIntent != null) {
                        Intent(activity, nextComponent)
                    } else if (nextComponent == null && targetIntent != null) {
                        // A home-action intent may be rerouted to a transport action before it is
                        // started, and it always triggers onHomeNavigation.
                        if ("GO_APP_HOME" == targetIntent?.action) {
                            val goJekApplication = activity.application as DepsProvider
                            val appComponent = goJekApplication.appComponent()
                            val isSingaporeApp =
                                    appComponent.launcher().orderSummaryContract
                                            .map.appType.appName == "GojekSingapore" ||
                                    appComponent.launcher().orderSummaryContract
                                            .map.appType.appName == "Gojek"
                            // Enabled whenever the remote value differs from the fallback passed
                            // in, so a missing key gives false and any stored number other than 99
                            // gives true.
                            val isSingaporeTransportServiceEnable =
                                    appComponent.remoteConfigSource()
                                            .remoteConfig.getInt("singapore_flow", 99) != 99
                            val country =
                                    appComponent.locationComponent()
                                            .cache.userLocation.country == Country.SG

                            // All three checks must hold; the action is changed on the
                            // targetIntent object itself, which is then the intent started below.
                            if (isSingaporeApp && isSingaporeTransportServiceEnable && country) {
                                targetIntent?.action = "GO_JEK_TRANSPORT"
                            }
                            appComponent.onHomeNavigation()
                        }
                        targetIntent
                    } else {
                        throw  Throwable("either next activity or target activity is not defined")
                    }
            activity.startActivity(intent)
            activity.finish()
        }

        // This runs regardless of the run block, so with both authNavigation and nextComponent
        // set, the activity is started and finished and the container animation is started too.
        if (nextComponent != null
                && container != null
                && direction != null) {
            val animation =
                    AnimationUtils
                            .loadAnimation(
                                    activity,
                                    direction.transition())
            animation.setAnimationListener(
                    ComponentSwapListener(
                            container,
                            this,
                            container,
                            activity))
            container.startAnimation(animation)
        }

    }

    /**
     * Does nothing on start or repeat; at the end it empties the container and adds a fresh view
     * created by nextComponent with the activity.
     */
    class ComponentSwapListener(private val container: ViewGroup,
             private val transfomer: NavigationTransformer,
             private val conatainer1: ViewGroup,
             private val activity: Activity) : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {}

        override fun onAnimationEnd(animation: Animation?) {
            with(container) {
                // The InLayout variant removes children without requesting a layout; the addView
                // that follows requests one.
                removeAllViewsInLayout()
                addView(transfomer.nextComponent?.createView(activity))
            }
        }

        override fun onAnimationRepeat(animation: Animation?) {}

    }

}
