package app.core

import android.view.View
import com.obvaria.asphalt.snapcard.SnapCard

/** The card's root view, read as a property (as FullScreenCard.viewReference is). */
val SnapCard.viewReference: View
    get() = getViewReference()
