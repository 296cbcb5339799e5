/*
 * Holds one voucher batch entry, set in a single constructor call; only label, voucherId, enabled
 * and response are readable from outside.
 */
package app.core;

import com.obvaria.rewards.batch.VoucherBatchResponse;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VoucherBatchEntry {
    private long startTime;
    private long endTime;
    public final String label;
    @NotNull
    public final String voucherId;
    public final boolean enabled;
    private final int index;
    public final VoucherBatchResponse response;

    public VoucherBatchEntry(long startTime, long endTime, String label, String voucherId, boolean enabled, int index, VoucherBatchResponse response) {
        // voucherId and response are rejected when null, so readers may rely on both; label, the
        // two times and index are stored without checks.
        Intrinsics.checkNotNullParameter(voucherId, "voucherId");
        Intrinsics.checkNotNullParameter(response, "response");
        this.startTime = startTime;
        this.endTime = endTime;
        this.label = label;
        this.voucherId = voucherId;
        this.enabled = enabled;
        this.index = index;
        this.response = response;
    }
}
