/*
 * Declares a source with a single update(boolean) operation and nests PathReader, which reads
 * packed values from a LongReader into a growing list of HexCell entries.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public interface PathSource {

    boolean update(final boolean flag);
    
    public final static class PathReader
    {
        public final List<HexCell> points;
        
        private PathReader() {
            // Cells are only appended, so repeated read calls keep adding to the same list.
            this.points = new ArrayList<HexCell>();
        }

        public PathReader(final byte b) {
            this();
        }
        
        // Each value packs a kind (value % 6) and a length (value / 6); the length advances the position.
        public final strictfp void read(final int count, final LongReader longReader) throws IOException {
            HexCell cell;
            // Stops once the summed lengths reach or pass count, so a count of 0 or less reads
            // nothing; a value from 0 to 5 has length 0 and forces another read.
            for (int i = 0; i < count; i += cell.length) {
                final long value = longReader.readLong();
                // Example: value 20 gives kind 20 % 6 = 2 and length 20 / 6 = 3.
                cell = new HexCell((int)(value % 6L), (int)(value / 6L));
                this.points.add(cell);
            }
        }
    }
}
