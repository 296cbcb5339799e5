/*
 * Pairs a progress step's view with whether that step counts as active.
 */
package com.obvaria.asphalt.shuffle.ongoingmission

import android.view.View

data class MissionProgressData(var active: Boolean, var view: View)
