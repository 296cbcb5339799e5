/*
 * Holds the text, image URLs and drawable ids for one article card as an immutable value.
 */
package com.obvaria.asphalt.shuffle.articlecard

/**
 * Only cardTitle and cardDescription must be passed; every other field has a default.
 */
data class ArticleCardData(
  val imageUrl: String = "",
  val cardTitle: String,
  val cardDescription: String,
  val sourceText: String = "",
  val productLogoUrl: String = "",
  val productLogoDrawableId: Int = 0,
  val iconDrawableId: Int = 0,
  val actionItem1DrawableId: Int = 0,
  val actionItem2DrawableId: Int = 0,
  val actionItem3DrawableId: Int = 0
)
