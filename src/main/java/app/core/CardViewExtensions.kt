package app.core

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvaria.app.gohostutils.DarkRoomFitType
import com.obvaria.app.shuffle.extensions.FitMode

/** The link text of a card's actions: the description of its first action. */
class CardActionSummary(val linkTextAction: String?)

fun List<CardAction>.summarize(): CardActionSummary = CardActionSummary(firstOrNull()?.description)

/** Loads the image at the given size, showing the placeholder until it arrives. */
fun ImageView.loadImage(url: String, width: Int, height: Int, placeholderRes: Int, fitType: DarkRoomFitType?) {
    ImageLoader.loadImage(this, url, width, height, fitType ?: DarkRoomFitType.NOTHING, placeholderRes, 0).subscribe({ }, { })
}

/** Loads the image with the fit parameter added to its URL, cropped to the view. */
fun ImageView.loadResizedIfPossible(url: String?, fitMode: FitMode) {
    if (url.isNullOrBlank()) return
    Glide.with(context).load(url + fitMode.param).centerCrop().into(this)
}

/** The width in pixels the text takes in this view's font. */
fun TextView.measureText(text: String?): Int = paint.measureText(text ?: "").toInt()

/** Loads the image with the fit parameter added to its URL, as a card's product logo. */
fun ImageView.loadImage(url: String, fitMode: FitMode) = ImageLoader2.loadImage(this, url, fitMode)
