package com.obvaria.journey.deps

import com.obvaria.journey.details.multiproduct.unordered.ongoinghistoryunorderddetails.OngoingJourneyDetailActivityV2
import com.obvaria.journey.home.JourneyHomeActivity
import com.obvaria.journey.home.newjourneydetail.NewJourneyDetailActivity
import com.obvaria.journey.home.history.HistoryJourneyListFragment
import com.obvaria.journey.home.newjourneys.NewJourneysListFragment
import com.obvaria.journey.home.onboarding.OnboardingActivity
import com.obvaria.journey.home.ongoingjourneys.OngoingJourneysListFragment
import com.obvaria.journeycommon.widget.JourneyWidget

/**
 * Implemented by the application that hosts the journey screens; the home, onboarding and detail
 * screens, the journey list fragments and the journey widget inject themselves through it.
 */
interface JourneyDepsProvider {
    fun inject(activity: JourneyHomeActivity)

    fun inject(activity: OnboardingActivity)

    fun inject(fragment: NewJourneysListFragment)

    fun inject(fragment: OngoingJourneysListFragment)

    fun inject(fragment: HistoryJourneyListFragment)

    fun inject(activity: NewJourneyDetailActivity)

    fun inject(activity: OngoingJourneyDetailActivityV2)

    fun inject(widget: JourneyWidget)
}
