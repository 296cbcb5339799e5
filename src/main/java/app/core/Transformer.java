package app.core;

/**
 * Utility interface to transform data
 */
public interface Transformer<I, T> {
    /**
     * converts data from I to T
     */
    T transform(I data);
}
