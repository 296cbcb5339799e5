/*
 * Stores objects append-only in fixed-size arrays chained through an extra trailing slot, and
 * renders them as a list string. add writes into the tail chunk and starts a new one once
 * chunkSize slots are used; toString walks from head, following those links, for size elements.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

// Append-only list kept in chunks; the extra last slot of a full chunk links to the next chunk.
public class ChunkedObjectList {
    private int chunkSize;
    public volatile int size;
    public Object[] head;
    private Object[] tail;
    private int tailPos;

    public ChunkedObjectList(int chunkSize) {
        this.chunkSize = chunkSize;
    }

    public ChunkedObjectList() {
        this(16);
    }

    public final void add(Object obj) {
        if (this.size == 0) {
            // Each chunk gets chunkSize + 1 slots so the last one can hold the link to the next
            // chunk.
            Object[] chunk = new Object[(this.chunkSize + 1)];
            chunk[0] = obj;
            this.head = chunk;
            this.tail = this.head;
            this.tailPos = 1;
            this.size = 1;
        } else if (this.tailPos == this.chunkSize) {
            Object[] nextChunk = new Object[(this.chunkSize + 1)];
            nextChunk[0] = obj;
            this.tail[this.chunkSize] = nextChunk;
            this.tail = nextChunk;
            this.tailPos = 1;
            this.size++;
        } else {
            this.tail[this.tailPos] = obj;
            this.tailPos++;
            this.size++;
        }
    }

    @Override
    public String toString() {
        int chunkLength = this.chunkSize;
        int count = this.size;
        List list = new ArrayList((count + 1));
        Object[] chunk = this.head;
        int pos = 0;
        for (int i = 0; i < count; i++) {
            list.add(chunk[pos]);
            pos++;
            // After chunkLength data slots, the link slot is followed; on an empty list the loop
            // never runs, so a null head is not read.
            if (pos == chunkLength) {
                chunk = (Object[]) chunk[chunkLength];
                pos = 0;
            }
        }
        return list.toString();
    }
}
