/*
 * Writes 0 under the given key, without checking the session flag that DecrementCoachMarkCount
 * checks.
 */
package app.core

class ResetCoachMarkCount(private val key: String, private val controller: HomeCardsController,
  private val isPermanent: Boolean) : () -> Unit {

  override fun `invoke`() =
          controller.preference.setInt(
                  key,
                  0
          )
}
