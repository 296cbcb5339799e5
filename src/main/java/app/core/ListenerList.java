/*
 * Holds left, right, centre, top and bottom floats plus start and end values of type T, all set
 * together by one chaining call.
 */
package app.core;

public final class ListenerList<T> {
    private float bottom;
    private float top;
    private float left;
    private T end;
    private T start;
    private float centre;
    private float right;

    /**
     * Overwrites all seven fields at once and returns this, so calls can be chained.
     */
    public final ListenerList<T> left(final float left, final float right, final T start, final T end, final float centre, final float top, final float bottom) {
        this.left = left;
        this.right = right;
        this.start = start;
        this.end = end;
        this.centre = centre;
        this.top = top;
        this.bottom = bottom;
        return this;
    }
}
