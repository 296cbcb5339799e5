/*
 * Routes one stream of recipient actions to a result stream per action kind and merges the results
 * back into one. Init, OptionalRecipient and Filter actions go through transformers that query the
 * shared repository and emit Loading before their outcome, while Select, Complete and Cancel map
 * straight to fixed results. actionsTransformer combines the other transformers and is the one
 * callers compose onto their action stream.
 */
package app.core

import io.reactivex.Observable
import io.reactivex.ObservableTransformer

/**
 * actionsTransformer publishes the upstream once and shares it among seven type-filtered branches,
 * so each action reaches every branch without resubscribing the source. An action of any other
 * type becomes an IllegalArgumentException that terminates the whole merged result stream, unlike
 * repository failures, which the branch transformers turn into Error results.
 */
class RecipientTransformers(
    private val repository: RecipientRepository
) {

    /**
     * Each Init action reloads the full recipient list, and Loading is emitted before the list or
     * the Error.
     */
    internal val initTransformer: ObservableTransformer<RecipientAction.Init, InternalShareResult.Init> = ObservableTransformer { actions ->
        actions.flatMap({ action: RecipientAction.Init ->
            repository.getRecipients()
                    .map { InternalShareResult.Init.Success(it) as InternalShareResult.Init }
                    .cast(InternalShareResult.Init::class.java)
                    .onErrorReturn { InternalShareResult.Init.Error(it) }
                    .startWith(Observable.just(InternalShareResult.Init.Loading))
        }, false, Integer.MAX_VALUE, Observable.bufferSize())
    }

    /**
     * Uses the same repository instance as the Init and Filter branches.
     */
    internal val optionalTransformer: OptionalRecipientTransformer = OptionalRecipientTransformer(repository)

    /**
     * Built once per RecipientTransformers instance and reused for every Filter action routed
     * through actionsTransformer.
     */
    internal val filterTransformer: FilterTransformer = FilterTransformer(repository)

    // Routes each action type to its result stream; any other action type emits an error.
    var actionsTransformer: ObservableTransformer<RecipientAction, InternalShareResult> = ObservableTransformer { actions ->
        actions.publish { sharedAction ->
            Observable.merge(listOf(
                    sharedAction.filter { it is RecipientAction.Init }
                            .cast(RecipientAction.Init::class.java)
                            .compose(initTransformer),
                    sharedAction.filter { it is RecipientAction.OptionalRecipient }
                            .cast(RecipientAction.OptionalRecipient::class.java)
                            .compose(optionalTransformer),
                    sharedAction.filter { it is RecipientAction.Select }
                            .cast(RecipientAction.Select::class.java)
                            .map { InternalShareResult.Selected },
                    sharedAction.filter { it is RecipientAction.Complete }
                            .cast(RecipientAction.Complete::class.java)
                            .map { InternalShareResult.Completed },
                    sharedAction.filter { it is RecipientAction.Filter }
                            .cast(RecipientAction.Filter::class.java)
                            .compose(filterTransformer),
                    sharedAction.filter { it is RecipientAction.Cancel }
                            .cast(RecipientAction.Cancel::class.java)
                            .map { InternalShareResult.Cancelled }
            ))
                    .cast(InternalShareResult::class.java)
                    .mergeWith(sharedAction.filter { it !is RecipientAction.Init
                            && it !is RecipientAction.OptionalRecipient
                            && it !is RecipientAction.Select
                            && it !is RecipientAction.Complete
                            && it !is RecipientAction.Filter
                            && it !is RecipientAction.Cancel }
                            .flatMap { Observable.error<InternalShareResult>(IllegalArgumentException("Unknown action type: $it")) })
        }
    }
}
