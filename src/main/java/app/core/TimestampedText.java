/*
 * Immutable pair of a long timestamp and a String text, with no checks.
 */
package app.core;

public class TimestampedText {
	public final long timestamp;
	public final String text;

	public TimestampedText(long timestamp, String text) {
		this.timestamp = timestamp;
		this.text = text;
	}
}
