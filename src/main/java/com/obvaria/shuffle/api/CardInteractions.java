/*
 * Enumerates two card interaction kinds, ArticleCardInteraction and GroupArticleCardInteraction.
 */
package com.obvaria.shuffle.api;

public enum CardInteractions {
    ArticleCardInteraction,
    GroupArticleCardInteraction
}
