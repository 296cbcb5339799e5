/*
 * Has the same shape as SessionRecord: a public final title, duration and enabled flag, plus a
 * private description set only by the constructor.
 */
package app.core;

public class UploadRecord {
	public final String title;
	private String description;
	public final long duration;
	public final boolean enabled;

	public UploadRecord(String title, long duration, boolean enabled, String description) {
		this.title = title;
		this.duration = duration;
		this.enabled = enabled;
		this.description = description;
	}
}
