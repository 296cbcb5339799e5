/*
 * Queues database work onto one dedicated thread, so blocks run one at a time without blocking the
 * caller. Any exception a block throws is logged instead of escaping.
 */
package app.core

import kotlinx.coroutines.GlobalScope

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext

object OrdersDatabaseRunner {
  private val dbContext =
    newFixedThreadPoolContext(1, "OrdersDatabaseAccess") +
        CoroutineExceptionHandler { _, exception ->
          Logger.error(exception, "DFS Error")
        }

  fun runWithOrdersDb(block: () -> Unit) {
    GlobalScope.launch(dbContext) {
      block()
    }
  }
}
