/*
 * Shows home banners as images of one computed size, loaded with Glide from each banner's URL with
 * size query parameters added. setBannerList replaces the whole list and redraws every row. A tap
 * opens the banner's deep link first and then reports the banner and its position to the
 * HomeBannerView listener.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.obrivia.app.R
import com.obrivia.home.HomeBannerResponse
import com.obvaria.asphalt.utils.toDpInt

class BannerAdapter(private val context: Context, private val deeplinkHandler: IntentResolver,
                    private val listener: HomeBannerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val displayMetrics: DisplayMetrics = context.getResources().getDisplayMetrics()
    /**
     * Screen width less the pixels 32f.toDpInt(context) returns. For example, a 1080-pixel screen
     * where that value is 96 gives 984, and the height is then 984 / 1.8022 = 546 after
     * truncation.
     */
    private var bannerWidth: Int = displayMetrics.widthPixels - 32f.toDpInt(context)
    // Banners keep a fixed aspect ratio
    private var bannerHeight: Int = (bannerWidth / 1.8022).toInt()
    private var banners: List<HomeBannerResponse> = emptyList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as BannerViewHolder) {
            bannerImage.run {
                val params = layoutParams
                params.width = bannerWidth
                params.height = bannerHeight
                layoutParams = params
            }
            // The URL asks the server for the slot's size, as in
            // imageUrl?w=984&h=546&auto=compress. The placeholder and error images share one
            // resource.
            Glide.with(context).load(banners[position].imageUrl?.let {
                "$it?w=$bannerWidth&h=$bannerHeight&auto=compress"
            } ?: "")
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(2131233251)
                    .error(2131233251)
                    .into(bannerImage)

            bannerImage.setOnClickListener {
                openDeeplink(banners[position].deepLink)
                listener.onBannerClicked(banners[position], position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131494128, parent, false)
        return BannerViewHolder(view)
    }

    override fun getItemCount(): Int = banners.size

    fun setBannerList(homeBannerList: List<HomeBannerResponse>) {
        banners = homeBannerList
        notifyDataSetChanged()
    }

    /**
     * Only the first resolved intent is started. A null or empty result starts nothing. The
     * context must be an Activity for the cast to succeed.
     */
    private fun openDeeplink(deepLink: String?) {
        deeplinkHandler.resolveIntents(BannerAdapter::class.java.simpleName, context as Activity, deepLink, Bundle())
            ?.firstOrNull()
            ?.let {
                context.startActivity(it)
            }
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bannerImage: ImageView = itemView.findViewById<View>(R.id.view_banner) as ImageView
    }
}
