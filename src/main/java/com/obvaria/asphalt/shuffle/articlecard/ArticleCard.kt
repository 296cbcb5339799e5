/*
 * A card view that inflates one layout and fills its title, description, source text, icon, up to
 * three action icons, product logo and main image, either from XML attributes at construction or
 * from an ArticleCardData through bindData. Each resource setter hides its view for id 0;
 * otherwise it loads the drawable and passes it to the drawable setter. That setter shows the view
 * and attaches a debounced click handler, which flips the view's activated state and then calls
 * the matching public callback. Images go through Glide, and the main image height is fixed once,
 * in init, from the screen width.
 */
package com.obvaria.asphalt.shuffle.articlecard

import android.support.v7.widget.CardView

import android.support.v7.widget.AppCompatImageView

import android.support.v4.content.ContextCompat

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.DebounceClickListener
import com.obvaria.asphalt.utils.ellipsize
import com.obvaria.asphalt.utils.getScreenWidth
import com.obvaria.asphalt.utils.makeGone
import com.obvaria.asphalt.utils.makeVisible
import com.obvaria.asphalt.utils.toDpFloat
import com.obvaria.asphalt.utils.toDpInt

class ArticleCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CardView(context, attrs) {

  /**
   * Invoked after each debounced icon click has flipped the icon's activated state; when null, a
   * click only toggles that state.
   */
  var iconDrawableClickListener: (() -> Unit)? = null

  var actionItem1DrawableClickListener: (() -> Unit)? = null

  var actionItem2DrawableClickListener: (() -> Unit)? = null

  var actionItem3DrawableClickListener: (() -> Unit)? = null

  /**
   * Built from the construction context, so loads started here follow that context's lifecycle as
   * Glide manages it.
   */
  private val glideRequestManager = Glide.with(context)

  /**
   * Set only from the carousel_flag attribute; bindData never changes it, so the image height
   * computed in init stays fixed.
   */
  private var isInCarousel: Boolean = false

  init {
    radius = 8.0f.toDpFloat(context)
    cardElevation = 2.0f.toDpFloat(context)
    preventCornerOverlap = false
    // Inflation has to come first because every setter finds its views by id inside this inflated
    // layout.
    LayoutInflater.from(context)
      .inflate(
        R.layout.asphalt_shuffle_article_card,
        this, //root
        true //attachToRoot
      )

    // A missing attribute falls back to empty text or id 0, which the setters treat as hidden.
    attrs?.let {
      val ta = context.obtainStyledAttributes(attrs, R.styleable.ArticleCard, 0, 0)
      setCardTitle(ta.getString(R.styleable.ArticleCard_card_title) ?: "")
      setCardDescription(
        ta.getString(
          R.styleable.ArticleCard_card_description
        )
          ?: ""
      )
      setProductLogoResource(ta.getResourceId(R.styleable.ArticleCard_product_logo_drawable, 0))
      setIconResource(ta.getResourceId(R.styleable.ArticleCard_icon_drawable, 0))
      setSourceText(ta.getString(R.styleable.ArticleCard_source_text) ?: "")
      setActionItem1Resource(ta.getResourceId(R.styleable.ArticleCard_action_icon_1, 0))
      setActionItem2Resource(ta.getResourceId(R.styleable.ArticleCard_action_icon_2, 0))
      setActionItem3Resource(ta.getResourceId(R.styleable.ArticleCard_action_icon_3, 0))
      isInCarousel = ta.getBoolean(R.styleable.ArticleCard_carousel_flag, false)
      ta.recycle()
    }

    // Runs after the attribute block so the carousel flag is already known; with no attrs the
    // non-carousel width is used.
    updateImageDimensions(isInCarousel)
  }

  /**
   * setSourceText and the action setters only ever show rl_bottom_layout; none of the calls here
   * hide it.
   */
  fun bindData(articleCardData: ArticleCardData) {
    articleCardData.run {
      setCardTitle(cardTitle)
      setCardDescription(cardDescription)
      setSourceText(sourceText)
      // An id of 0 hides the matching icon.
      setIconResource(iconDrawableId)
      setActionItem1Resource(actionItem1DrawableId)
      setActionItem2Resource(actionItem2DrawableId)
      setActionItem3Resource(actionItem3DrawableId)
      // Setting Product logo
      setProductLogo(productLogoUrl, productLogoDrawableId)
      setImage(imageUrl)
    }
  }

  fun setProductLogoResource(resId: Int) {
    // Clearing first cancels any pending URL load from setProductLogoFromUrl, so it cannot later
    // replace the resource drawable.
    Glide.clear(findViewById<ImageView>(R.id.iv_logo))
    when (resId) {
      0 -> findViewById<ImageView>(R.id.iv_logo).makeGone()
      else -> {
        // A null drawable leaves the logo's visibility and image as they were.
        ContextCompat.getDrawable(context, resId)?.let { setProductLogoDrawable(it) }
      }
    }
  }

  fun setIconResource(resId: Int) {
    when (resId) {
      0 -> {
        findViewById<ImageView>(R.id.iv_icon).makeGone()
        // The mask is hidden and shown together with the icon.
        findViewById<ImageView>(R.id.iv_icon_mask).makeGone()
      }
      else -> {
        ContextCompat.getDrawable(context, resId)?.let { setIconDrawable(it) }
      }
    }
  }

  fun setActionItem1Resource(resId: Int) {
    when (resId) {
      0 -> findViewById<AppCompatImageView>(R.id.iv_action_item_1).makeGone()
      else -> {
        ContextCompat.getDrawable(context, resId)?.let { setActionItem1Drawable(it) }
      }
    }
  }

  fun setActionItem2Resource(resId: Int) {
    when (resId) {
      0 -> findViewById<ImageView>(R.id.iv_action_item_2).makeGone()

      else -> {
        ContextCompat.getDrawable(context, resId)?.let { setActionItem2Drawable(it) }
      }
    }
  }

  fun setActionItem3Resource(resId: Int) {
    when (resId) {
      0 -> findViewById<ImageView>(R.id.iv_action_item_3).makeGone()

      else -> {
        ContextCompat.getDrawable(context, resId)?.let { setActionItem3Drawable(it) }
      }
    }
  }

  fun setCardTitle(text: String) = findViewById<TextView>(R.id.tv_card_title).setText(text)

  fun setCardDescription(text: String) = findViewById<TextView>(R.id.tv_card_description).setText(text)

  fun setProductLogoDrawable(drawable: Drawable) {
    findViewById<ImageView>(R.id.iv_logo).makeVisible()
    findViewById<ImageView>(R.id.iv_logo).setImageDrawable(drawable)
  }

  fun setIconDrawable(drawable: Drawable) {
    findViewById<ImageView>(R.id.iv_icon).makeVisible()
    findViewById<ImageView>(R.id.iv_icon_mask).makeVisible()
    findViewById<ImageView>(R.id.iv_icon).setImageDrawable(drawable)
    // Replaces any earlier listener, so binding the card again still leaves one handler on the
    // view.
    findViewById<ImageView>(R.id.iv_icon).setOnClickListener(
      object : DebounceClickListener() {
        override fun doClick(v: View) {
          // The state flips before the callback runs, so the callback sees the new value: false
          // becomes true on the first click.
          findViewById<ImageView>(R.id.iv_icon).isActivated =
            !findViewById<ImageView>(R.id.iv_icon).isActivated
          iconDrawableClickListener?.invoke()
        }
      }
    )
  }

  fun setSourceText(text: String) {
    // Whitespace-only text counts as blank and hides only the source view, not the bottom row.
    when (text.isBlank()) {
      false -> {
        findViewById<RelativeLayout>(R.id.rl_bottom_layout).makeVisible()
        findViewById<TextView>(R.id.tv_source).makeVisible()
        // Shortened with the project's ellipsize helper at a limit of 20.
        findViewById<TextView>(R.id.tv_source).text = text.ellipsize(20)
      }

      else -> findViewById<TextView>(R.id.tv_source).makeGone()
    }
  }

  fun setActionItem1Drawable(drawable: Drawable) {
    // A visible action icon shows the bottom row even when the source text is blank.
    findViewById<RelativeLayout>(R.id.rl_bottom_layout).makeVisible()
    findViewById<AppCompatImageView>(R.id.iv_action_item_1).makeVisible()
    findViewById<AppCompatImageView>(R.id.iv_action_item_1).setImageDrawable(drawable)
    findViewById<AppCompatImageView>(R.id.iv_action_item_1).setOnClickListener(
      object : DebounceClickListener() {
        override fun doClick(v: View) {
          findViewById<AppCompatImageView>(R.id.iv_action_item_1).isActivated =
            !findViewById<AppCompatImageView>(R.id.iv_action_item_1).isActivated
          actionItem1DrawableClickListener?.invoke()
        }
      }
    )
  }

  fun setActionItem2Drawable(drawable: Drawable) {
    findViewById<RelativeLayout>(R.id.rl_bottom_layout).makeVisible()
    findViewById<ImageView>(R.id.iv_action_item_2).makeVisible()
    findViewById<ImageView>(R.id.iv_action_item_2).setImageDrawable(drawable)
    findViewById<ImageView>(R.id.iv_action_item_2).setOnClickListener(
      object : DebounceClickListener() {
        override fun doClick(v: View) {
          findViewById<ImageView>(R.id.iv_action_item_2).isActivated =
            !findViewById<ImageView>(R.id.iv_action_item_2).isActivated
          actionItem2DrawableClickListener?.invoke()
        }
      }
    )
  }

  fun setActionItem3Drawable(drawable: Drawable) {
    findViewById<RelativeLayout>(R.id.rl_bottom_layout).makeVisible()
    findViewById<ImageView>(R.id.iv_action_item_3).makeVisible()
    findViewById<ImageView>(R.id.iv_action_item_3).setImageDrawable(drawable)
    findViewById<ImageView>(R.id.iv_action_item_3).setOnClickListener(
      object : DebounceClickListener() {
        override fun doClick(v: View) {
          findViewById<ImageView>(R.id.iv_action_item_3).isActivated =
            !findViewById<ImageView>(R.id.iv_action_item_3).isActivated
          actionItem3DrawableClickListener?.invoke()
        }
      }
    )
  }

  fun setImage(url: String) {
    // A non-blank URL loads as a bitmap, with the placeholder shown both while loading and on
    // failure.
    if (!url.isBlank()) {
      glideRequestManager.load(url).asBitmap().placeholder(R.drawable.asphalt_image_placeholder)
        .error(R.drawable.asphalt_image_placeholder).into(findViewById<ImageView>(R.id.iv_image))
      return
    }
    // Clearing before loading the placeholder stops an earlier URL request from finishing later
    // and replacing it.
    Glide.clear(findViewById<ImageView>(R.id.iv_image))
    glideRequestManager.load(R.drawable.asphalt_image_placeholder)
      .into((findViewById<ImageView>(R.id.iv_image)))
  }

  fun setProductLogo(
    productLogoUrl: String = "",
    productLogoResId: Int = 0
  ) {
    // Case examples: URL "a" with id 5 loads the URL and falls back to id 5 on error; URL "a" with
    // id 0 falls back to the placeholder; a blank URL with id 5 shows resource 5; a blank URL with
    // id 0 clears and hides the logo.
    when {
      !productLogoUrl.isBlank() && productLogoResId != 0 ->
        setProductLogoFromUrl(productLogoUrl, productLogoResId)

      !productLogoUrl.isBlank() && productLogoResId == 0 ->
        setProductLogoFromUrl(productLogoUrl, R.drawable.asphalt_image_placeholder)

      productLogoUrl.isBlank() && productLogoResId != 0 ->
        setProductLogoResource(productLogoResId)

      else -> {
        Glide.clear(findViewById<ImageView>(R.id.iv_logo))
        findViewById<ImageView>(R.id.iv_logo).makeGone()
      }
    }
  }

  private fun setProductLogoFromUrl(
    url: String,
    resourceId: Int
  ) {
    // The logo is made visible before the load starts so the placeholder shows while the request
    // runs.
    findViewById<ImageView>(R.id.iv_logo).makeVisible()
    glideRequestManager.load(url)
      .placeholder(R.drawable.asphalt_image_placeholder)
      .error(resourceId)
      .into(
        findViewById<ImageView>(
          R.id.iv_logo
        )
      )
  }

  private fun updateImageDimensions(isInCarousel: Boolean) {
    val screenWidth = resources.getScreenWidth()
    val adjustWidth = if (isInCarousel) 48.0f else 32.0f
    // Worked example: with a 1080 px screen and toDpInt returning 144 for 48.0f, a carousel card
    // gets (1080 - 144) / 2 = 468; integer division drops any remainder.
    val size = (screenWidth - (adjustWidth.toDpInt(context))) / 2

    val imageView = findViewById<ImageView>(R.id.iv_image)
    // This edits the existing params in place and sets only the height. It runs from init, before
    // the first layout pass, so no explicit layout request follows it.
    imageView.layoutParams.height = size
  }
}
