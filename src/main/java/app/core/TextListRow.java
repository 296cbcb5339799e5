/*
 * Row of view type 5 holding a list of strings and a source label; source must be non-null, while
 * items may be null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class TextListRow implements ListItem2 {
    final List<String> items;
    final String source;

    @Override
    public final int getViewType() {
        return 5;
    }

    public TextListRow(List<String> items, String source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        this.items = items;
        this.source = source;
    }
}
