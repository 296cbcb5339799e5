/*
 * Holds a mutable list of HelpProduct entries as a KeyedHandler keyed by Integer.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class ItemList implements KeyedHandler<HelpProduct, Integer> {

    public final List<HelpProduct> items = new ArrayList<>();
}
