/*
 * Card that inflates the dishes cross-sell layout, finds its list view once, and sends taps from
 * the list adapter to the checkout presenter. attachPresenter must run before any action is
 * dispatched, because the presenter is lateinit and reading it earlier throws.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.obrivia.app.R

class DishesCrossSellView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseCardView(context, attrs, defStyle) {

    init {
        isClickable = false
        isFocusable = false
        cardElevation = 0f
        inflate(context, R.layout.layout_dishes_cross_sell, this)
    }
    /**
     * Declared after the init block, so it is set to null only after inflation has run, and it
     * stays null until the first lookup.
     */
    private var viewCache: HashMap<Int, View?>? = null

    lateinit var presenter: CheckOutPresenter

    // Looks up the dishes cross-sell view once and keeps it for later calls
    fun getDishesCrossSellView(): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null lookup result is stored but not trusted; the null check repeats findViewById on
        // every call until the view is found.
        var view = viewCache!![R.id.dishesCrossSell]
        if (view == null) {
            view = findViewById<View>(R.id.dishesCrossSell)
            viewCache!![R.id.dishesCrossSell] = view
        }
        return view
    }

    /** Binds the presenter and gives the horizontal dish list its (still empty) cross-sell adapter. */
    fun attachPresenter(presenter: CheckOutPresenter) {
        this.presenter = presenter
        (getDishesCrossSellView() as RecyclerView).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = CrossSellAdapter(emptyList()) { dispatchUserAction(this@DishesCrossSellView, it) }
        }
    }

    companion object {
        /**
         * Throws UninitializedPropertyAccessException if attachPresenter has not set the presenter
         * yet.
         */
        @JvmStatic fun dispatchUserAction(view: DishesCrossSellView, action: UserAction) = view.presenter.onUserAction(action)
    }
}
