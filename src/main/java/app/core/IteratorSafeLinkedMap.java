/*
 * Insertion-ordered map stored as a doubly linked list of Node entries, whose iterators stay
 * usable while entries are removed. Lookups scan the list linearly. put adds only missing keys and
 * appends them at the tail. iterator registers each iterator in a weak-keyed listener map, and
 * remove notifies every registered listener before unlinking, so iterators can step past the node
 * through its links while they are still intact. The links run against their names: prev points
 * toward the tail (newer entries) and next toward the head (older ones).
 */
package app.core;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IteratorSafeLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
   /**
    * Oldest entry. Following prev from here visits the entries in insertion order.
    */
   public Node<K, V> head;
   protected Node<K, V> findNode(K key) {
      Node node;
      // Walks from oldest to newest through prev and returns null when no stored key equals the
      // given key.
      for(node = this.head; node != null && !node.key.equals(key); node = node.prev) {
         ;
      }

      return node;
   }

   // Returns the existing value for the key; only adds the entry when the key is absent.
   public V put(K key, V value) {
      Node existing = this.findNode(key);
      Object result;
      if(existing != null) {
         result = existing.value;
      } else {
         this.addNode(key, value);
         result = null;
      }

      return (V)result;
   }

   /**
    * Appends after the current tail, so adding C to A,B sets B.prev to C and C.next to B. On an
    * empty map the node becomes both head and tail.
    */
   protected final Node<K, V> addNode(K key, V value) {
      Node node = new Node(key, value);
      ++this.size;
      if(this.tail == null) {
         this.head = node;
         this.tail = this.head;
      } else {
         this.tail.prev = node;
         node.next = this.tail;
         this.tail = node;
      }

      return node;
   }

   public V remove(K key) {
      Node node = this.findNode(key);
      Object result;
      if(node == null) {
         result = null;
      } else {
         --this.size;
         // Listeners run before unlinking because they step over the removed node by reading its
         // prev and next.
         if(!this.listeners.isEmpty()) {
            Iterator iterator = this.listeners.keySet().iterator();

            while(iterator.hasNext()) {
               ((IteratorSafeLinkedMap.Listener)iterator.next()).onEntryRemoved(node);
            }
         }

         // A null next means the node was head, so head moves to its newer neighbour. Likewise a
         // null prev means it was tail, so tail moves to its older neighbour.
         if(node.next != null) {
            node.next.prev = node.prev;
         } else {
            this.head = node.prev;
         }

         if(node.prev != null) {
            node.prev.next = node.next;
         } else {
            this.tail = node.next;
         }

         node.prev = null;
         node.next = null;
         result = node.value;
      }

      return (V)result;
   }

   @Override
   public Iterator<Map.Entry<K, V>> iterator() {
      IteratorSafeLinkedMap.AscendingIterator iterator = new IteratorSafeLinkedMap.AscendingIterator(this.head, this.tail);
      // Weak keys let an iterator that is no longer referenced drop out of the listener map
      // without being unregistered.
      this.listeners.put(iterator, Boolean.valueOf(false));
      return iterator;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(other == this) {
         result = true;
      } else if(!(other instanceof IteratorSafeLinkedMap)) {
         result = false;
      } else {
         IteratorSafeLinkedMap otherMap = (IteratorSafeLinkedMap)other;
         // Maps of different size fail at once. Otherwise entries are compared pairwise in
         // insertion order with Node.equals, so both key and value must match, and the two maps
         // are equal only if both iterators run out together.
         if(this.size != otherMap.size) {
            return false;
         }

         Iterator<Map.Entry<K, V>> iterator = this.iterator();
         Iterator otherIterator = otherMap.iterator();

         while(iterator.hasNext() && otherIterator.hasNext()) {
            Map.Entry<K, V> entry = iterator.next();
            Object otherEntry = otherIterator.next();
            // a null entry only matches another null entry
            if(entry == null && otherEntry != null || entry != null && !entry.equals(otherEntry)) {
               return false;
            }
         }

         result = !iterator.hasNext() && !otherIterator.hasNext();
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("[");
      Iterator iterator = this.iterator();

      while(iterator.hasNext()) {
         builder.append(((Map.Entry)iterator.next()).toString());
         if(iterator.hasNext()) {
            builder.append(", ");
         }
      }

      builder.append("]");
      return builder.toString();
   }

   /**
    * Newest entry, reached from head by following prev.
    */
   public IteratorSafeLinkedMap.Node<K, V> tail;
   public WeakHashMap<IteratorSafeLinkedMap.Listener<K, V>, Boolean> listeners = new WeakHashMap<>();
   public int size = 0;

   /**
    * Walks from head to tail, so iteration follows insertion order.
    */
   static final class AscendingIterator<K, V> extends IteratorSafeLinkedMap.BaseIterator<K, V> {
      AscendingIterator(IteratorSafeLinkedMap.Node<K, V> start, IteratorSafeLinkedMap.Node<K, V> end) {
         super(start, end);
      }

      @Override
      final IteratorSafeLinkedMap.Node<K, V> advance(IteratorSafeLinkedMap.Node<K, V> node) {
         return node.prev;
      }

      @Override
      final IteratorSafeLinkedMap.Node<K, V> retreat(IteratorSafeLinkedMap.Node<K, V> node) {
         return node.next;
      }
   }

   /**
    * Advances through next, the opposite direction to AscendingIterator.
    */
   public static final class DescendingIterator<K, V> extends IteratorSafeLinkedMap.BaseIterator<K, V> {
      public DescendingIterator(IteratorSafeLinkedMap.Node<K, V> start, IteratorSafeLinkedMap.Node<K, V> end) {
         super(start, end);
      }

      @Override
      final IteratorSafeLinkedMap.Node<K, V> advance(IteratorSafeLinkedMap.Node<K, V> node) {
         return node.next;
      }

      @Override
      final IteratorSafeLinkedMap.Node<K, V> retreat(IteratorSafeLinkedMap.Node<K, V> node) {
         return node.prev;
      }
   }

   abstract static class BaseIterator<K, V> extends Object implements Iterator, IteratorSafeLinkedMap.Listener<K, V> {
      /**
       * Last node this iterator will return. onEntryRemoved moves it when that node is removed.
       */
      private IteratorSafeLinkedMap.Node<K, V> expectedEnd;
      private IteratorSafeLinkedMap.Node<K, V> current;

      BaseIterator(IteratorSafeLinkedMap.Node<K, V> start, IteratorSafeLinkedMap.Node<K, V> end) {
         this.expectedEnd = end;
         this.current = start;
      }

      @Override
      public Object next() {
         IteratorSafeLinkedMap.Node result = this.current;
         // Once expectedEnd has been returned, current becomes null and hasNext reports false. An
         // empty map starts with both null, so hasNext is false from the start.
         if(this.current != this.expectedEnd && this.expectedEnd != null) {
            this.current = this.advance(this.current);
         } else {
            this.current = null;
         }

         return result;
      }

      @Override
      public boolean hasNext() {
         boolean hasMore;
         if(this.current != null) {
            hasMore = true;
         } else {
            hasMore = false;
         }

         return hasMore;
      }

      @Override
      public final void onEntryRemoved(IteratorSafeLinkedMap.Node<K, V> removed) {
         // Removing the one node still due, which is both current and end, ends the iteration at
         // once.
         if(this.expectedEnd == removed && removed == this.current) {
            this.current = null;
            this.expectedEnd = null;
         }

         // A removed end moves back one step: with A,B,C iterated ascending, removing C makes B
         // the end.
         if(this.expectedEnd == removed) {
            this.expectedEnd = this.retreat(this.expectedEnd);
         }

         // A removed current node skips ahead unless it was the end. For example, with current at
         // B in A,B,C, removing B moves current to C.
         if(this.current == removed) {
            this.current = this.current != this.expectedEnd && this.expectedEnd != null ? this.advance(this.current) : null;
         }

      }

      abstract IteratorSafeLinkedMap.Node<K, V> advance(IteratorSafeLinkedMap.Node<K, V> node);

      abstract IteratorSafeLinkedMap.Node<K, V> retreat(IteratorSafeLinkedMap.Node<K, V> node);
   }

   interface Listener<K, V> {
      void onEntryRemoved(IteratorSafeLinkedMap.Node<K, V> removed);
   }

   /**
    * Entry with a fixed key and value. setValue always throws, and equality compares both key and
    * value.
    */
   public static final class Node<K, V> implements Map.Entry<K, V> {
      final K key;
      final V value;
      public IteratorSafeLinkedMap.Node<K, V> next;
      IteratorSafeLinkedMap.Node<K, V> prev;

      Node(K key, V value) {
         this.key = key;
         this.value = value;
      }

      @Override
      public final K getKey() {
         return this.key;
      }

      @Override
      public final V getValue() {
         return this.value;
      }

      @Override
      public final V setValue(V value) {
         throw new UnsupportedOperationException("An entry modification is not supported");
      }

      @Override
      public final String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append(this.key);
         builder.append("=");
         builder.append(this.value);
         return builder.toString();
      }

      @Override
      public final boolean equals(Object other) {
         boolean result = true;
         if(other != this) {
            if(!(other instanceof IteratorSafeLinkedMap.Node)) {
               result = false;
            } else {
               IteratorSafeLinkedMap.Node otherNode = (IteratorSafeLinkedMap.Node)other;
               if(!this.key.equals(otherNode.key) || !this.value.equals(otherNode.value)) {
                  result = false;
               }
            }
         }

         return result;
      }
   }

   public final class ForwardIterator implements Iterator, IteratorSafeLinkedMap.Listener<K, V> {
      /**
       * True until the first call to next, so iteration begins from whatever head is at that
       * moment.
       */
      private boolean atStart = true;
      private IteratorSafeLinkedMap<K, V> map = IteratorSafeLinkedMap.this;
      private IteratorSafeLinkedMap.Node<K, V> nextNode;

      private ForwardIterator() {
      }

      public ForwardIterator(byte marker) {
         this();
      }

      @Override
      public final boolean hasNext() {
         // Before starting, any entry counts. After starting, there is more only if the last
         // returned node has a newer neighbour.
         return this.atStart?this.map.head != null:(this.nextNode == null || this.nextNode.prev == null?false:true);
      }

      @Override
      public final Object next() {
         if(this.atStart) {
            this.atStart = false;
            this.nextNode = this.map.head;
         } else {
            this.nextNode = this.nextNode != null?this.nextNode.prev:null;
         }

         return this.nextNode;
      }

      @Override
      public final void onEntryRemoved(IteratorSafeLinkedMap.Node<K, V> removed) {
         // When the last returned node is removed, this steps back to its older neighbour, so that
         // after unlinking the next call lands on the removed node's successor. With no older
         // neighbour it restarts from head; for example, removing head A makes the next call
         // return B.
         if(removed == this.nextNode) {
            this.nextNode = this.nextNode.next;
            this.atStart = this.nextNode == null;
         }

      }
   }
}
