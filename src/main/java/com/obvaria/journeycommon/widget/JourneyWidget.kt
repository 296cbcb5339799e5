/*
 * A self-contained card strip that shows journeys in a horizontal list and loads them itself once
 * it is attached to a window. Each constructor inflates the merged layout and then has the
 * application context inject the presenter. On attach, the widget becomes the presenter's view and
 * starts a request on IO threads. The request caches the response, maps errors and results, and
 * hands them to subscribers built with the presenter on the main thread. Detaching cancels the
 * presenter's pager. Card taps return through the presenter's view to start the detail screen, and
 * the see-all button tracks an event before opening the journeys screen through hideLoading.
 */
package com.obvaria.journeycommon.widget

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import app.core.JourneyWidgetListener
import app.core.JourneyCardAdapter
import app.core.JourneyClickListener
import app.core.JourneyErrorSubscriber
import app.core.JourneyExceptionMapper
import app.core.JourneyListPresenter
import app.core.JourneyListSubscriber
import app.core.JourneyListView
import app.core.CachedResponseAction
import app.core.NewJourneysRefreshMapper
import com.obvaria.journey.deps.JourneyDepsProvider
import com.obvaria.journeycommon.events.GoPayJourneyHomeViewed
import com.obvaria.journeycommon.model.Journey
import com.obvaria.journeycommon.model.JourneyResponse
import rx.functions.Action1
import com.obrivia.app.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.merge_journey_widget.view.*
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class JourneyWidget : FrameLayout, JourneyListView, JourneyClickListener {
    /**
     * Optional host callback, told when a journey is selected and, through onRetry, when the
     * journeys screen is opened; while it is null nothing is notified.
     */
    var listener: JourneyWidgetListener? = null

    constructor(context: Context) : super(context) {
        FrameLayout.inflate(getContext(), R.layout.merge_journey_widget, this)

        // The application has to provide the journey dependencies
        (getContext().applicationContext as JourneyDepsProvider).inject(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        FrameLayout.inflate(getContext(), R.layout.merge_journey_widget, this)

        (getContext().applicationContext as JourneyDepsProvider).inject(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        FrameLayout.inflate(getContext(), R.layout.merge_journey_widget, this)

        (getContext().applicationContext as JourneyDepsProvider).inject(this)
    }

    /**
     * Filled by the inject call in every constructor; if the application context does not
     * implement JourneyDepsProvider, the cast there throws before this is set.
     */
    @Inject lateinit var presenter: JourneyListPresenter

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is set before subscribing so that results arriving later have a view to call
        // back into.
        presenter.view = this

        val loader = presenter.journeyLoader.loader
        // The subscription is added to the pager so onDetachedFromWindow can cancel it. Success
        // caching and the error mapper run as side effects on the IO thread, and the result is
        // moved to the main thread only after the map step.
        presenter.pager.add(loader.networkService
                .getJourneysForService(presenter.filters)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSuccess(CachedResponseAction<JourneyResponse>(loader))
                .doOnError(JourneyExceptionMapper.INSTANCE as Action1<Throwable>)
                .map(NewJourneysRefreshMapper.instance)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(JourneyListSubscriber<Any>(presenter), JourneyErrorSubscriber<Any>(presenter) as Action1<Throwable>))
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        presenter.pager.unsubscribe()
    }

    /**
     * Goes through presenter.view, which is this widget once attached, so the card's own source
     * argument is dropped.
     */
    override fun onItemClick(journey: Journey, position: Int, source: String) {
        // The presenter's title is passed on as the source of the click
        presenter.view.onJourneyClicked(position, journey, presenter.title)
    }

    override fun onJourneyClicked(viewPosition: Int, journey: Journey, source: String) {
        listener?.onJourneySelected()
        // The explicit package limits resolution to this app; the detail screen reads the journey,
        // its list position and the click source from these extras.
        val journeyDetailIntent = Intent("gojek.gopay.intent.viewnewjourneydetail").apply {
            setPackage(context.packageName)
            putExtra("journey", journey)
            putExtra("index", viewPosition)
            putExtra("Source", source)
        }
        context.startActivity(journeyDetailIntent)
    }


    override fun showEmpty() {
        // Hides the whole widget, not just widget_content, so it takes no space in its parent.
        visibility = View.GONE

    }

    override fun showLoading() {
        widget_content.visibility = View.VISIBLE
        list.visibility = View.VISIBLE
        title.visibility = View.VISIBLE
        detail.visibility = View.VISIBLE
        progress.visibility = View.GONE
        see_all_cta.visibility = View.VISIBLE
    }

    override fun showJourneys(journeys: List<Journey>) {
        // The adapter is replaced on each call, so repeated results rebuild the list from this
        // argument.
        presenter.loaded = true
        widget_content.visibility = View.VISIBLE

        see_all_cta.setOnClickListener {
            // The count comes from presenter.journeys, not from the journeys argument, so the two
            // can differ.
            var goPayJourneyHomeViewed = GoPayJourneyHomeViewed("New", presenter.journeys.size, presenter.title)
            presenter.request.track("Journey Home Viewed", goPayJourneyHomeViewed)
            presenter.view.hideLoading()
        }

        list.layoutManager = LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }

        // Passing this as the click listener routes card taps to onItemClick.
        list.adapter = JourneyCardAdapter(journeys, this)

        // The pop-in plays on the whole widget. The spinner goes away when the animation starts,
        // and the title, detail, button and list appear only when it ends.
        val pop = AnimationUtils.loadAnimation(context, R.anim.pop_in)
        pop.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                title.visibility = View.VISIBLE
                detail.visibility = View.VISIBLE
                see_all_cta.visibility = View.VISIBLE
                list.visibility = View.VISIBLE
            }

            override fun onAnimationStart(p0: Animation?) {
                progress.visibility = View.GONE
            }

        })
        startAnimation(pop)
    }

    override fun hideLoading() {
        // Although named hideLoading, this method notifies the listener and then opens the
        // journeys screen; the see-all button reaches it through presenter.view.
        listener?.onRetry()
        // The ongoing tab (1) is passed as the "tab_index" int extra the journeys screen reads. The
        // intent stays inside this package, like the detail intent.
        val viewJourneyIntent = Intent("gojek.gopay.intent.view_journey").apply {
            putExtra("tab_index", 1)
            setPackage(context.packageName)
        }
        context.startActivity(viewJourneyIntent)

    }

}
