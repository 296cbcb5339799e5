/*
 * Text, image resource id and button label for one tooltip popup.
 */
package com.obvaria.asphalt.tooltip

data class ToolTipData(
    val title:String,
    val description:String,
    val image:Int,
    val buttonText: String
)
