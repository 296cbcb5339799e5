package com.obvaria.journey.deps

import com.obvaria.journey.home.JourneyHomeActivity
import com.obvaria.journey.home.onboarding.OnboardingActivity

/**
 * Implemented by the application that hosts the journey screens; the home and onboarding screens
 * inject themselves through it, and the journey list fragments check for it when they attach.
 */
interface JourneyDepsProvider {
    fun inject(activity: JourneyHomeActivity)

    fun inject(activity: OnboardingActivity)
}
