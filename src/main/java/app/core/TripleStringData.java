/*
 * An immutable holder for a title, a subtitle and an action URL, all fixed when the object is
 * constructed.
 */
package app.core;

public class TripleStringData {
  public final String title;
  public final String subtitle;
  public final String actionUrl;

  public TripleStringData(String title, String subtitle, String actionUrl) {
    this.title = title;
    this.subtitle = subtitle;
    this.actionUrl = actionUrl;
  }
}
