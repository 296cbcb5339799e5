/*
 * Declares what the consent sheet needs from the pay-later SDK: two PathSource accessors, a
 * language setter, an enabled check and two asynchronous calls that report through a success
 * callback or an ErrorResponse callback. Nested SegmentTracker is a geometry helper that fixes one
 * segment from start to end. Each call to advanceTo with a new point reports whether the step from
 * the current point to that point crosses the fixed segment. Between calls it keeps the last point
 * and the side of the plane through start and end (normal startToEnd) on which that point lies, so
 * points must be fed in path order.
 */
package app.core;

import unnamed.UnitVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import afu.org.checkerframework.checker.regex.RegexUtil;

import com.obvaria.gofinance.sdk.model.PayLaterUser;
import com.obvaria.network.apierror.ErrorResponse;


public interface ConsentSheetSdk
{
    PathSource getPathSource();
    
    PathSource getPathState();
    
    void setLanguage(final String language);
    
    boolean isPayLaterEnabled();
    
    void requestPayLaterUser(final Function0<Unit> onSuccess, final Function1<? super ErrorResponse, Unit> onError);
    
    void fetchUser(final Function1<? super PayLaterUser, Unit> onSuccess, final Function1<? super ErrorResponse, Unit> onError);
    
    /**
     * strictfp gives every floating-point step the same result on all platforms, so the tolerance
     * tests below decide identically everywhere.
     */
    public final static strictfp class SegmentTracker
    {
        private UnitVector secondHalf;
        private int nextSide;
        private UnitVector firstHalf;
        private UnitVector start;
        private UnitVector end;
        public UnitVector current;
        public UnitVector startToEnd;
        /**
         * firstHalf and secondHalf are computed once, on the first advanceTo that reaches the
         * half-plane test, and reused afterwards.
         */
        private boolean halvesComputed;
        /**
         * Holds the negated sign of current against startToEnd: 1 or -1, or 0 while current lies
         * inside the tolerance band and is not yet resolved.
         */
        public int side;
        
        public SegmentTracker() {
        }
        
        // Returns 1, -1 or 0 depending on which side of the tolerance band the product falls.
        public static int sign(final UnitVector point, final UnitVector point2) {
            // The band half-width is 1.8274 times CellGeometry.EPSILON; a dot product strictly
            // inside it yields 0, which advanceTo later resolves with RegexUtil.robustCcw.
            final double n = 1.8274 * CellGeometry.EPSILON;
            final double cross = point.dotProd(point2);
            int n2;
            if (cross >= n) {
                n2 = 1;
            }
            else if (cross <= -n) {
                n2 = -1;
            }
            else {
                n2 = 0;
            }
            return n2;
        }
        
        /**
         * Leaves current null and side 0, so current must be assigned, through the public field or
         * the three-argument constructor, before advanceTo reads it.
         */
        public SegmentTracker(final UnitVector start, final UnitVector end) {
            super();
            this.start = start;
            this.end = end;
            this.current = null;
            this.startToEnd = UnitVector.crossProd(start, end);
            this.halvesComputed = false;
        }
        
        public SegmentTracker(final UnitVector point, final UnitVector point2, final UnitVector current) {
            this(point, point2);
            this.current = current;
            // side is stored negated so advanceTo can compare it directly with the next point's
            // sign: equal values mean opposite sides, opposite values mean the same side.
            this.side = -sign(this.startToEnd, current);
        }
        
        /**
         * The local result code n is -1 for a definite no, 1 for a definite yes and 0 when the
         * step shares an endpoint with the segment, which is left to Segments.crosses.
         */
        public final boolean advanceTo(final UnitVector p) {
            final boolean result = false;
            int n = -1;
            final UnitVector previous = this.current;
            final int newSide = sign(this.startToEnd, p);
            // Fast path: p lies strictly on the same side as current, so the step cannot cross;
            // current and side move on and false is returned.
            if (this.side == -newSide && newSide != 0) {
                this.current = p;
                this.side = -newSide;
            }
            else {
                this.nextSide = newSide;
                // A step that touches start or end sets n to 0, so the exact endpoint case is
                // decided by Segments.crosses.
                if (!this.start.isEqualTo(this.current) && !this.start.isEqualTo(p) && !this.end.isEqualTo(this.current) && !this.end.isEqualTo(p)) {
                    if (!this.halvesComputed) {
                        // middle is the normalised midpoint of start and end; the two cross
                        // products are the plane normals of the half-arcs on either side of it.
                        final UnitVector middle = UnitVector.normalize(UnitVector.add(this.start, this.end));
                        this.firstHalf = UnitVector.crossProd(this.start, middle);
                        this.secondHalf = UnitVector.crossProd(middle, this.end);
                        this.halvesComputed = true;
                    }
                    // The limit is (1.5 + 1/sqrt(3)), about 2.077, times EPSILON; if both points
                    // lie clearly beyond the same half's plane, the step is rejected without the
                    // robust predicates.
                    final double limit = (1.5 + 1.0 / Math.sqrt(3.0)) * CellGeometry.EPSILON;
                    if (this.current.dotProd(this.firstHalf) > limit && p.dotProd(this.firstHalf) > limit || this.current.dotProd(this.secondHalf) > limit && p.dotProd(this.secondHalf) > limit) {
                        n = -1;
                    }
                    else {
                        // Sides left at 0 by the tolerance test are resolved with
                        // RegexUtil.robustCcw; the value for current is negated to keep the stored
                        // convention.
                        if (this.side == 0) {
                            this.side = -RegexUtil.robustCcw(this.start, this.end, this.current);
                        }
                        if (this.nextSide == 0) {
                            this.nextSide = RegexUtil.robustCcw(this.start, this.end, p);
                        }
                        // Only points on opposite sides can cross; then end and start must fall on
                        // opposite sides of the plane through current and p, whose normal is
                        // between.
                        if (this.nextSide == this.side) {
                            final UnitVector between = UnitVector.crossProd(this.current, p);
                            final UnitVector from = this.current;
                            final UnitVector endPoint = this.end;
                            final int endSign = sign(between, endPoint);
                            if (-(endSign == 0 ? RegexUtil.robustCcw(from, p, endPoint) : endSign) == this.side) {
                                final UnitVector from2 = this.current;
                                final UnitVector startPoint = this.start;
                                final int startSign = sign(between, startPoint);
                                // Example: with side 1, a crossing needs the end sign to resolve
                                // to -1 and the start sign to resolve to 1; anything else gives
                                // -1.
                                if ((startSign == 0 ? RegexUtil.robustCcw(from2, p, startPoint) : startSign) == this.side) {
                                    n = 1;
                                }
                                else {
                                    n = -1;
                                }
                            }
                            else {
                                n = -1;
                            }
                        }
                        else {
                            n = -1;
                        }
                    }
                }
                else {
                    n = 0;
                }
                // Every path except the fast path ends here, so p becomes current and side again
                // holds its negated sign for the next call.
                this.current = p;
                this.side = -this.nextSide;
            }
            // n greater than 0 returns true, n equal to 0 asks Segments.crosses using the previous
            // current point, and n below 0 returns false.
            return n >= 0 ? n > 0 ? true : Segments.crosses(this.start, this.end, previous, p) : result;
        }
    }
}
