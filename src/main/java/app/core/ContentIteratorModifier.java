/*
 * Receives a ListIterator over Expandable contents so implementations can edit them.
 */
package app.core;

import java.util.ListIterator;

interface ContentIteratorModifier {
   void modify(ListIterator<Expandable> contents);
}
