/*
 * Holds a Session list created through ListFactory with a capacity hint, alongside a public count.
 */
package app.core;

import java.util.List;

import unnamed.ListFactory;

public final
        strictfp class ItemList2 {

    public final List<Session> entries;
    public int count;

    public ItemList2( int capacity) {
        this.entries = ListFactory.withCapacity(capacity);
    }

}
