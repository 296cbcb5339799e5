/*
 * Immutable record of an id, a timestamp, a title and a description. The constructor takes the
 * timestamp second, not in field order.
 */
package app.core;

public class ReceiptEntry {
	public final String id;
	public final String title;
	public final String description;
	public final long timestamp;

	public ReceiptEntry(String id, long timestamp, String title, String description) {
		this.id = id;
		this.timestamp = timestamp;
		this.title = title;
		this.description = description;
	}
}
