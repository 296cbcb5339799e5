/*
 * Immutable pair of two String fields set once by the constructor, with nulls allowed.
 */
package app.core;

public class KeyValuePair {
	public final String key;
	public final String value;

	public KeyValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
