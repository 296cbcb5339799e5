/*
 * Compares each edited profile field with its previous value when register is called, collects a
 * label for each of email, phone and name that changed, joins them into errorTypes and then posts
 * the event on the bus. errorTypes stays null until register has run.
 */
package app.core

import org.greenrobot.eventbus.EventBus

data class EditProfileSavedEvent(
  val email: String,
  val phone: String,
  val name: String,
  val countryCode: String,
  val previousEmail: String,
  val previousName: String,
  val previousNumber: String,
  val pinset: Boolean
) : AnalyticsEventConfig(), EventBusRegistrar {
  var errorTypes: String? = null
  private var nameError: String? = null
  private var phoneError: String? = null
  private var emailError: String? = null

  override fun register(eventBus: EventBus) {
    emailError = if (email.isNotEmpty() && previousEmail.isNotEmpty() && email != previousEmail) {
      "Email"
    } else null
    phoneError =
      if (phone.isNotEmpty() && countryCode.isNotEmpty()) {
        if (previousNumber.isNotEmpty()) {
          // The stored number is compared to country code and phone joined, so "1" + "555" must
          // equal "1555" to count as unchanged.
          if (countryCode + phone != previousNumber) {
            "Phone"
          } else {
            null
          }
        } else "Phone"
      } else null
    nameError =
      if (name.isNotEmpty() && previousName.isNotEmpty() && name != previousName) {
        "Name"
      } else null
    errorTypes =
      arrayOf(*listOf(emailError, phoneError, nameError).toTypedArray()).toErrorTypes()
    // Posted only after errorTypes is set, so subscribers always see the computed labels.
    eventBus.post(this)
  }
}

/**
 * The names of the fields that changed, joined with ", "; null when none did.
 */
private fun Array<String?>.toErrorTypes(): String? = filterNotNull().takeIf { it.isNotEmpty() }?.joinToString(", ")
