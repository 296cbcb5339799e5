package app.core;

import android.graphics.Point;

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
    
    public final static strictfp class SegmentTracker
    {
        private Point secondHalf;
        private int nextSide;
        private Point firstHalf;
        private Point start;
        private Point end;
        public Point current;
        public Point startToEnd;
        private boolean halvesComputed;
        public int side;
        
        public SegmentTracker() {
        }
        
        // Returns 1, -1 or 0 depending on which side of the tolerance band the product falls.
        public static int sign(final Point point, final Point point2) {
            final double n = 1.8274 * Geometry.EPSILON;
            final double cross = point.cross(point2);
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
        
        public SegmentTracker(final Point start, final Point end) {
            super();
            this.start = start;
            this.end = end;
            this.current = null;
            this.startToEnd = Point.between(start, end);
            this.halvesComputed = false;
        }
        
        public SegmentTracker(final Point point, final Point point2, final Point current) {
            this(point, point2);
            this.current = current;
            this.side = -sign(this.startToEnd, current);
        }
        
        public final boolean advanceTo(final Point p) {
            final boolean result = false;
            int n = -1;
            final Point previous = this.current;
            final int newSide = sign(this.startToEnd, p);
            if (this.side == -newSide && newSide != 0) {
                this.current = p;
                this.side = -newSide;
            }
            else {
                this.nextSide = newSide;
                if (!this.start.sameAs(this.current) && !this.start.sameAs(p) && !this.end.sameAs(this.current) && !this.end.sameAs(p)) {
                    if (!this.halvesComputed) {
                        final Point middle = Point.of(Geometry.midpoint(this.start, this.end));
                        this.firstHalf = Point.between(this.start, middle);
                        this.secondHalf = Point.between(middle, this.end);
                        this.halvesComputed = true;
                    }
                    final double limit = (1.5 + 1.0 / Math.sqrt(3.0)) * Geometry.EPSILON;
                    if (this.current.cross(this.firstHalf) > limit && p.cross(this.firstHalf) > limit || this.current.cross(this.secondHalf) > limit && p.cross(this.secondHalf) > limit) {
                        n = -1;
                    }
                    else {
                        if (this.side == 0) {
                            this.side = -RegexUtil.ˏ(this.start, this.end, this.current);
                        }
                        if (this.nextSide == 0) {
                            this.nextSide = RegexUtil.ˏ(this.start, this.end, p);
                        }
                        if (this.nextSide == this.side) {
                            final Point between = Point.between(this.current, p);
                            final Point from = this.current;
                            final Point endPoint = this.end;
                            final int endSign = sign(between, endPoint);
                            if (-(endSign == 0 ? RegexUtil.ˏ(from, p, endPoint) : endSign) == this.side) {
                                final Point from2 = this.current;
                                final Point startPoint = this.start;
                                final int startSign = sign(between, startPoint);
                                if ((startSign == 0 ? RegexUtil.ˏ(from2, p, startPoint) : startSign) == this.side) {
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
                this.current = p;
                this.side = -this.nextSide;
            }
            return n >= 0 ? n > 0 ? true : Segments.crosses(this.start, this.end, previous, p) : result;
        }
    }
}
