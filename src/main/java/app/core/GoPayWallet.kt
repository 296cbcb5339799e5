package app.core

import com.obvaria.gopay.sdk.network.GoPayError

/**
 * The rider's GoPay wallet as the booking screens see it: it fetches the balance through the GoPay
 * session and keeps the last one fetched.
 */
class GoPayWallet(val service: ContactsStore) {

    /** The balance from the last successful fetch; null before the first one. */
    var balance: Double? = null

    sealed class GoPayWalletState {
        class GoPayWalletBalance(val balance: Double) : GoPayWalletState()
        class GoPayWalletError(val error: GoPayError) : GoPayWalletState()
    }

    /**
     * A wallet check for a fare: the fetched balance (the caller compares it with what the fare
     * needs), or a failed fetch.
     */
    sealed class PaymentResult {
        class InsufficientBalance(val amount: Double) : PaymentResult()
        object ServerError : PaymentResult()
    }

    fun fetchWalletBalance(listener: (PaymentResult) -> Unit) {
        service.fetchBalance(0L, GoPayWalletCallback(this) { state ->
            listener(if (state is GoPayWalletState.GoPayWalletBalance) PaymentResult.InsufficientBalance(state.balance)
                     else PaymentResult.ServerError)
        })
    }
}

/** Stores a fetched balance in [wallet] before handing the outcome to [onState]. */
class GoPayWalletCallback(private val wallet: GoPayWallet,
                          private val onState: (GoPayWallet.GoPayWalletState) -> Unit) : ResponseCallback<Long> {
    override fun onSuccess(t: Long) {
        val balance = t.toDouble()
        wallet.balance = balance
        onState(GoPayWallet.GoPayWalletState.GoPayWalletBalance(balance))
    }

    override fun onError(goPayError: GoPayError): Boolean {
        onState(GoPayWallet.GoPayWalletState.GoPayWalletError(goPayError))
        return true
    }
}
