/*
 * Immutable holder of two long times and three strings: status, reference and message. No ordering
 * between startTime and endTime is checked, and any string may be null.
 */
package app.core;

public class PaymentRecord {
	public final long startTime;
	public final long endTime;
	public final String status;
	public final String reference;
	public final String message;

	public PaymentRecord(long startTime, long endTime, String status, String reference, String message) {
		this.startTime = startTime;
		this.endTime = endTime;
		this.status = status;
		this.reference = reference;
		this.message = message;
	}
}
