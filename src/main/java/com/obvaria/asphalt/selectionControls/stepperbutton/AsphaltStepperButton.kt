/*
 * A counter widget that shows an add-item button until it is tapped, then a stepper with
 * decrement, count and increment controls. Each click changes the private count, disables and
 * greys the increment button at maxCount when a limit is set, then goes through setCount, which
 * swaps layouts and updates the label before the listener receives the new count. Outside callers
 * can use setCount directly, which does not invoke the listener.
 */
package com.obvaria.asphalt.selectionControls.stepperbutton

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.isVisible
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible

import android.support.v4.content.ContextCompat
import android.support.v4.widget.ImageViewCompat

class AsphaltStepperButton @JvmOverloads constructor(context:
                                                     Context,
                                                     attrs: AttributeSet? = null):
    FrameLayout(context, attrs) {
  private var count: Int = 0
  private var onCountChangeListener: ((Int) -> Unit)? = null
  /**
   * A value of -1 means no limit; any other value disables increment once count reaches it.
   */
  private var maxCount : Int = -1

  init {
    LayoutInflater.from(context).inflate(R.layout.asphalt_stepper_button, this, true)
    setClickListeners()
  }

  /**
   * Only the add-item text's enabled state follows the flag; the add-item layout is shown and the
   * stepper hidden for either value, and count is left unchanged.
   */
  override fun setEnabled(isEnable: Boolean) {
    findViewById<TextView>(R.id.tv_add_item).isEnabled = isEnable
    findViewById<FrameLayout>(R.id.fl_button_plus_layout).makeVisible()
    findViewById<LinearLayout>(R.id.ll_stepper_layout).makeGone()
  }

  fun setCount(updatedCount: Int) {
    // A negative value is not stored, though the label below still shows it.
    if (updatedCount >= 0)
      this.count = updatedCount

    // Layouts switch only on transitions: a positive count while the add-item layout shows opens
    // the stepper, and zero while the stepper shows calls reset, so decrementing from 1 to 0
    // returns to the add-item button.
    if (updatedCount > 0 && findViewById<FrameLayout>(R.id.fl_button_plus_layout).isVisible())
      showStepperLayout()
    else if (updatedCount == 0 && findViewById<FrameLayout>(R.id.fl_button_plus_layout).isVisible().not())
      reset()

    findViewById<TextView>(R.id.tv_count).text = updatedCount.toString()
  }

  fun getCount() = count

  fun setOnCountChangeListener(onCountChangeListener: (Int) -> Unit) {
    this.onCountChangeListener = onCountChangeListener
  }

  private fun setClickListeners() {
    setAddItemClickListener()
    setDecrementClickListener()
    setIncrementClickListener()
  }

  private fun setAddItemClickListener() {
    findViewById<TextView>(R.id.tv_add_item).setOnClickListener {
      showStepperLayout()
      count++
      if (maxCount != -1 && count >= maxCount) {
        findViewById<ImageButton>(R.id.ib_increment).isEnabled = false
        ImageViewCompat.setImageTintList(findViewById<ImageButton>(R.id.ib_increment),
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.asphalt_black_60)))
      }
      setCountAndInvokeListener()
    }
  }

  private fun setDecrementClickListener() {
    findViewById<ImageButton>(R.id.ib_decrement).setOnClickListener {
      count--
      if (maxCount != -1 && count < maxCount) {
        findViewById<ImageButton>(R.id.ib_increment).isEnabled = true
        ImageViewCompat.setImageTintList(findViewById<ImageButton>(R.id.ib_increment),
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.asphalt_service_badge_green)))
      }
      setCountAndInvokeListener()
    }
  }

  private fun setIncrementClickListener() {
    findViewById<ImageButton>(R.id.ib_increment).setOnClickListener {
      count++
      if (maxCount != -1 && count >= maxCount) {
        findViewById<ImageButton>(R.id.ib_increment).isEnabled = false
        ImageViewCompat.setImageTintList(findViewById<ImageButton>(R.id.ib_increment),
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.asphalt_black_60)))
      }
      setCountAndInvokeListener()
    }
  }

  private fun setCountAndInvokeListener() {
    // setCount runs first so the layout and label already match when the listener sees the count.
    setCount(count)
    onCountChangeListener?.invoke(count)
  }

  private fun showStepperLayout() {
    findViewById<FrameLayout>(R.id.fl_button_plus_layout).makeGone()
    findViewById<LinearLayout>(R.id.ll_stepper_layout).makeVisible()
  }

  private fun reset() {
    findViewById<FrameLayout>(R.id.fl_button_plus_layout).makeVisible()
    findViewById<LinearLayout>(R.id.ll_stepper_layout).makeGone()
    // The label still shows the old value here; setCount writes it right after reset returns.
    count = 0
  }

  //if maxCount set -1 : no limit for increment
  fun setMaxCount(maxCount: Int) {
    this.maxCount = maxCount
  }
}
