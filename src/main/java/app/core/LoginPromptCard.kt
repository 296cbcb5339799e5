package app.core

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obvaria.asphalt.buttons.AsphaltButton
import com.obvaria.asphalt.fixedcard.FixedCard
import com.obrivia.app.R

/**
 * Shows a login prompt card over the current activity with a black overlay behind it; tapping the
 * card's login button dismisses the card, then runs dismissListener, removes the overlay and
 * starts sign-in.
 */
class LoginPromptCard(
        private val activity: Activity,
        private val source: String,
        private val dismissListener: () -> Unit = {}
) {

    private val rootView = activity.window.decorView.rootView as ViewGroup

    private val cardContainer = LayoutInflater.from(activity).inflate(R.layout.login_prompt_item, rootView, false) as ViewGroup

    internal val card = FixedCard(activity, cardContainer)

    // Starts fully transparent, and its empty click listener consumes taps so they never reach the
    // screen content underneath while the card is up.
    internal val overlay: View = View(activity).apply {
        setBackgroundColor(Color.parseColor("#000000"))
        alpha = 0f
        setOnClickListener { }
    }

    init {
        with(cardContainer) {
            findViewById<AsphaltButton>(R.id.button_login).setOnClickListener {
                dismissCard()
            }
        }
    }

    /**
     * Puts the overlay over the screen content and shows the card; showListener runs once the
     * card is shown.
     */
    fun show(showListener: () -> Unit) {
        activity.findViewById<ViewGroup>(android.R.id.content).addView(overlay)
        card.show(showListener)
    }

    // Builds an intent that targets this same activity class and passes it to
    // authOnboardingIntent; sign-in starts only if that returns a non-null intent.
    private fun launchSignIn(activity: Activity) {
        val builder = IntentFactory(this.activity)

        val intent = Intent(activity, activity.javaClass)
        builder.authOnboardingIntent(intent)?.let(this.activity::startActivity)
    }

    // These steps run in the dismissal callback, so the overlay is removed and sign-in launched
    // only after the card has finished dismissing.
    private fun dismissCard() {
        card.dismiss {
            dismissListener()
            activity.findViewById<ViewGroup>(android.R.id.content).run { removeView(this@LoginPromptCard.overlay) }
            launchSignIn(activity)
        }
    }
}
