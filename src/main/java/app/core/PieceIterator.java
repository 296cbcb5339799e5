package app.core;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.NoSuchElementException;

import unnamed.ByteString;
import unnamed.LeafByteString;
import unnamed.RopeByteString;

/** Walks the non-empty leaves of a rope from left to right. */
public final class PieceIterator implements Iterator<LeafByteString> {
    /** Ropes whose right side is still to be visited, innermost on top. */
    private final ArrayDeque<RopeByteString> breadCrumbs;
    private LeafByteString next;

    public PieceIterator(ByteString root, byte ignored) {
        if (root instanceof RopeByteString) {
            breadCrumbs = new ArrayDeque<>();
            next = leftmostLeaf(root);
        } else {
            breadCrumbs = null;
            next = (LeafByteString) root;
        }
    }

    private LeafByteString leftmostLeaf(ByteString root) {
        ByteString pos = root;
        while (pos instanceof RopeByteString) {
            RopeByteString rope = (RopeByteString) pos;
            breadCrumbs.push(rope);
            pos = RopeByteString.Left(rope);
        }
        return (LeafByteString) pos;
    }

    private LeafByteString nextNonEmptyLeaf() {
        while (breadCrumbs != null && !breadCrumbs.isEmpty()) {
            LeafByteString leaf = leftmostLeaf(RopeByteString.Right(breadCrumbs.pop()));
            if (leaf.size() != 0) {
                return leaf;
            }
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        return next != null;
    }

    @Override
    public LeafByteString next() {
        if (next == null) {
            throw new NoSuchElementException();
        }
        LeafByteString result = next;
        next = nextNonEmptyLeaf();
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
