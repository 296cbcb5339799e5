/*
 * Base activity that styles the support action bar as flat and white, with a close icon as the up
 * button, and lifts its elevation once a scrolling view leaves the top. setContentView applies
 * this styling, so subclasses get it just by setting their layout. setCustomActionBar can later
 * swap the title for a custom layout. setScrollAnchor links a NestedScrollView, through an Rx
 * subscription released on detach, or a RecyclerView to the static setActionBarVisibility, which
 * maps scroll offset to elevation 0 or 8.
 */
package com.obvaria.food.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.support.v4.widget.NestedScrollView
import android.support.v7.app.ActionBar
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.keyboard.hideKeyboard
import com.obrivia.app.R
import com.jakewharton.rxbinding.view.RxView
import app.core.ActionHolder
import app.core.ScrollCallbackListener
import rx.Subscription

open class FoodRedesignActivity : AppCompatActivity(), ActionHolder {

  private var scrollSubscription: Subscription? = null

  /**
   * Styling runs after inflation on every call, so a later setContentView resets any custom view
   * back to the title.
   */
  override fun setContentView(viewId: Int) {
    super.setContentView(viewId)
    configureActionBar()
  }

  /**
   * Up hides the keyboard and then goes through onBackPressed, so a subclass's own back handling
   * also applies to the up button.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return if (item.itemId == android.R.id.home) {
      hideKeyboard()
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  fun configureActionBar() {
    supportActionBar?.let {
      with(it) {
        setDisplayHomeAsUpEnabled(true)
        setHomeButtonEnabled(true)
        setDisplayShowCustomEnabled(false)
        setDisplayShowTitleEnabled(true)
        setHomeAsUpIndicator(R.mipmap.ic_close)
        setElevation(0f)
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
      }
    }
  }

  /**
   * The layout is inflated with no parent, so explicit params are given: content-wide and full
   * action bar height.
   */
  fun setCustomActionBar() {
    supportActionBar?.let {
      with(it) {
        setCustomView(
          layoutInflater.inflate(R.layout.action_bar_checkout, null),
          ActionBar.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
        )
        setDisplayShowCustomEnabled(true)
        setDisplayShowTitleEnabled(false)
      }
    }
  }

  /**
   * Below API M no listener is attached and elevation stays at 8 whatever the scroll position.
   * Views other than these two types are ignored.
   */
  fun setScrollAnchor(view: View) {
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
      supportActionBar?.let {
        it.setElevation(8f)
      }
    } else {
      if (view is NestedScrollView) {
        scrollSubscription = RxView.scrollChangeEvents(view).subscribe(ScrollChangeListener(this, view))
      } else if (view is RecyclerView) {
        // For example, an offset of 0 at the top gives a flat bar, and 120 gives elevation 8.
        view.addOnScrollListener(ScrollCallbackListener { _, _, _ ->
          setActionBarVisibility(this, view.computeVerticalScrollOffset())
        })
      }
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    scrollSubscription?.unsubscribe()
  }

  companion object {
    @JvmStatic
    fun setActionBarVisibility(activity: FoodRedesignActivity, scrollY: Int) {
      val elevation =
        if (scrollY == 0) {
          0f
        } else {
          8f
        }
      activity.supportActionBar?.let {
        it.setElevation(elevation)
      }
    }
  }
}
