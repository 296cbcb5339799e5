package app.core;

/**
 * One entry of the text search results shown through TextResultsCallback. No members are called.
 */
public interface ResultItem {
}
