/*
 * Completion callback for sent extension messages; invoking it does nothing.
 */
package com.obvaria.conversations

object ExtensionMessageSentCallback : () -> Unit {
  override fun invoke() {}
}
