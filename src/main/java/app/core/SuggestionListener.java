package app.core;

/**
 * Told which suggestion the user picked in a SuggestionsView.
 */
public interface SuggestionListener {
    void onSuggestionSelected(String query);
}
