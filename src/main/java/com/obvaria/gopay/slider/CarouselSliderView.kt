/*
 * A horizontal carousel that inflates a layout holding a RecyclerView and wires it to a horizontal
 * LinearLayoutManager, a CenterSnapHelper, a CarouselAdapter and a SnapOnScrollListener. Callers
 * can scroll to an item by position. Both the adapter's item callback and a settled snap report
 * the chosen item through onSliderItemSelected. The scroll distance is computed on a computation
 * thread and applied on the main thread, and the CompositeSubscription holding that work is
 * cleared on detach.
 */
package com.obvaria.gopay.slider

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.core.CarouselAdapter
import app.core.CenterItemDecoration
import app.core.CenterSnapHelper
import app.core.SliderItem
import com.obrivia.app.R
import kotlinx.android.synthetic.main.view_slider.view.carouselRecyclerView
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

class CarouselSliderView : FrameLayout {

    enum class State {
        EXPAND,
        COLLAPSE
    }

    private val compositeSubscription by lazy {
        CompositeSubscription()
    }

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var centerSnapHelper: CenterSnapHelper
    lateinit var adapterCarousel: CarouselAdapter
    private lateinit var snapOnScrollListener: SnapOnScrollListener

    /**
     * Receives the slider item and its adapter position.
     */
    var onSliderItemSelected: ((SliderItem, Int) -> Unit)? = null

    private var state: State = CarouselSliderView.State.EXPAND

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_slider, this, true)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        centerSnapHelper = CenterSnapHelper()
        // sliderItemClick is declared further down but is already set here, because property
        // initializers run before a secondary constructor's body.
        adapterCarousel = CarouselAdapter(sliderItemClick).apply { state = this@CarouselSliderView.state }
        snapOnScrollListener = SnapOnScrollListener(
            context,
            centerSnapHelper,
            SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
            sliderItemScrolled
        )
        carouselRecyclerView.apply {
            layoutManager = this@CarouselSliderView.layoutManager
            adapter = adapterCarousel
            setHasFixedSize(true)
            addItemDecoration(CenterItemDecoration(context))
            addOnScrollListener(snapOnScrollListener)
        }
        centerSnapHelper.attachToRecyclerView(carouselRecyclerView)
    }

    /**
     * Setting snapPosition first has a side effect. When an idle scroll lands on this position,
     * notifySnapChanged sees no change and does not report the item a second time.
     */
    fun scrollToItem(itemPosition: Int, smoothScroll: Boolean) {
        snapOnScrollListener.snapPosition = itemPosition
        snapOnScrollListener.selectedItem = adapterCarousel.sliderItems[itemPosition]
        compositeSubscription.add(Observable.fromCallable {
            // If the item's view is not laid out, the !! throws inside the callable and the empty
            // error handler drops it, so no scroll happens.
            val view = layoutManager.findViewByPosition(itemPosition)!!
            var result = Pair(0, 0)
            val distance = centerSnapHelper.calculateDistanceToFinalSnap(layoutManager, view)
            if (distance != null) {
                result = Pair(distance[0], distance[1])
            }
            result
        }.subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A zero distance means the item is already centred. For example, [120, 0] scrolls
                // 120 px horizontally.
                if (it.first != 0 || it.second != 0) {
                    if (smoothScroll) {
                        carouselRecyclerView.smoothScrollBy(it.first, it.second)
                    } else {
                        carouselRecyclerView.scrollBy(it.first, it.second)
                    }
                }
            }, {
            })
        )
    }

    private val sliderItemClick: (Int) -> Unit = {
        scrollToItem(it, true)
        onSliderItemSelected?.invoke(adapterCarousel.sliderItems[it], it)
    }

    private val sliderItemScrolled: (Int) -> Unit = {
        onSliderItemSelected?.invoke(adapterCarousel.sliderItems[it], it)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear unsubscribes any pending scroll calculation and leaves the composite reusable if
        // the view is attached again.
        compositeSubscription.apply { if (hasSubscriptions()) clear() }
    }

}
