/*
 * Section header row for the same lists, pairing a HeaderType with string and drawable resources
 * and expand-state flags.
 */
package com.obvaria.app.kilatrewrite.search_flow

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class HeaderItem(val headerType: HeaderType,
                      @StringRes
                      val titleResource: Int,
                      @DrawableRes
                      val iconResource: Int,
                      val isExpanded: Boolean = false,
                      val shouldShowExpandCollapseState: Boolean = true) : PoiItem()
