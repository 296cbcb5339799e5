/*
 * Holds a title, a duration and an enabled flag as public final fields. The description is private
 * and set only by the constructor.
 */
package app.core;

public class SessionRecord {
	public final String title;
	private String description;
	public final long duration;
	public final boolean enabled;

	public SessionRecord(String title, long duration, boolean enabled, String description) {
		this.title = title;
		this.duration = duration;
		this.enabled = enabled;
		this.description = description;
	}
}
