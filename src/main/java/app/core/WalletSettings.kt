package app.core

/** The wallet's settings as the settings screen reads them; its linked account is the default bank account. */
class WalletSettings(val isLinked: Boolean)

fun ContactsStore.getWalletSettings() = WalletSettings(getDefaultAccountNumber() != null)
