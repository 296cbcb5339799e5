/*
 * Lets implementers bind a ViewGroup with a boolean flag and create a ViewVisibilityListener for
 * it.
 */
package app.core;

import android.view.ViewGroup;

interface TimeSupport {
    void bind(ViewGroup viewGroup, boolean z);

    ViewVisibilityListener createHolder(ViewGroup viewGroup);
}
