package app.core

import io.reactivex.functions.BiFunction

/**
 * Pure fold step for the state scan; every branch copies the previous state, so untouched fields
 * carry over.
 */
internal object InternalShareReducer : BiFunction<InternalShareViewState, InternalShareResult, InternalShareViewState> {
    override fun apply(previous: InternalShareViewState, result: InternalShareResult): InternalShareViewState {
        return when (result) {
            is InternalShareResult.Fetch -> when (result) {
                is InternalShareResult.Fetch.Loading -> previous.copy(isLoading = true)
                is InternalShareResult.Fetch.Success -> {
                    // Success does not reset error, so an earlier fetch error remains in state.
                    previous.copy(
                            isLoading = false,
                            backingRecipients = RecipientMapper.sortRecipients(result.recipients)
                    )
                }
                is InternalShareResult.Fetch.Failure -> previous.copy(
                        isLoading = false,
                        error = result.error
                )
            }
            is InternalShareResult.Search -> when (result) {
                is InternalShareResult.Search.Loading -> previous.copy(isLoading = true)
                is InternalShareResult.Search.Success -> {
                    // Search results go to filteredRecipients only; backingRecipients stays as
                    // fetched.
                    val filteredRecipients = RecipientMapper.mapFilteredRecipients(result.recipients)
                    previous.copy(
                            isLoading = false,
                            filteredRecipients = filteredRecipients
                    )
                }
                is InternalShareResult.Search.Failure -> {
                    // Search failure keeps the last filtered results and sets the error.
                    previous.copy(
                            isLoading = false,
                            error = result.error
                    )
                }
            }
            is InternalShareResult.Cleared -> previous.copy(
                    filteredRecipients = null
            )
            else -> previous
        }
    }
}
