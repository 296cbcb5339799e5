/*
 * A single-method contract for producing a label string from Android Resources.
 */
package app.core;

import android.content.res.Resources;

public interface LabelResolver {
    String resolveLabel(Resources resources);
}
