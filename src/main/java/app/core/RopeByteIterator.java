package app.core;

import java.util.NoSuchElementException;

import unnamed.RopeByteString;

/** Byte iterator over a rope: runs through each leaf's bytes in turn. */
public final class RopeByteIterator extends ReadOnlyIterator {
    private final PieceIterator pieces;
    private ByteCursor current;
    private final int limit;
    private int position = 0;

    public RopeByteIterator(RopeByteString rope) {
        this.pieces = new PieceIterator(rope, (byte) 0);
        this.current = nextPiece();
        this.limit = rope.size();
    }

    private ByteCursor nextPiece() {
        return pieces.hasNext() ? pieces.next().iterator2() : null;
    }

    @Override
    public boolean hasNext() {
        return position < limit;
    }

    @Override
    public byte nextByte() {
        if (position >= limit || current == null) {
            throw new NoSuchElementException();
        }
        while (!current.hasNext()) {
            current = nextPiece();
        }
        position++;
        return current.nextByte();
    }
}
