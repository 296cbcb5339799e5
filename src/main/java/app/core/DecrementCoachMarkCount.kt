/*
 * Callable that stores count minus one under the given preference key, unless the location-picker
 * coach mark was already seen this session; for example, count 3 writes 2.
 */
package app.core

class DecrementCoachMarkCount(
  private val count: Int,
  private val key: String, private val controller: HomeCardsController, private val isPermanent: Boolean
) : () -> Unit {
  override fun `invoke`() {
    if (!controller.preference.getBoolean(
                    "has_seen_location_picker_coach_mark_in_this_session",
                    false
            )) {
      controller.preference.setInt(
              key,
              count-1
      )
    }
  }
}
