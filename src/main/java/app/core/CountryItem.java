package app.core;

/**
 * One row of the country picker list: a country or a group header.
 */
public interface CountryItem {
    /**
     * The CountryViewType ordinal the adapter renders this row with.
     */
    int getViewType();
}
