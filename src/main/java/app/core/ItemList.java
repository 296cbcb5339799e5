package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a mutable, publicly exposed list of items.
 */
public final class ItemList implements KeyedHandler<ListItem3, Integer> {

    public final List<ListItem3> items = new ArrayList<>();
}
