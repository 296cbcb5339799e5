/*
 * Binds each SliderItem in sliderItems to an item view, filling its title, icon, background and
 * optional label, and shows or hides the icon according to the adapter-wide state. Each view
 * holder records the layout's default bottom margin and title colours when it is created, so a
 * bind can restore them on a recycled view. Clicks go to the listener with the holder's adapter
 * position, and the holder then tints the title with the item's titleColor until the next bind.
 */
package app.core

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obvaria.gopay.slider.CarouselSliderView
import com.obrivia.app.R

class CarouselAdapter(private val actionListener: (position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Read on every bind, so a change only affects views bound after it.
   */
  var state = CarouselSliderView.State.EXPAND
  /**
   * getItemCount reads this list's size directly, so whoever changes the list must also notify the
   * adapter.
   */
  val sliderItems = ArrayList<SliderItem>()

  /**
   * The unconditional cast holds because onCreateViewHolder only ever creates SliderViewHolder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as CarouselAdapter.SliderViewHolder).apply {
      val currentState = state
      val item = sliderItems[position]
      sliderItem = item
      itemView.findViewById<TextView>(R.id.titleTextView).text = itemView.context.getString(item.title)
      // Undoes any click tint left from the item this recycled view showed before.
      itemView.findViewById<TextView>(R.id.titleTextView).setTextColor(defaultTitleColors)
      val iconImageView = itemView.findViewById<ImageView>(R.id.iconImageView)
      iconImageView.setBackgroundResource(item.iconBackgroundDrawable)
      val labelRes = item.label
      // The label is hidden both when there is no resource and when the resource resolves to an
      // empty string.
      if (labelRes == null || TextUtils.isEmpty(itemView.context.getString(labelRes))) {
        itemView.findViewById<TextView>(R.id.labelTextView).hide()
        val rootSliderItem = itemView.findViewById<View>(R.id.rootSliderItem)
        val params = rootSliderItem.layoutParams as ViewGroup.MarginLayoutParams
        // The other branch restores the inflated margin, since views are recycled.
        params.bottomMargin = itemView.resources.getDimensionPixelSize(com.obvaria.app.kilatrewrite.R.dimen.go_pay_dimen_8dp)
        rootSliderItem.layoutParams = params
      } else {
        val rootSliderItem = itemView.findViewById<View>(R.id.rootSliderItem)
        val params = rootSliderItem.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = defaultBottomMargin
        rootSliderItem.layoutParams = params
        val labelTextView = itemView.findViewById<TextView>(R.id.labelTextView)
        labelTextView.show()
        labelTextView.text = itemView.context.getString(labelRes)
      }
      iconImageView.setImageDrawable(ColorResolver.getDrawable(itemView.context, item.icon))
      if (currentState == CarouselSliderView.State.EXPAND)
        iconImageView.show()
      else
        iconImageView.hide()
    }
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(viewGroup.context).inflate(2131494152, viewGroup, false)
    return SliderViewHolder(view, actionListener)
  }

  override fun getItemCount() = sliderItems.size

  class SliderViewHolder(itemView: View, clickListener: (position: Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
    var sliderItem: SliderItem? = null
    /**
     * Captured once at construction, before any bind has changed the margin.
     */
    val defaultBottomMargin = (itemView.findViewById<View>(R.id.rootSliderItem).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
    val defaultTitleColors: android.content.res.ColorStateList = itemView.findViewById<TextView>(R.id.titleTextView).textColors

    init {
      itemView.setOnClickListener {
        // adapterPosition is -1 (RecyclerView.NO_POSITION) while the holder has no position, and
        // that value is passed on unchanged.
        clickListener(adapterPosition)
        // The title colour changes on click; a rebind resets it.
        sliderItem?.let {
          itemView.findViewById<TextView>(R.id.titleTextView).setTextColor(ColorResolver.getColor(itemView.context, it.titleColor))
        }
      }
    }
  }
}
