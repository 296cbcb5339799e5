/*
 * Creates the six views that make up the UI, each from a Context. Implementations pick the
 * concrete classes.
 */
package app.core;

import android.content.Context;

public interface ViewFactory {
    ChannelingView createPrimaryView(Context context);

    SearchInputView createSecondaryView(Context context);

    BaseChannelPanel createTertiaryView(Context context);

    TitledView createQuaternaryView(Context context);

    ContentFrame createQuinaryView(Context context);

    SuggestionsView createSenaryView(Context context);
}
