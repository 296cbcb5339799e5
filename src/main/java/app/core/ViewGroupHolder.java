/*
 * Holds the ViewGroup given at construction together with a public, mutable position.
 */
package app.core;

import android.view.ViewGroup;

public class ViewGroupHolder {
    private final ViewGroup group;
    public int position;

    public ViewGroupHolder(ViewGroup rootLayout) {
        this.group = rootLayout;
    }
}
