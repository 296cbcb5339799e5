/*
 * Orders ByteString values byte by byte, then by length.
 */
package app.core;

import java.util.Comparator;

import unnamed.ByteString;

public final class ByteIterableComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        ByteString byteString = (ByteString) obj;
        ByteString byteString2 = (ByteString) obj2;
        ByteCursor it = (ByteCursor) byteString.iterator();
        ByteCursor it2 = (ByteCursor) byteString2.iterator();
        while (it.hasNext() && it2.hasNext()) {
            // The first differing byte decides, comparing the values returned by ByteString.toInt.
            int compare = Integer.compare(ByteString.toInt(it.nextByte()), ByteString.toInt(it2.nextByte()));
            if (compare != 0) {
                return compare;
            }
        }
        // When one string is a prefix of the other, the shorter sorts first: [1,2] against [1,2,3]
        // gives a negative result.
        return Integer.compare(byteString.size(), byteString2.size());
    }
}
