/*
 * Displays a list of ArticleCardData in a RecyclerView as fixed-width ArticleCard rows. The holder
 * sets the width once when it is created. Each bind copies the item's fields onto the card and
 * connects five click targets. Each target passes the row position to the matching adapter
 * callback, which is read at click time.
 */
package com.obvaria.asphalt.shuffle.articlecard

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.R

/**
 * The callbacks are mutable and nullable, and a null callback makes its click do nothing.
 */
class GroupedArticleCardAdapter(
  private val articleCardDataList: List<ArticleCardData>,
  private val itemWidth: Int,
  var cardClickListener: ((position: Int) -> Unit)? = null,
  var iconClickListener: ((position: Int) -> Unit)? = null,
  var actionItem1ClickListener: ((position: Int) -> Unit)? = null,
  var actionItem2ClickListener: ((position: Int) -> Unit)? = null,
  var actionItem3ClickListener: ((position: Int) -> Unit)? = null
) : RecyclerView.Adapter<GroupedArticleCardAdapter.GroupedArticleCardViewHolder>() {

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): GroupedArticleCardAdapter.GroupedArticleCardViewHolder {

    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.asphalt_shuffle_grouped_article_card_item, parent, false)

    return GroupedArticleCardViewHolder(view)
  }

  override fun getItemCount(): Int = articleCardDataList.size

  override fun onBindViewHolder(
    holder: GroupedArticleCardViewHolder,
    position: Int
  ) {
    holder.bindView(articleCardDataList[position])
  }

  /**
   * The holder is declared inner so it can read itemWidth and the adapter's callbacks.
   */
  inner class GroupedArticleCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    init {
      val view = itemView.findViewById<ArticleCard>(R.id.item_article_card)
      // The width is set once per holder rather than on each bind, because all rows share
      // itemWidth.
      view.layoutParams.width = itemWidth
    }

    fun bindView(articleCardData: ArticleCardData) = with(itemView) {
      // The position is read once at bind time, and the click lambdas below capture this value.
      val position = adapterPosition

      val articleCard = findViewById<ArticleCard>(R.id.item_article_card)
      with(articleCard) {
        setCardTitle(articleCardData.cardTitle)
        setCardDescription(articleCardData.cardDescription)
        setProductLogo(
          productLogoUrl = articleCardData.productLogoUrl,
          productLogoResId = articleCardData.productLogoDrawableId
        )
        setSourceText(articleCardData.sourceText)
        setIconResource(articleCardData.iconDrawableId)
        setActionItem1Resource(articleCardData.actionItem1DrawableId)
        setActionItem2Resource(articleCardData.actionItem2DrawableId)
        setActionItem3Resource(articleCardData.actionItem3DrawableId)
        setImage(articleCardData.imageUrl)


        // The listeners are replaced on every bind, so a recycled card reports its newest
        // position.
        setOnClickListener { cardClickListener?.invoke(position) }
        iconDrawableClickListener = { iconClickListener?.invoke(position) }
        actionItem1DrawableClickListener = { actionItem1ClickListener?.invoke(position) }
        actionItem2DrawableClickListener = { actionItem2ClickListener?.invoke(position) }
        actionItem3DrawableClickListener = { actionItem3ClickListener?.invoke(position) }
      }
    }
  }
}
