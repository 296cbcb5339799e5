/*
 * Debounced click handler that opens a language-change dialog wrapped in a card, forwarding a
 * chosen language to the component's listener and dismissing the card on reset.
 */
package com.obvaria.app.authui.onboarding

import android.app.Activity
import android.view.View
import app.core.Language
import app.core.LanguageChangeListener
import com.obvaria.asphalt.dialog.DialogCard
import com.obvaria.asphalt.utils.DebounceClickListener

internal class LanguagePickClickListener(
    private val component: AuthLanguagePickComponent,
    private val activity: Activity
) : DebounceClickListener() {

  override fun doClick(v: View) {
    val dialog = ChangeLanguageDialog(activity, component.context)
    // Kept on the component so the reset callback can dismiss it; each click replaces the earlier
    // card.
    component.card = DialogCard(activity, dialog)
    dialog.setChangeLanguageListener(object : LanguageChangeListener {
      override fun onLanguageChanged(country: Language) {
        component.listener.onLanguageSelected(country)
      }

      override fun onReset() {
        component.card?.dismiss()
      }
    })
    component.card?.show()
  }
}
