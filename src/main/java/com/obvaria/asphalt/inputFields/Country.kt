/*
 * Pairs a flag bitmap with a country name and dial code.
 */
package com.obvaria.asphalt.inputFields

import android.graphics.Bitmap

data class Country(var flag: Bitmap, val name: String, val code: String)
