/*
 * Holds a GoPayNavigation given to the second constructor; the no-argument constructor leaves it
 * null.
 */
package app.core;

public class ConfigHolder {
  private GoPayNavigation config;

  public ConfigHolder() {
  }

  public ConfigHolder(GoPayNavigation config) {
    this.config = config;
  }
}
