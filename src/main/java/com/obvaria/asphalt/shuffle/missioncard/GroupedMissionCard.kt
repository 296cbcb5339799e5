/*
 * Shows a card with logo, title, description, an optional call-to-action and an optional
 * illustration above a horizontal list of mission items. The items live in one mutable list that
 * the GroupedMissionCardAdapter reads by reference, so addMissionCardsData refills that list in
 * place and then notifies the adapter. The adapter is created during construction, before layout
 * attributes are applied, and every setter that touches it depends on that order. bindData drives
 * the whole card from a GroupedMissionCardData. When an illustration URL is present, it puts a
 * blank slot at the front of the list and adds a scroll listener that slides and fades the
 * illustration.
 */
package com.obvaria.asphalt.shuffle.missioncard

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible

import kotlinx.android.synthetic.main.asphalt_shuffle_grouped_mission_card.view.*

import kotlin.math.absoluteValue

class GroupedMissionCard @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

  /**
   * Glide request manager bound to this view's context; both the logo and the illustration loads
   * go through it.
   */
  private val glideRequestManager = Glide.with(context)
  /**
   * Same list instance the adapter reads from; it must be changed in place, never replaced, or the
   * adapter keeps showing the old items.
   */
  private val missionCardItemData: MutableList<MissionCardData> = mutableListOf()
  private lateinit var adapter: GroupedMissionCardAdapter
  /**
   * Kept so a later bindData can detach the listener it added before.
   */
  private var illustrationScrollListener: RecyclerView.OnScrollListener? = null

  init {
    this.orientation = LinearLayout.VERTICAL
    // Inflates with attachToRoot true, so the layout's children become children of this
    // LinearLayout and the synthetic view references resolve against it.
    val view = LayoutInflater.from(context).inflate(R.layout.asphalt_shuffle_grouped_mission_card, this, true)
    // Must run before the attribute block below, because setters such as setCardItemClickListener
    // rely on the lateinit adapter.
    getViewRef(view)

    if (attrs != null) {
      context.obtainStyledAttributes(attrs, R.styleable.GroupedMissionCard, 0, 0).apply {
        // A resource id of 0 means the attribute is absent, and the logo is then left untouched.
        getResourceId(R.styleable.GroupedMissionCard_product_logo_drawable, 0)
            .takeIf { it != 0 }
            ?.let { setProductLogo(it) }
        getString(R.styleable.GroupedMissionCard_card_title)
            ?.let { setCardTitle(it) }
        getString(R.styleable.GroupedMissionCard_card_description)
            ?.let { setCardDescription(it) }
        getString(R.styleable.GroupedMissionCard_cta_text)
            ?.let { setCtaText(it) }
        // The typed array is released once all four attributes are read.
        recycle()
      }
      invalidate()
    }
  }

  private fun getViewRef(view: View) {
    this.setLayoutManagerAndAdapter(view)
  }

  private fun setLayoutManagerAndAdapter(view: View) {
    // false means no leading invisible item until bindData or addMissionCardsData says otherwise.
    adapter = GroupedMissionCardAdapter(missionCardItemData, false)
    rv_mission_cards.adapter = adapter
    val layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
    rv_mission_cards.layoutManager = layoutManager
  }

  fun bindData(
    data: GroupedMissionCardData,
    ctaClickListener: (() -> Unit)? = null,
    cardItemClickListener: ((Int) -> Unit)? = null) {

    data.let {
      with(it) {
        // A remote logo wins; productLogo then serves only as the error image if that load fails.
        if (productLogoUrl.isNotBlank()) {
          setProductLogo(productLogoUrl, productLogo)
        } else {
          setProductLogo(productLogo)
        }
        setCardTitle(cardTitle)
        setCardDescription(cardDescription)
        setCardItemClickListener(cardItemClickListener)
        if (ctaText.isNotBlank()) {
          setCtaText(ctaText)
          setCtaClickListener(ctaClickListener)
        } else tv_cta.makeGone()
        if (imageUrl.isNotBlank()) {
          iv_illustration.makeVisible()
          setImage(imageUrl)
          // The scroll listener from an earlier call is removed before a new one is added.
          illustrationScrollListener?.let { rv_mission_cards.removeOnScrollListener(it) }
          val layoutManager = rv_mission_cards.layoutManager as LinearLayoutManager
          // Moves the illustration along with the first card and fades it out as that card scrolls away
          rv_mission_cards.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
              super.onScrolled(recyclerView, dx, dy)
              // Only position 0 drives the effect; once the first card is off screen, the
              // illustration keeps its last offset and alpha.
              if (layoutManager.findFirstVisibleItemPosition() == 0) {
                val firstVisibleItem = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())!!
                // The card's left edge inside the RecyclerView; it goes negative as the list
                // scrolls left.
                val translationX = firstVisibleItem.left.toFloat()
                iv_illustration.translationX = translationX * .4f
                if (translationX > 0) {
                  iv_illustration.alpha = 1f
                } else {
                  // Example: left -100 and width 400 give 100 / 200 = 0.5, so alpha is 1 - 0.25 =
                  // 0.75 and translationX is -40; at left -400 alpha reaches 0.
                  val transparencyAlpha = (translationX.absoluteValue / (.5f * firstVisibleItem.width))
                  iv_illustration.alpha = 1 - (.5f * transparencyAlpha)
                }
              }
            }
          }.also { illustrationScrollListener = it })
          // true puts an empty slot at position 0, so the first real card starts one item in.
          addMissionCardsData(missionCardData, true)
        } else {
          iv_illustration.makeGone()
          addMissionCardsData(missionCardData, hasInvisibleItem = false)
        }
      }
    }
  }

  fun setProductLogo(drawableRes: Int) {
    // Cancels any pending URL load into the logo so it cannot overwrite this resource later.
    Glide.clear(iv_product_logo)
    iv_product_logo.makeVisible()
    iv_product_logo.setImageResource(drawableRes)
  }

  fun setProductLogo(productLogo: Drawable) {
    iv_product_logo.makeVisible()
    iv_product_logo.setImageDrawable(productLogo)
  }

  fun setProductLogo(productLogoUrl: String, drawableRes: Int) {
    iv_product_logo.makeVisible()
    // The placeholder shows while loading, and drawableRes shows if the load fails.
    glideRequestManager
      .fromString()
      .load(productLogoUrl)
      .placeholder(R.drawable.asphalt_image_placeholder)
      .error(drawableRes)
      .into(iv_product_logo)
  }

  fun setCardTitle(cardTitle: String) {
    tv_card_title.text = cardTitle
  }

  fun setCardDescription(cardDescription: String) {
    tv_card_desc.makeVisible()
    tv_card_desc.text = cardDescription
  }

  fun setCtaText(ctaText: String) {
    tv_cta.makeVisible()
    tv_cta.text = ctaText
  }

  /**
   * Replaces all items; the adapter flag is set before notifyDataSetChanged so the new item count
   * and view types are read together.
   */
  fun addMissionCardsData(data: List<MissionCardData>, hasInvisibleItem: Boolean) {
    missionCardItemData.clear()
    missionCardItemData.addAll(data)
    adapter.hasInvisibleItem(hasInvisibleItem)
    adapter.notifyDataSetChanged()
  }

  fun setCtaClickListener(ctaClickedListener: (() -> Unit)? = null) {
    // The click goes through DebounceClickListener; a null listener still leaves a clickable view
    // that does nothing.
    tv_cta.setOnClickListener(object : DebounceClickListener() {
      override fun doClick(v: View) {
        ctaClickedListener?.invoke()
      }
    })
  }

  fun setCardItemClickListener(listener: ((Int) -> Unit)?) {
    adapter.setCardItemClickListener(listener)
  }

  fun setImage(url: String) {
    // asBitmap decodes the image as a bitmap; the same placeholder is used both while loading and
    // on failure.
    glideRequestManager.load(url)
        .asBitmap()
        .placeholder(R.drawable.asphalt_image_placeholder)
        .error(R.drawable.asphalt_image_placeholder)
        .into(iv_illustration)
  }
}
