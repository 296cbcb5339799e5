/*
 * Pairs the icon values shown in the checked and unchecked toggle states.
 */
package com.obvaria.asphalt.selectionControls.imagetoggle

data class ImageToggleData constructor(
    val checkedIcon: Int,
    val uncheckedIcon: Int
)
