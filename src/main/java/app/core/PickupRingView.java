/*
 * Draws an animated dotted line in screen pixels from a start location towards an end location on
 * a map, with the marker's view standing on the end point. Builder.build creates the view and
 * posts a BuildRunnable after delayMillis, which calls startRing. startRing clears any old line
 * and subscribes once to the location flow and to the map events. It then either shows only the
 * marker, when the two points lie within thresholdMetres, or builds ringPath and starts an endless
 * animator whose setPhase calls move the dots along. LocationPairListener and DragEventListener
 * call back into startRing and reset, and detaching drops the subscriptions.
 */
package app.core;

import rx.subscriptions.CompositeSubscription;

import rx.Observable;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.obvaria.asphalt.map.AsphaltMap;
import com.obvaria.asphalt.marker.AsphaltMarker;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.view.ConsumerGoogleMap;

import kotlin.Pair;

public final class PickupRingView extends View {
	public static final Companion Companion = new Companion((byte) 0);
	/**
	 * Dot radius: 4dp truncated to whole pixels; for example, 480 dpi gives 480/160*4 = 12 px.
	 */
	final private float radiusPx;
	/**
	 * Spacing between dot stamps, 3.5 dot radii (42 px for a 12 px radius); setPhase wraps the
	 * phase at this value.
	 */
	final private float dashAdvance;
	/**
	 * Pixels the phase moves per animator frame: 2 on Lollipop and later, 1 before.
	 */
	final private float strokeScale;
	/**
	 * Gap in dp left between the start point and the line; the listeners pass this value back into
	 * startRing.
	 */
	int dpLimit;
	final private int secondaryDp;

	/**
	 * The marker view is measured once, on first draw, and that size is reused afterwards.
	 */
	private boolean measured;
	/**
	 * Set by reset(true) so that onDraw paints the marker once even with an empty path; that draw
	 * clears it.
	 */
	private boolean forceRedraw;
	private ObjectAnimator animator;
	private ConsumerGoogleMap map;
	private LatLng startLatLng;
	private LatLng endLatLng;
	private AsphaltMarker marker;
	private Paint paint;
	/**
	 * Distance in metres below which start and end count as the same place and no line is drawn;
	 * Builder.radius replaces it.
	 */
	private float thresholdMetres;

	/**
	 * Circle of radiusPx around the origin, stamped along ringPath as each dot.
	 */
	private Path dashPath;
	private float phase;
	final private Path ringPath;

	/**
	 * Holds the location and map event subscriptions made by startRing; it is cleared on detach,
	 * so a later startRing subscribes again.
	 */
	private CompositeSubscription subscriptions;

	/**
	 * The caller sets the public fields before build. Defaults are a 30 m threshold, a 300 ms
	 * start delay, a 15dp start gap and an event stream that never emits, so drags are ignored
	 * unless events is set.
	 */
	public static final class Builder {
		final Activity activity;
		final ConsumerGoogleMap googleMap;
		public LatLng startLatLng;
		public LatLng endLatLng;
		public AsphaltMarker marker;
		public Observable<AsphaltMap.MapEvent> events;
		public float radius;
		public long delayMillis;
		public int dpLimit;

		public Builder(Activity activity, ConsumerGoogleMap googleMap) {
			this.activity = activity;
			this.googleMap = googleMap;
			radius = (float) 30;
			delayMillis = 300;
			dpLimit = 15;
			Observable<AsphaltMap.MapEvent> empty = Observable.empty();
			events = empty;
		}

		public final PickupRingView build() {
			// The constructor captures start, end, marker, radius and dpLimit now; the
			// BuildRunnable reads the builder again when it runs.
			PickupRingView ring = new PickupRingView(this, (byte) 0);
			// The ring is started only after the configured delay
			ring.postDelayed(new BuildRunnable(ring, this), this.delayMillis);
			return ring;
		}

	}

	public static final class Companion {

		private Companion() {
		}

		public Companion(byte b) {
			this();
		}

	}

	/**
	 * The byte parameter only distinguishes this public constructor from the private Builder one.
	 */
	public PickupRingView(Builder builder, byte b) {
		this(builder);
	}

	/**
	 * The public constructors set up only the paint and the dot shape; start and end stay null
	 * until startRing stores them.
	 */
	public PickupRingView(Context context) {
		super(context);
		Resources system = Resources.getSystem();
		float density = system.getDisplayMetrics().densityDpi;

		this.radiusPx = (float) Math.round((int) (density / 160.0F * 4.0F));
		this.dashAdvance = 3.5f * this.radiusPx;
		this.dpLimit = 15;
		this.secondaryDp = 9;
		this.ringPath = new Path();
		this.subscriptions = new CompositeSubscription();
		this.thresholdMetres = 30;
		this.dashPath = new Path();
		Path path = this.dashPath;
		if (path != null) {
			// A single closed circle; PathDashPathEffect repeats it as every dot of the line.
			path.addCircle(0.0f, 0.0f, this.radiusPx, Path.Direction.CCW);
		}

		path = this.dashPath;
		if (path != null) {
			path.close();
		}

		boolean lollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
		this.strokeScale = lollipop ? 2.0f : 1.0f;
		this.paint = new Paint();
		Paint ringPaint = this.paint;
		if (ringPaint != null) {
			// opaque black
			ringPaint.setColor(-16777216);
		}

		ringPaint = this.paint;
		if (ringPaint != null) {
			ringPaint.setAntiAlias(true);
		}

		ringPaint = this.paint;
		if (ringPaint != null) {
			Resources system2 = Resources.getSystem();
			float strokeDensity = system2.getDisplayMetrics().densityDpi;
			// Stroke width is 10dp truncated to pixels, e.g. 30 px at 480 dpi.
			ringPaint.setStrokeWidth((float) Math.round((int) (strokeDensity / 160.0F * 10.0F)));
		}

		ringPaint = this.paint;
		if (ringPaint != null) {
			ringPaint.setStyle(Paint.Style.STROKE);
		}

		inflate(getContext(), 2131493925, null);
	}

	public PickupRingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources system = Resources.getSystem();
		float density = system.getDisplayMetrics().densityDpi;

		this.radiusPx = (float) Math.round((int) (density / 160.0F * 4.0F));
		this.dashAdvance = 3.5f * this.radiusPx;
		this.dpLimit = 15;
		this.secondaryDp = 9;
		this.ringPath = new Path();
		this.subscriptions = new CompositeSubscription();
		this.thresholdMetres = 30;
		this.dashPath = new Path();
		Path path = this.dashPath;
		if (path != null) {
			path.addCircle(0.0f, 0.0f, this.radiusPx, Path.Direction.CCW);
		}

		path = this.dashPath;
		if (path != null) {
			path.close();
		}

		boolean lollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
		this.strokeScale = lollipop ? 2.0f : 1.0f;
		this.paint = new Paint();
		Paint ringPaint = this.paint;
		if (ringPaint != null) {
			ringPaint.setColor(-16777216);
		}

		ringPaint = this.paint;
		if (ringPaint != null) {
			ringPaint.setAntiAlias(true);
		}

		ringPaint = this.paint;
		if (ringPaint != null) {
			Resources system2 = Resources.getSystem();
			float strokeDensity = system2.getDisplayMetrics().densityDpi;
			ringPaint.setStrokeWidth((float) Math.round((int) (strokeDensity / 160.0F * 10.0F)));
		}

		ringPaint = this.paint;
		if (ringPaint != null) {
			ringPaint.setStyle(Paint.Style.STROKE);
		}

	}

	public PickupRingView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		Resources system = Resources.getSystem();
		float density = system.getDisplayMetrics().densityDpi;

		this.radiusPx = (float) Math.round((int) (density / 160.0F * 4.0F));
		this.dashAdvance = 3.5f * this.radiusPx;
		this.dpLimit = 15;
		this.secondaryDp = 9;
		this.ringPath = new Path();
		this.subscriptions = new CompositeSubscription();
		this.thresholdMetres = 30;
		this.dashPath = new Path();
		Path path = this.dashPath;
		if (path != null) {
			path.addCircle(0.0f, 0.0f, this.radiusPx, Path.Direction.CCW);
		}

		path = this.dashPath;
		if (path != null) {
			path.close();
		}

		boolean lollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
		this.strokeScale = lollipop ? 2.0f : 1.0f;
		this.paint = new Paint();
		Paint ringPaint = this.paint;
		if (ringPaint != null) {
			ringPaint.setColor(-16777216);
		}

		ringPaint = this.paint;
		if (ringPaint != null) {
			ringPaint.setAntiAlias(true);
		}

		ringPaint = this.paint;
		if (ringPaint != null) {
			Resources system2 = Resources.getSystem();
			float strokeDensity = system2.getDisplayMetrics().densityDpi;
			ringPaint.setStrokeWidth((float) Math.round((int) (strokeDensity / 160.0F * 10.0F)));
		}

		ringPaint = this.paint;
		if (ringPaint != null) {
			ringPaint.setStyle(Paint.Style.STROKE);
		}

	}

	/**
	 * Sets the shared defaults first, then overwrites the threshold and dpLimit with the builder's
	 * values and stores the points, marker and map.
	 */
	private PickupRingView(Context context, LatLng startLat, LatLng endLat, ConsumerGoogleMap map, float thresholdMetres, AsphaltMarker marker, int dp) {
		super(context);
		Resources system = Resources.getSystem();
		float density = system.getDisplayMetrics().densityDpi;

		this.radiusPx = (float) Math.round((int) (density / 160.0F * 4.0F));
		this.dashAdvance = 3.5f * this.radiusPx;
		this.dpLimit = 15;
		this.secondaryDp = 9;
		this.ringPath = new Path();
		this.subscriptions = new CompositeSubscription();
		this.thresholdMetres = 30;
		this.dashPath = new Path();
		Path path = this.dashPath;
		if (path != null) {
			path.addCircle(0.0f, 0.0f, this.radiusPx, Path.Direction.CCW);
		}

		path = this.dashPath;
		if (path != null) {
			path.close();
		}

		boolean lollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
		this.strokeScale = lollipop ? 2.0f : 1.0f;
		this.paint = new Paint();
		Paint ringPaint = this.paint;
		if (ringPaint != null) {
			ringPaint.setColor(-16777216);
		}

		ringPaint = this.paint;
		if (ringPaint != null) {
			ringPaint.setAntiAlias(true);
		}

		ringPaint = this.paint;
		if (ringPaint != null) {
			Resources system2 = Resources.getSystem();
			float strokeDensity = system2.getDisplayMetrics().densityDpi;
			ringPaint.setStrokeWidth((float) Math.round((int) (strokeDensity / 160.0F * 10.0F)));
		}

		ringPaint = this.paint;
		if (ringPaint != null) {
			ringPaint.setStyle(Paint.Style.STROKE);
		}

		this.startLatLng = startLat;
		this.endLatLng = endLat;
		this.thresholdMetres = thresholdMetres;
		this.marker = marker;
		this.dpLimit = dp;
		this.map = map;
	}

	private PickupRingView(Builder builder) {
		this(builder.activity, builder.startLatLng, builder.endLatLng, builder.googleMap, builder.radius, builder.marker, builder.dpLimit);
	}

	/**
	 * Unsubscribes from location and map events, stops the animation, empties the line and stops
	 * onDraw from being called while detached.
	 */
	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		this.subscriptions.clear();
		this.reset(false);
		this.setWillNotDraw(true);
	}

	/**
	 * Undoes the setWillNotDraw(true) from detach and draws through a software layer with this
	 * paint.
	 */
	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
		this.setLayerType(View.LAYER_TYPE_SOFTWARE, this.paint);
		this.setWillNotDraw(false);
	}

	/**
	 * Paints ringPath first and the marker view after it, so the marker sits on top of the line's
	 * end.
	 */
	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Paint ringPaint = this.paint;
		if (ringPaint != null && canvas != null) {
			canvas.drawPath(this.ringPath, ringPaint);
		}

		ConsumerGoogleMap currentMap = this.map;
		Projection proj;
		if (currentMap != null && (proj = currentMap.getProjection()) != null) {
			Point point;
			if ((point = proj.toScreenLocation(this.endLatLng)) != null) {
				int ex = point.x;
				int ey = point.y;
				AsphaltMarker currentMarker;
				View view;
				if ((currentMarker = this.marker) != null && (view = currentMarker.getViewReference()) != null) {
					// The marker view is drawn at the end point while a ring is shown, or once after a forced redraw
					if (!this.ringPath.isEmpty() | this.forceRedraw) {
						this.forceRedraw = false;

						if (!this.measured) {
							// measure(0, 0) asks for the view's unspecified natural size; later
							// changes to its content are not remeasured.
							view.measure(0, 0);
							this.measured = true;
						}

						view.layout(0, 0, 0, 0);
						if (canvas != null) {
							// Centres the marker view horizontally on the end point and puts its
							// bottom edge there; a 40x60 view at (200, 300) is drawn from (180,
							// 240).
							float tX = (float) ex - view.getMeasuredWidth() / 2;
							float tY = (float) ey - view.getMeasuredHeight();
							int saveCount = canvas.save();
							canvas.translate(tX, tY);
							try {
								view.draw(canvas);
							} finally {
								// restoreToCount undoes the translation even if the marker's draw
								// throws.
								canvas.restoreToCount(saveCount);
							}
						}
					}
				}
			}
		}

	}

	/**
	 * Always begins with reset(false), because ringPath only appends and each restart would
	 * otherwise add another segment. A null start or end stops after the points and marker are
	 * stored; a null projection leaves the path empty while the animator still runs.
	 */
	final void startRing(LatLng start, LatLng endLatLng, ConsumerGoogleMap googleMap, Activity activity, AsphaltMarker marker, Observable<AsphaltMap.MapEvent> events, int dp) {
		Point endPoint = null;
		this.reset(false);
		Projection projection = googleMap.getProjection();
		this.endLatLng = endLatLng;
		this.startLatLng = start;
		if (marker != null) {
			// The marker's view is made visible whenever a marker is given; a null marker is
			// stored as well.
			marker.getViewReference().setVisibility(View.VISIBLE);
		}

		this.marker = marker;
		// Location updates and map drag events are subscribed to only once
		if (!this.subscriptions.hasSubscriptions()) {
			// Location updates become coordinate pairs, and repeats of the same pair are dropped
			// before they reach LocationPairListener.
			this.subscriptions.add(MapPinResources.getLocationComponent(activity).getTracker().getLocationFlow()
					.flatMap(LocationToPairMapper.INSTANCE).distinctUntilChanged()
					.subscribe(new LocationPairListener(this, googleMap, activity, events)));
			this.subscriptions.add(events.subscribe(new DragEventListener(this, googleMap, activity, events)));
		}

		PickupRingView ring = (start != null && endLatLng != null) ? this : null;
		if (ring != null) {
			LatLng ringStart = ring.startLatLng;
			if (ringStart != null && endLatLng != null) {
				// Close enough: no line is drawn, and reset(true) makes the next draw show only
				// the marker.
				if (ring.isWithinThreshold(ringStart, endLatLng)) {
					ring.reset(true);
				} else {
					Point startPoint;
					if (projection != null) {
						startPoint = projection.toScreenLocation(ringStart);
					} else {
						startPoint = null;
					}

					if (projection != null) {
						endPoint = projection.toScreenLocation(endLatLng);
					}

					if (startPoint != null && endPoint != null) {
						// The line starts dp away from the start point and stops 9dp short of the end point
						Resources system = Resources.getSystem();
						// Example at 480 dpi with dp 15: a start at (0, 0) and an end at (0, 300)
						// give a line from (0, 45) to (0, 273).
						Pair<Double, Double> pStart = offsetAlongLine(Math.round((int) (system.getDisplayMetrics().densityDpi / 160.0F * dp)), endPoint, startPoint);
						Resources system2 = Resources.getSystem();
						Pair<Double, Double> pEnd = offsetAlongLine(Math.round((int) (system2.getDisplayMetrics().densityDpi / 160.0F * 9.0F)), startPoint, endPoint);
						double startOffsetX = ((Number) pStart.component1()).doubleValue();
						double startOffsetY = ((Number) pStart.component2()).doubleValue();
						ring.ringPath.moveTo((float) startOffsetX, (float) startOffsetY);
						double endOffsetX = ((Number) pEnd.component1()).doubleValue();
						double endOffsetY = ((Number) pEnd.component2()).doubleValue();
						ring.ringPath.lineTo((float) endOffsetX, (float) endOffsetY);
					}

					// The animated value from 1 to 0 only triggers calls to setPhase. A repeat
					// count of -1 repeats it without end, and autoCancel stops any other animator
					// on this view's phase when this one starts.
					ObjectAnimator animator = ObjectAnimator.ofFloat(ring, "phase", new float[]{1.0F, 0.0F});
					animator.setAutoCancel(true);
					animator.setRepeatCount(-1);
					animator.start();
					ring.animator = animator;
				}
			}
		}
	}

	// Called by the animator; each frame advances the dash phase by a fixed step instead of using the animated value
	public final void setPhase(float value) {
		// The phase climbs by strokeScale until it reaches dashAdvance, then returns to 0; with a
		// 42 px advance and a step of 2 it runs 0, 2, ... 42, 0, a loop of 22 frames.
		this.phase = this.phase < this.dashAdvance ? this.phase + this.strokeScale : 0.0f;
		Paint ringPaint = this.paint;
		if (ringPaint != null) {
			// A new effect is built every frame because the phase is fixed when the effect is
			// constructed; ROTATE turns each dot to follow the line's direction.
			ringPaint.setPathEffect(new PathDashPathEffect(this.dashPath, this.dashAdvance, this.phase, PathDashPathEffect.Style.ROTATE));
		}

		this.invalidate();
	}

	/**
	 * Example: with the default 30 m threshold, points 25 m apart give 0.025 <= 0.03 and count as
	 * within.
	 */
	final private boolean isWithinThreshold(LatLng startLatLng, LatLng endLatLng) {
		double distanceKm = haversineKm(startLatLng.latitude, startLatLng.longitude, endLatLng.latitude, endLatLng.longitude);
		// The threshold in metres is compared as kilometres
		return distanceKm <= this.thresholdMetres / 1000.0F;
	}

	/**
	 * Stops the animation, empties the path while keeping its storage, and redraws; true keeps the
	 * marker visible for that redraw, false hides it.
	 */
	final void reset(boolean forceRedraw) {
		ObjectAnimator ringAnimator = this.animator;
		if (ringAnimator != null) {
			ringAnimator.cancel();
		}

		this.forceRedraw = forceRedraw;
		this.ringPath.rewind();
		this.phase = 0.0f;
		this.invalidate();
	}

	// Great-circle distance in kilometres (69.09 miles per degree of arc)
	private static double haversineKm(double lat1, double lng1, double lat2, double lng2) {
		// Spherical law of cosines: the cosine of the central angle is sin φ1 sin φ2 + cos φ1 cos
		// φ2 cos Δλ, with degrees converted to radians.
		double sinProduct = Math.sin(3.141592653589793 * lat1 / 180.0) * Math.sin(3.141592653589793 * lat2 / 180.0);
		double cosProduct = Math.cos(3.141592653589793 * lat1 / 180.0) * Math.cos(3.141592653589793 * lat2 / 180.0);
		double cosAngle = Math.cos((lng1 - lng2) * 3.141592653589793 / 180.0) * cosProduct + sinProduct;
		// Rounding can push the cosine just outside the domain of acos
		cosAngle = Math.max(-1.0, Math.min(1.0, cosAngle));
		// The angle in degrees times 69.09 miles, times 1.609344 km per mile; points one degree of
		// latitude apart come to about 111.19 km.
		return Math.acos(cosAngle) * 180.0 / 3.141592653589793 * 69.09 * 1.609344;
	}

	// Point on the line from end towards start, offset pixels away from end
	private static Pair<Double, Double> offsetAlongLine(int offset, Point start, Point end) {
		double x1 = (double) start.x;
		double x2 = (double) end.x;
		double y1 = (double) start.y;
		double y2 = (double) end.y;
		double dist = Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
		// The ratio of offset to the full length scales the vector from end to start; an offset of
		// 45 on a 300 px line moves 15% of the way.
		double extendFactor = (double) offset / dist;
		double offsetX = extendFactor * (x1 - x2) + x2;
		double dy = extendFactor * (y1 - y2) + y2;
		return new Pair<>(offsetX, dy);
	}

	/**
	 * Used by LocationPairListener; unlike DragEventListener's direct call, it passes true, so the
	 * marker is drawn once more.
	 */
	public static final void access$reset(PickupRingView $this) {
		$this.reset(true);
	}

	public static final boolean access$isWithinThreshold(PickupRingView $this, LatLng startLatLng, LatLng endLatLng) {
		return $this.isWithinThreshold(startLatLng, endLatLng);
	}

	/**
	 * Used by BuildRunnable to start the ring once the post delay has passed.
	 */
	public static final void access$startRing(PickupRingView $this, LatLng start, LatLng end, ConsumerGoogleMap map, Activity activity, AsphaltMarker marker, Observable events, int dp) {
		$this.startRing(start, end, map, activity, marker, events, dp);
	}

	public static final LatLng access$getEndLatLng$p(PickupRingView $this) {
		return $this.endLatLng;
	}

	public static final LatLng access$getStartLatLng$p(PickupRingView $this) {
		return $this.startLatLng;
	}

	public static final AsphaltMarker access$getMarker$p(PickupRingView $this) {
		return $this.marker;
	}
}
