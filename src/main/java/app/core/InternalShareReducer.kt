/*
 * Folds each result from the share pipeline into a new view state copied from the previous one.
 * Loading results for both the initial load and filtering mark the state as loading. A success
 * stores either the sorted full list or the mapped filtered list, and an error stores the thrown
 * error with loading cleared.
 */
package app.core

import io.reactivex.functions.BiFunction

internal object InternalShareReducer : BiFunction<InternalShareViewState, InternalShareResult, InternalShareViewState> {
    override fun apply(previous: InternalShareViewState, result: InternalShareResult): InternalShareViewState {
        // Results not listed here, such as Selected, Cancelled or a found conversation, return
        // previous itself. The feature's distinctUntilChanged then suppresses them, so they act
        // only through effects.
        return when (result) {
            is InternalShareResult.Init -> when (result) {
                is InternalShareResult.Init.Loading -> InternalShareViewState.copy(previous, true, null, null, null, 14)
                is InternalShareResult.Init.Success -> {
                    InternalShareViewState.copy(previous, false,
                            RecipientMapper.sortRecipients(result.recipients), null, null, 12
                    )
                }
                is InternalShareResult.Init.Error -> InternalShareViewState.copy(previous, false,
                        null, null, result.error, 6
                )
            }
            is InternalShareResult.Filter -> when (result) {
                is InternalShareResult.Filter.Loading -> InternalShareViewState.copy(previous, true, null, null, null, 14)
                is InternalShareResult.Filter.Success -> {
                    val filteredRecipients = RecipientMapper.mapFilteredRecipients(result.recipients)
                    InternalShareViewState.copy(previous, false,
                            null, filteredRecipients, null, 10
                    )
                }
                is InternalShareResult.Filter.Error -> {
                    InternalShareViewState.copy(previous, false,
                            null, null, result.error, 6
                    )
                }
            }
            is InternalShareResult.Completed -> InternalShareViewState.copy(previous, false,
                    null, null, null, 11
            )
            else -> previous
        }
    }
}
