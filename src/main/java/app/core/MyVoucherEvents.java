package app.core;

/** Analytics payloads of the My Vouchers screen. */
public final class MyVoucherEvents {
    private MyVoucherEvents() {
    }

    /** The voucher list has loaded: where the screen was opened from, how many vouchers it shows and the user's balances. */
    public static final class VoucherSelectedEvent {
        public final String source;
        public final int voucherCount;
        public final long pointsBalance;
        /** -1 when the GoPay balance is not known. */
        public final long goPayBalance;

        public VoucherSelectedEvent(String source, int voucherCount, long pointsBalance, long goPayBalance) {
            this.source = source;
            this.voucherCount = voucherCount;
            this.pointsBalance = pointsBalance;
            this.goPayBalance = goPayBalance;
        }
    }
}
