/*
 * A vertical card view that shows a product logo, a title, a description and a horizontal row of
 * images. Construction builds one Glide request manager, inflates the card layout into this view,
 * wires a RecyclerView to a ComicCardAdapter, then applies any logo, title and description set in
 * XML. The card's list and the adapter share one list object: the card changes that list in place
 * and then tells the adapter to redraw. bindData sends a whole ComicCardData through the same
 * setters that XML attributes use.
 */
package com.obvaria.asphalt.shuffle.comiccard

import com.bumptech.glide.RequestManager

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.annotation.DrawableRes
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvaria.asphalt.R
import com.obvaria.asphalt.utils.makeVisible

class ComicCard @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {

    /**
     * This is assigned during init, so addComicCardItemData works only after construction has
     * finished.
     */
    private lateinit var adapter: ComicCardAdapter
    /**
     * The adapter keeps this same list object, so the card clears and refills it instead of
     * replacing it, or the adapter would never see new items.
     */
    private val comicCardItemData = mutableListOf<ComicCardItemData>()
    private val glideRequestManager: RequestManager

    init {
        glideRequestManager = Glide.with(context)
        orientation = LinearLayout.VERTICAL
        // Because attachToRoot is true, the layout is inflated into this LinearLayout, and the
        // view returned is this card.
        val view = LayoutInflater.from(context).inflate(R.layout.asphalt_shuffle_comic_card, this, true)
        view?.run {
            getViewRef(this)
            attributeSet?.run {
                context.obtainStyledAttributes(attributeSet, R.styleable.ComicCard, 0, 0).run {
                    // When the attribute is absent, 0 is returned, so the check skips the logo and
                    // it keeps its layout default.
                    val productLogoResourceId = getResourceId(R.styleable.ComicCard_product_logo_drawable, 0)
                    if (productLogoResourceId != 0) {
                        setProductLogo(productLogoResourceId)
                    }

                    val cardTitle = getString(R.styleable.ComicCard_card_title)
                    cardTitle?.run { setCardTitle(cardTitle) }

                    val cardDescription = getString(R.styleable.ComicCard_card_description)
                    cardDescription?.run { setCardDescription(cardDescription) }
                    // The TypedArray is recycled only after every value has been read from it.
                    recycle()
                    invalidate()
                }
            }
        }
    }

    private fun getViewRef(view: View) {
        setLayoutManagerAndAdapter(view)
    }

    private fun setLayoutManagerAndAdapter(view: View) {
        adapter = ComicCardAdapter(comicCardItemData, glideRequestManager)
        // The images scroll sideways, in normal order.
        val mLayoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerView>(R.id.rv_image).layoutManager = mLayoutManager
        view.findViewById<RecyclerView>(R.id.rv_image).adapter = adapter
    }

    fun bindData(data: ComicCardData) {
        // A blank URL, such as the default "", shows the drawable resource directly. Any other URL
        // is loaded with Glide, and the same resource is used as the fallback if that load fails.
        if (data.productLogoUrl.isBlank()) {
            setProductLogo(data.productLogo)
        } else {
            setProductLogo(productLogoUrl = data.productLogoUrl, productGroupLogoPlaceHolder = data.productLogo)
        }
        setCardTitle(data.cardTitle)
        setCardDescription(data.cardDescription)
        addComicCardItemData(data.comicCardItemData)
    }

    fun setProductLogo(@DrawableRes productLogoResourceId: Int) {
        findViewById<ImageView>(R.id.iv_product_logo).makeVisible()
        findViewById<ImageView>(R.id.iv_product_logo).setImageResource(productLogoResourceId)
    }

    fun setProductLogo(productLogo: Drawable) {
        findViewById<ImageView>(R.id.iv_product_logo).makeVisible()
        findViewById<ImageView>(R.id.iv_product_logo).setImageDrawable(productLogo)
    }

    /**
     * The generic placeholder shows while the image loads, and the group logo resource replaces it
     * only if the load fails.
     */
    fun setProductLogo(productLogoUrl : String, productGroupLogoPlaceHolder : Int) {
        findViewById<ImageView>(R.id.iv_product_logo).makeVisible()

        glideRequestManager.run {
            load(productLogoUrl)
                    .placeholder(R.drawable.asphalt_image_placeholder)
                    .error(productGroupLogoPlaceHolder)
                    .into(findViewById<ImageView>(R.id.iv_product_logo))
        }
    }

    fun setCardTitle(cardTitle: String) {
        findViewById<TextView>(R.id.tv_card_title).text = cardTitle
    }

    fun setCardDescription(cardDescription: String) {
        findViewById<TextView>(R.id.tv_card_desc).text = cardDescription
    }

    /**
     * This replaces the items rather than appending them: 3 items followed by a call with 2 leaves
     * 2.
     */
    fun addComicCardItemData(data: List<ComicCardItemData>) {
        this.comicCardItemData.run {
            clear()
            addAll(data)
        }
        adapter.notifyDataSetChanged()
    }
}
