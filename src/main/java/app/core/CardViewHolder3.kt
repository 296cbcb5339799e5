/*
 * Binds one action item of a product card into a square image tile with a caption, sized so that
 * three tiles fit across the screen. bind works out the tile size from the screen width and
 * rewrites the item's image URL to ask for that size. It then loads the image through Glide with
 * rounded corners, a transparent placeholder, and a listener that turns the background white once
 * the image arrives. animToImage sets the interim background before each load, and clear cancels
 * the pending request when the holder is recycled.
 */
package app.core

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obvaria.app.shuffle.extensions.FitMode
import com.obrivia.app.R

import java.net.URI
import java.net.URISyntaxException

import welrolix.nanowidget.Components.NRResultItem

class CardViewHolder3(view: View) : NRResultItem(view) {

    private val cardContainer: BaseCardView = view.findViewById(R.id.card_container)
    private val image: ImageView = view.findViewById(R.id.card_image)!!
    private val title: TextView = view.findViewById(R.id.card_title)!!
    private val backgroundLayout: LinearLayout = view.findViewById(R.id.card_bg)!!


    override fun bind(card: ProductCard, sectionIndex: Int, cardIndex: Int, placeHolder: Int, of: ((card: ProductCard, sectionIndex: Int, index: Int) -> Unit)?) {


        //////////// card container size /////////////////
        val padding = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP,
            16f, Resources.getSystem().displayMetrics).toInt()
        // Three square tiles share the screen width minus three 16dp gaps. On a 1080px-wide screen
        // at density 3 the padding is 48px, so each side is (1080 - 144) / 3 = 312px. The metrics
        // come from the system resources, not from the view's context.
        val imageSize = (Resources.getSystem().displayMetrics.widthPixels - 3 * padding) / 3

        // The container is exactly one tile side tall and fills the parent's width.
        cardContainer.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, imageSize).apply {
            gravity = Gravity.CENTER
        }

        //////////// content image size ////////////////
        val cardItem = card.content.actions[cardIndex]

        image.layoutParams = image.layoutParams.apply {
            width = imageSize
            height = imageSize
        }

        val url = cardItem.imageUrl


        // The corner radius is 8dp converted to pixels, for example 24px at density 3.
        val cornerTransform = CornerRadiusTransformation(image.context,
            android.util.TypedValue.applyDimension(
                android.util.TypedValue.COMPLEX_UNIT_DIP,
                8f,
                Resources.getSystem().displayMetrics).toInt())
        val placeholder = ColorDrawable(Color.TRANSPARENT)

        when {
            url.isNullOrBlank() -> {
                // Cancelling any earlier request on this reused view keeps an old image from
                // landing here after the placeholder is set.
                Glide.clear(image)
                image.setImageDrawable(placeholder)
            }
            else -> run {

                val uri = try {
                    URI(url)
                } catch (ex: URISyntaxException) {
                    Logger.error(ex, "Cannot Parse URL")
                    Glide.clear(image)
                    image.setImageDrawable(placeholder)
                    // A malformed URL falls back to the empty placeholder. return@run leaves only
                    // the run block, so the title and click listener below are still set.
                    return@run
                }

                //  <host> <path> <query>
                val scheme = uri.scheme
                val host = uri.host
                val path = uri.path
                val query = uri.query

                val url2: String
                val fitMode = FitMode.CROP.param

                // If the query already has a fit parameter, the whole original query is replaced
                // by FitMode.CROP.param followed by &w and &h. Otherwise the query is dropped and
                // only ?w and &h are added. Either way the request asks for imageSize by imageSize
                // pixels.
                url2 = if (query != null && query.contains("fit=")) {
                    /// use the crop fit mode along with the size params
                    "$scheme://$host$path$fitMode&w=$imageSize&h=$imageSize"
                } else {
                    "$scheme://$host$path?w=$imageSize&h=$imageSize"
                }
                // While Glide loads, the background shows the drawable obtained from placeHolder;
                // onResourceReady later replaces it with white.
                animToImage(placeHolder)

                // Loading through the application context ties the request to the application
                // rather than to an Activity. SOURCE keeps the original download in the disk
                // cache.
                Glide.with(image.context.applicationContext).from(String::class.java)
                    .load(url2).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(placeholder).error(placeholder)
                    .transform(cornerTransform).listener(object : RequestListener<String, GlideDrawable> {
                        // Returning false lets Glide show the error drawable, which here is the
                        // transparent placeholder.
                        override fun onException(e: Exception?, model: String?, target: Target<GlideDrawable>?, isFirstResource: Boolean) = false

                        // Returning false lets Glide put the image into the ImageView itself; this
                        // listener only changes the background.
                        override fun onResourceReady(resource: GlideDrawable?, model: String?, target: Target<GlideDrawable>?, isFromMemoryCache: Boolean, isFirstResource: Boolean): Boolean {
                            backgroundLayout.setBackgroundColor(Color.WHITE)
                            return false
                        }
                    }).into(image)
            }

        }

        title.text = cardItem.description
        // A null of makes clicks do nothing.
        itemView.setOnClickListener { of?.invoke(card, sectionIndex, cardIndex) }
    }


    private fun animToImage(placeHolder: Int) {
        backgroundLayout.background = image.context.getDrawableCompat(placeHolder)
    }


    /**
     * Only the Glide request and the title are reset; the image drawable and the background stay
     * as they were until the next bind.
     */
    override fun clear() {
        Glide.clear(image)
        title.text = ""
    }
}
