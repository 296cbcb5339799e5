package app.core

import com.obvaria.conversations.database.contacts.ContactDetailsForList
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Scheduler
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ContactsSyncer that syncs the contacts and emits the result
 *
 * @param tracker [EventTracker] kept by this syncer.
 */
class ContactsSyncer(val tracker: EventTracker) {

    companion object {

        /**
         * Syncs contacts through this [ContactSyncer]
         *
         * @param scheduler rxJava scheduler thread.
         *
         * @return An Observable with a list of [ContactDetailsForList].
         */
        @JvmStatic
        fun ContactSyncer.syncContacts(scheduler: Scheduler):
                Observable<List<ContactDetailsForList>> {

            val onSubscribe = ContactsOnSubscribe(this, scheduler)
            return Observable.create(onSubscribe).serialize()
        }
    }


    /**
     * Contacts syncing class
     *
     */
    class ContactsOnSubscribe(
        private val contactSyncer: ContactSyncer,
        private val scheduler: Scheduler) : ObservableOnSubscribe<List<ContactDetailsForList>> {

        /**
         * Each subscriber starts its own sync, with a fresh worker and disposed flag in its
         * emitter.
         */
        override fun subscribe(emitter: ObservableEmitter<List<ContactDetailsForList>>) {
            contactSyncer.startContactSync(
                ContactsEmitter(this, emitter))
        }

        class ContactsEmitter(
            private val onSubscribe: ContactsOnSubscribe,
            val emitter: ObservableEmitter<List<ContactDetailsForList>>): ContactSyncCallback {
            
            /**
             * All callbacks are moved onto this worker, so the emitter is only called from the
             * given scheduler.
             */
            private val worker = onSubscribe.scheduler.createWorker()

            init {
                emitter.setDisposable(worker)
            }

            /* Tells us when the subscription has been disposed. */
            private val disposed = AtomicBoolean(false)

            private fun runIfNotDisposed(action: () -> Unit) {
                if (!disposed.get()) {
                    action()
                }
            }

            override fun onSyncStarted() {
                worker.schedule {

                    runIfNotDisposed {
                        emitter.onNext(emptyList())
                    }
                }
            }

            /**
             * Only a non-empty list is emitted, and only once: disposed is then set, so later
             * error or empty-list callbacks are ignored. An empty list is dropped silently. The
             * stream is never completed here.
             */
            override fun onContactsLoaded(contacts: List<ContactDetailsForList>) {

                worker.schedule {
                    // This branch checks disposed, so only the first non-empty list is emitted.
                    runIfNotDisposed {
                        if (contacts.isNotEmpty()) {

                            // Emit the contacts and mark the stream as disposed.
                            emitter.onNext(contacts)
                            disposed.set(true)
                        }
                    }
                }
            }

            override fun onPermissionRequired() {

                worker.schedule {

                    // Throw an error on the onError chain for this scenario.
                    runIfNotDisposed {
                        // tryOnError avoids an undeliverable error if the downstream has already
                        // terminated.
                        emitter.tryOnError(SecurityException("Permission denied."))
                    }
                }
            }

            override fun onContactSyncFailed() {

                worker.schedule {

                    // Throw an error on the onError chain for this scenario.
                    runIfNotDisposed {
                        emitter.tryOnError(IOException("Network failure."))
                    }
                }
            }

            /**
             * Completion emits nothing, so a subscriber gets no terminal event unless an error is
             * raised.
             */
            override fun onContactSyncCompleted() {

                // Do nothing for this scenario.
            }
        }
    }
}
