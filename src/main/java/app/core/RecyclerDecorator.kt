/*
 * Provides chainable RecyclerView setup helpers, each applying a layout manager, animator or
 * decoration and returning the same view, alongside a small holder of group booking fields.
 * Helpers can be combined, as in asVerticalList().withHorizontalDivider(); each call adds a new
 * decoration, so repeating a call stacks duplicates.
 */
package app.core

import android.content.res.Resources
import android.graphics.Color
import android.support.annotation.DrawableRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import com.obvaria.app.gohostutils.extensions.CompatGridLayoutManager
import com.obvaria.app.gohostutils.extensions.CompatLinearLayoutManager

/**
 * Carries a group booking's id, type and its chat and ongoing-orders deeplinks as read-only
 * properties.
 */
class RecyclerDecorator(val groupBookingId: Long ,
                            val groupBookingType: String,
                            chatUiIconResId: Int,
                            
                            val groupBookingChatUiDeeplink: String, val groupBookingOngoingOrdersListDeeplink: String
) {
    // Always the same drawable; the constructor argument is ignored.
    @DrawableRes val chatUiIconResId: Int = 2131231795

    private val isEnabled: Boolean = true
  }



/**
 * The grid always has three columns; spanSize only sizes the spacing decoration, which is skipped
 * when it is null.
 */
fun RecyclerView.asGrid(spanSize: Int? = null, includeEdge: Boolean = false): RecyclerView = this
    .also { it.setItemAnimator(ListItemAnimator()) }
    .also { it.layoutManager = CompatGridLayoutManager(context, 3) }
    .also {
      spanSize?.let { addItemDecoration(GridSpacingItemDecoration(spanSize, includeEdge)) }
    }

fun RecyclerView.asVerticalList(): RecyclerView = this
    .also { it.setItemAnimator(ListItemAnimator()) }
    .also {
      it.layoutManager = CompatLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

/**
 * Spacing between items is added only when spanSize is given.
 */
fun RecyclerView.asHorizontalList(spanSize: Int? = null, includeEdge: Boolean = false): RecyclerView = this
    .also { 
      it.setItemAnimator(ListItemAnimator())
    }
    .also {
      it.layoutManager = CompatLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    .also { 
      spanSize?.let { addItemDecoration(EdgeSpacingDecoration(spanSize, includeEdge)) }
    }

/**
 * Colors and radius are passed to the decoration in radius, active, inactive order.
 */
fun RecyclerView.withFirstVisibleItemIndicator(
    activeColor: Int,
    inactiveColor: Int,
    indicatorRadius: Int): RecyclerView = this
    .also { addItemDecoration(PageIndicatorDecoration(indicatorRadius, activeColor, inactiveColor)) }

/**
 * Defaults convert dips using the system display metrics and truncate to whole pixels: at density
 * 2.0, 1dp gives 2px and 16dp gives 32px.
 */
fun RecyclerView.withHorizontalDivider(
    color: Int = Color.parseColor("#1F000000"),
    dividerHeight: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().displayMetrics).toInt().toFloat(),
    pageMarginTop: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt().toFloat(),
    pageMarginBottom: Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt().toFloat()): RecyclerView =
    this.also { addItemDecoration(HorizontalDividerDecoration(color, dividerHeight, pageMarginTop, pageMarginBottom)) }
