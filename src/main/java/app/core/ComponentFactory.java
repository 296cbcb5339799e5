/*
 * Builds each of six view kinds for a screen from one DislikeDialogSpec. Every create method
 * returns null when the factory was given a null spec. Otherwise the primary and tertiary views
 * come from the spec's own instance methods, and the secondary view is a ContentView built on the
 * default spec. The quaternary view is a FileViewImpl, and the quinary and senary views come from
 * static DislikeDialogSpec helpers.
 */
package app.core;

import android.content.Context;

public final class ComponentFactory implements ViewFactory {

    @Override
    public SearchInputView createSecondaryView(Context context) {

        return null != this.config?
                new ContentView(context, DislikeDialogSpec.createDefaultSpec()):
                null;
    }

    @Override
    public SuggestionsView createSenaryView(Context context) {

        return null != this.config?
                DislikeDialogSpec.createSuggestionsView(context):
                null;
    }

    @Override
    public TitledView createQuaternaryView(Context context) {

        return null != this.config?
                new FileViewImpl(context):
                null;
    }

    @Override
    public ContentFrame createQuinaryView(Context context) {

        return null != this.config?
                DislikeDialogSpec.createContentFrame(context):
                null;
    }

    @Override
    public BaseChannelPanel createTertiaryView(Context context) {

        return null != this.config?
                this.config.createBaseChannelPanel(context):
                null;
    }

    @Override
    public ChannelingView createPrimaryView(Context context) {

        return null != this.config?
                this.config.createChannelingView(context):
                null;
    }

    public ComponentFactory(DislikeDialogSpec configuration) {
        this.config = configuration;
    }

    /**
     * Set once in the constructor; four of the six methods use only its nullness.
     */
    private DislikeDialogSpec config;
}
