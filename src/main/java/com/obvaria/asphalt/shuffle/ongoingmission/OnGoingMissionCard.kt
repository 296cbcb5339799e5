/*
 * Shows one ongoing mission as a rounded, elevated card that inflates its layout into itself and
 * reads a carousel flag from XML attributes. bindData passes each field of an
 * OnGoingMissionCardData through the public setters, which can also be called one at a time.
 * setProgress lays the given progress views out in a row and puts a connector image between
 * neighbours. Connector widths come from a container width derived from screen width, not from
 * measurement. The logo is fetched with Glide as a bitmap, and the last request is kept so that a
 * newer call clears it.
 */
package com.obvaria.asphalt.shuffle.ongoingmission

import android.support.v7.widget.CardView

import android.support.v7.widget.AppCompatImageView

import android.support.v4.content.ContextCompat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.ellipsize
import com.obvaria.asphalt.utils.getColorCompat
import com.obvaria.asphalt.utils.getDrawableCompat
import com.obvaria.asphalt.utils.getScreenWidth
import com.obvaria.asphalt.utils.roundCorners
import com.obvaria.asphalt.utils.toDpFloat
import com.obvaria.asphalt.utils.toDpInt
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget

class OnGoingMissionCard @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

  /**
   * Set only from the XML attribute in init, so cards built in code stay false; the flag changes
   * the width used to size connectors.
   */
  private var isInCarousel = false

  /**
   * Kept so that a later setProductLogo call can clear the earlier request, and an older, slower
   * load cannot overwrite the newer logo.
   */
  private var logoTarget: SimpleTarget<Bitmap>? = null

  init {
    radius = 8.toFloat().toDpFloat(context)
    cardElevation = 2.toFloat().toDpFloat(context)
    setCardBackgroundColor(
            ColorStateList.valueOf(context.getColorCompat(R.color.asphalt_white)))
    LayoutInflater.from(context).inflate(
            R.layout.asphalt_shuffle_ongoing_mission_card,
            this,
            true)
    // attrs is null when the card is created from code, which leaves isInCarousel false.
    attrs?.let {
      context.obtainStyledAttributes(
              it,
              R.styleable.OnGoingMissionCard,
              0,
              0).apply {
        isInCarousel = getBoolean(R.styleable.OnGoingMissionCard_carousel_flag, false)
        recycle()
      }
    }
  }

  fun bindData(onGoingMissionCardData: OnGoingMissionCardData) {
    setCardLabel(onGoingMissionCardData.cardLabel)
    setCardTitle(onGoingMissionCardData.missionTitle)
    setCardStatus(onGoingMissionCardData.missionStatus)
    setInfoText(onGoingMissionCardData.infoText)
    setInfoTextIcon(onGoingMissionCardData.infoIcon)
    setProductLogo(onGoingMissionCardData.logoUrl)
    setProgress(onGoingMissionCardData.missionProgressDataList)
  }

  fun setCardLabel(title: String) {
    findViewById<TextView>(R.id.tv_label).text = title
  }

  fun setCardTitle(description: SpannableString) {
    findViewById<TextView>(R.id.tv_title).text = description
  }

  fun setCardStatus(status: SpannableString) {
    findViewById<TextView>(R.id.tv_status).text = status
  }

  fun setInfoText(infoText: String) {
    findViewById<TextView>(R.id.tv_info).text = infoText.ellipsize(20)
  }

  fun setInfoTextIcon(iconRes: Int) {
    // Puts the icon on the start side of the info text and clears the other three compound
    // drawables.
    findViewById<TextView>(R.id.tv_info).setCompoundDrawablesWithIntrinsicBounds(
            context.getDrawableCompat(iconRes),
            null, null, null
    )
  }

  fun setProgress(progressDataList: List<MissionProgressData>) {
    // Item widths are summed for the connector formula below. With n items, there are n-1 items
    // and n-1 connectors that each carry a 6dp right margin, hence the 12dp plus (n-2)*12dp term.
    // For example, n=3 with a 300px container and 60px of items at density 1 gives
    // (300-60-12-12)/2 = 108px per connector, truncated by integer division.
    var totalWidth = 0
    progressDataList.forEach {
      // Widths come from layoutParams rather than measurement, and MATCH_PARENT and WRAP_CONTENT
      // are negative constants. Each view therefore needs an explicit positive pixel width, or the
      // whole call fails before any view is added.
      if (it.view.layoutParams != null && it.view.layoutParams.width > 0) {
        totalWidth = totalWidth + it.view.layoutParams.width
      } else {
        throw IllegalArgumentException(
                "Either layoutParams are not provided or width is less than zero")
      }
    }
    // Connectors only sit between items, so a single item needs no width
    val connectWidth = if (progressDataList.size > 1) {
      (getProgressContainerWidth() - totalWidth - 12f.toDpInt(context) - ((progressDataList.size - 2) * 12f.toDpInt(
              context))) / (progressDataList.size -1)
    } else {
      0
    }
    // The container is cleared first, so calling this again replaces the previous row of items.
    findViewById<LinearLayout>(R.id.ll_progress_container).removeAllViews()
    // Item views alternate with connectors, and the connector after item i takes its active state
    // from item i.
    progressDataList.forEachIndexed { index, missionProgressData ->
      if (index != progressDataList.size - 1) {
        alignView(missionProgressData.view)
        findViewById<LinearLayout>(R.id.ll_progress_container).addView(missionProgressData.view)
        findViewById<LinearLayout>(R.id.ll_progress_container).addView(
                createConnectView(
                        connectWidth.toInt(),
                        missionProgressData.active
                )
          )
      } else {
        // The last item has no connector after it, so it gets no right margin.
        alignView(missionProgressData.view, false)
        findViewById<LinearLayout>(R.id.ll_progress_container).addView(missionProgressData.view)
      }
    }
  }

  fun setProductLogo(url: String) {
    // Request the logo as a bitmap so its corners can be rounded before display
    logoTarget?.let { Glide.clear(it) }
    logoTarget = Glide.with(context).load(url).asBitmap().into(object : SimpleTarget<Bitmap>() {
      override fun onResourceReady(bitmap: Bitmap?, transition: GlideAnimation<in Bitmap>?) {
        // A null bitmap leaves the previous image in place.
        if (bitmap != null) {
          // The 8dp corner radius matches the card radius set in init.
          val roundBitmap = bitmap.roundCorners(8.toFloat().toDpInt(context))
          findViewById<ImageView>(R.id.iv_logo).setImageBitmap(roundBitmap)
        }
      }
    })
  }

  private fun createConnectView(width: Int, active: Boolean = true): AppCompatImageView {
    var connect = AppCompatImageView(context)
    val drawable: Drawable? = if (active) {
      ContextCompat.getDrawable(context, R.drawable.asphalt_shuffle_mission_progress_active)
    } else {
      ContextCompat.getDrawable(context, R.drawable.asphalt_shuffle_mission_progress_inactive)
    }

    // All connectors share the width computed in setProgress, and this 6dp right margin is counted
    // in that calculation.
    connect.layoutParams =
      LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
        rightMargin = 6f.toDpInt(context)
        gravity = Gravity.CENTER_VERTICAL
      }
    connect.setImageDrawable(drawable)
    return connect
  }

  private fun alignView(view: View, withRightMargin: Boolean = true) {
    // Copies the view's existing width and height into LinearLayout params so the container
    // applies gravity and margin; setProgress has already checked that these params are non-null.
    val params = LinearLayout.LayoutParams(view.layoutParams).apply {
      gravity = Gravity.CENTER_VERTICAL
      if (withRightMargin) rightMargin = 6f.toDpInt(context)
    }
    view.layoutParams = params
  }

  private fun getProgressContainerWidth(): Int {
    // Derived from screen width so that setProgress works before the card is laid out. For
    // example, a 360dp screen in a carousel gives a 312dp card and a 280dp container.
    return getCardWidth() - 32f.toDpInt(context)
  }

  private fun getCardWidth(): Int {
    return if (isInCarousel) {
      resources.getScreenWidth() - 48f.toDpInt(context)
    } else {
      resources.getScreenWidth() - 32f.toDpInt(context)
    }
  }
}
