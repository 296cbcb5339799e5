/*
 * One image in a comic card's row; a blank imageUrl shows the placeholder instead.
 */
package com.obvaria.asphalt.shuffle.comiccard

data class ComicCardItemData(val imageUrl: String)
