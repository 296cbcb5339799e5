/*
 * Marker type for Func1 that adds no members of its own.
 */
package app.core;

import rx.functions.Func1;

public interface InboxAction extends Func1 {
}
