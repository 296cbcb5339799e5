/*
 * Exposes one lazily created, shared SubjectHolder of CardLabels, starting from 0.
 */
package app.core

class PaymentDependencies : SubjectHolder<CardLabels>(0) {
    companion object {
        val instance: PaymentDependencies by lazy { PaymentDependencies() }
    }
}
