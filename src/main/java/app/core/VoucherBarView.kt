package app.core

/** The voucher bar as its presenter sees it: whether a voucher tray is open on it. */
interface VoucherBarView {
    val isActive: Boolean
}
