/*
 * Holds the data for a titled group of article cards, and its text fields default to empty
 * strings.
 */
package com.obvaria.asphalt.shuffle.articlecard

import android.support.annotation.DrawableRes

data class GroupedArticleCardData(
  @DrawableRes val productLogo: Int = 0,
  val cardTitle: String = "",
  val articleCardDataList: List<ArticleCardData>,
  val cardDescription: String = "",
  val ctaText: String = "",
  val productLogoUrl: String = ""
)
