package app.core;

import java.io.IOException;

/**
 * A source of successive long values, such as the packed path cells that PathSource.PathReader reads.
 */
public interface LongReader {
    long readLong() throws IOException;
}
