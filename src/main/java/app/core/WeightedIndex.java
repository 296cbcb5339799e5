/*
 * Immutable pair of an integer index and a double weight.
 */
package app.core;

public final strictfp class WeightedIndex {
    public final double weight;
    public final int index;

    public WeightedIndex( int index, double weight) {
        this.weight = weight;
        this.index = index;
    }
}
