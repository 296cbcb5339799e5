/*
 * Groups several unrelated helpers as nested classes of one evaluator that blends two ARGB colors
 * in linearized space. Alongside it sit an upper-casing text transformation, a builder that turns
 * a navigation graph and launch intent into a task stack, start/end inset bookkeeping that swaps
 * sides for right-to-left layouts, a sunrise and sunset calculator, and plain holders for vehicle
 * matches, routes and terminals. The two view models share one request pattern: each builds a
 * request message from pickup and dropoff locations and hands it to a CallHandler to get a call.
 * Each then cancels and detaches any call still in flight and attaches the new one to a source
 * live data, whose values are mapped into a public result live data.
 */
package app.core;

import unnamed.ImmutableList;

import unnamed.OrderingRequest;

import android.animation.TypeEvaluator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.TaskStackBuilder;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.ridesharing.consumer.model.AccessPoint;
import com.google.android.libraries.ridesharing.consumer.model.Location;
import com.google.android.libraries.ridesharing.consumer.model.PickupPointGroup;
import com.google.android.libraries.ridesharing.consumer.model.PickupSelectionOptions;
import com.google.android.libraries.ridesharing.consumer.model.TerminalLocation;
import com.google.android.libraries.ridesharing.consumer.model.TerminalPoint;
import com.google.android.libraries.ridesharing.consumer.model.TripPreviewData;
import com.google.android.libraries.ridesharing.consumer.model.TripPreviewOptions;
import com.google.android.libraries.ridesharing.consumer.model.VehicleMatch;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * The outer class is itself a stateless TypeEvaluator for colors boxed as Integer, so one shared
 * instance can serve every animation.
 */
public final class NavActions implements TypeEvaluator {
  public static final NavActions INSTANCE = new NavActions();

  /**
   * Both inputs must be Integer ARGB values, or the casts throw ClassCastException. Each RGB
   * channel is scaled to 0..1 and raised to 2.2, blended linearly by fraction, raised back to
   * 1/2.2 and rescaled to 0..255. For example, halfway from opaque black to opaque white gives
   * 0.5^(1/2.2) ≈ 0.7297, times 255 ≈ 186.07, which rounds to 186 per channel rather than the 128
   * a plain blend would give.
   */
  @Override
  public final Object evaluate(float fraction, Object source, Object target) {
    // Start color.
    int argb = ((Integer) source).intValue();
    // The unsigned shift keeps alpha in 0..255 even when the top bit is set, where a signed shift
    // would give a negative value.
    float alpha = ((argb >>> 24) / 255f);
    float red = (float) Math.pow(((argb >> 16) & 255) / 255f, 2.2);
    float green = (float) Math.pow(((argb >> 8) & 255) / 255f, 2.2);
    float blue = (float) Math.pow((argb & 255) / 255f, 2.2);
    // End color.
    int argb2 = ((Integer) target).intValue();
    float red2 = (float) Math.pow(((argb2 >> 16) & 255) / 255f, 2.2);
    float green2 = (float) Math.pow(((argb2 >> 8) & 255) / 255f, 2.2);
    float blue2 = (float) Math.pow((argb2 & 255) / 255f, 2.2);
    // Interpolate RGB in linear space and convert back; alpha is interpolated directly.
    float f2 = (float) Math.pow(red + (red2 - red) * fraction, 0.45454545454545453d) * 255.0f;
    // The exponent 0.4545… is 1/2.2 and undoes the power applied when the channels were read.
    float pow2 = (float) Math.pow(green + (green2 - green) * fraction, 0.45454545454545453d) * 255.0f;
    float pow3 = (float) Math.pow(blue + (blue2 - blue) * fraction, 0.45454545454545453d) * 255.0f;
    // Alpha skips the power curve and is blended directly between the two 0..1 alpha values.
    float f3 = (alpha + (((argb2 >>> 24) / 255f) - alpha) * fraction) * 255.0f;

    // Each channel is rounded and shifted back into its byte; fractions outside 0..1 could push a
    // channel beyond 255 and spill into the next byte.
    return Integer.valueOf(Math.round(f3) << 24 | Math.round(f2) << 16 | Math.round(pow2) << 8 | Math.round(pow3));
  }

  /**
   * Upper-cases displayed text with a locale fixed at construction, so later locale changes do not
   * affect an existing instance.
   */
  public static final class AllCapsTransformation implements TransformationMethod {
    private Locale locale;

    public AllCapsTransformation() {
      locale = Locale.getDefault();
    }

    /**
     * Takes the locale from the context's current resource configuration instead of the process
     * default.
     */
    public AllCapsTransformation(Context context) {
      locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public final CharSequence getTransformation(CharSequence source, View view) {
      // Null text passes through as null; otherwise the text is converted to a String first, so
      // any spans on the source are not kept in the result.
      return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused,
        int direction, Rect rect) {
      // no op
    }
  }

  /**
   * Builds a TaskStackBuilder from a launch intent that clears and restarts the task. The intent
   * must already carry the deep link id extra before createTaskStackBuilder is called.
   */
  public static final class DeepLinkBuilder {

    public Context context;
    public int flags;
    public Intent intent;
    public NavGraph graph;

    // The controller keeps its context to itself: the caller hands in the same context.
    public DeepLinkBuilder(Context context, NavController navController) {
      this(context);
      // Reads the graph once at construction, so a graph set on the controller later is not seen
      // here.
      graph = navController.getGraph();
    }

    private DeepLinkBuilder(Context context) {
      this.context = context;
      Intent launchIntentForPackage;
      // An Activity context launches its own class; any other context falls back to the package's
      // launch intent, or to an empty Intent when the package manager has none.
      if (context instanceof Activity) {
        launchIntentForPackage = new Intent(context, context.getClass());
      } else {
        launchIntentForPackage =
            context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage == null) {
          launchIntentForPackage = new Intent();
        }
      }
      intent = launchIntentForPackage;
      // NEW_TASK with CLEAR_TASK makes the deep link replace whatever task is running.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Leaves every field null, so createTaskStackBuilder on this instance would fail on the null
     * intent.
     */
    public DeepLinkBuilder() {}

    public final TaskStackBuilder createTaskStackBuilder() {
      // Without the deep link id extra nothing is built; the error message differs only by whether
      // a graph was captured.
      if (intent.getIntArrayExtra("android-support-nav:controller:deepLinkIds") == null) {
        if (graph == null) {
          throw new IllegalStateException("You must call setGraph() before constructing the deep link");
        }
        throw new IllegalStateException(
            "You must call setDestination() before constructing the deep link");
      }
      TaskStackBuilder taskStackBuilder =
          TaskStackBuilder.create(context).addNextIntentWithParentStack(new Intent(intent));
      for (int i = 0; i < taskStackBuilder.getIntentCount(); i++) {
        // Every intent in the stack, parents included, gets the original intent attached under the
        // deep link key.
        taskStackBuilder.editIntentAt(i).putExtra("android-support-nav:controller:deepLinkIntent", intent);
      }
      return taskStackBuilder;
    }
  }

  /**
   * Holds start and end insets; Integer.MIN_VALUE in either argument means leave that side
   * unchanged.
   */
  public static final class EdgeInsets {
    public int endInset = 0;
    public int endOffset = 0;
    public boolean hasRaw = false;
    public boolean isRtl = false;
    public int rawEnd = Integer.MIN_VALUE;
    public int rawStart = Integer.MIN_VALUE;
    public int startInset = 0;
    public int startOffset = 0;

    /**
     * Absolute values set both inset and offset and discard the stored relative values by clearing
     * hasRaw.
     */
    public final void setAbsolute(int start, int end) {
      hasRaw = false;
      if (start != Integer.MIN_VALUE) {
        startInset = start;
        startOffset = start;
      }
      if (end != Integer.MIN_VALUE) {
        endInset = end;
        endOffset = end;
      }
    }

    /**
     * Relative values are remembered in rawStart and rawEnd and then mapped by direction. With
     * isRtl true, setRelative(10, 20) yields startInset 20 and endInset 10; with isRtl false it
     * yields 10 and 20.
     */
    public final void setRelative(int start, int end) {
      rawStart = start;
      rawEnd = end;
      hasRaw = true;
      if (isRtl) {
        if (end != Integer.MIN_VALUE) {
          startInset = end;
        }
        if (start != Integer.MIN_VALUE) {
          endInset = start;
          return;
        }
        return;
      }
      if (start != Integer.MIN_VALUE) {
        startInset = start;
      }
      if (end != Integer.MIN_VALUE) {
        endInset = end;
      }
    }
  }

  /**
   * Pairs an integer action id with a callback node, which starts as null.
   */
  public static final class NavAction {
    public int id;
    public NavigationCallback node;

    public NavAction(int id) {
      this(id, (byte) 0);
    }

    /**
     * The byte parameter only tells this constructor apart and is ignored.
     */
    private NavAction(int id, byte b) {
      this.id = id;
      node = null;
    }

    public NavAction() {}
  }

  /**
   * Turns pickup and dropoff locations into a pickup point request tagged with the session id and
   * publishes mapped results through pickupGroups.
   */
  public static final class PickupSelectionViewModel {
    private SourceLiveData<Snapshot> selectionRequest;
    private CallHandler<unnamed.OrderingRequest, Snapshot> selectionMapper;
    private String sessionId;

    public PickupSelectionViewModel() {}

    public PickupSelectionViewModel(TaskRunner taskRunner,
        CallHandler<unnamed.OrderingRequest, Snapshot> selectionMapper,
        String sessionId) {
      this();
      // The source live data receives raw snapshots; the result below converts each one into a
      // PickupPointGroup.
      selectionRequest = new SourceLiveData<>(taskRunner, (byte) 0);
      this.selectionMapper = selectionMapper;
      SourceLiveData<Snapshot> requestData = this.selectionRequest;
      Transformer transformer =
          (Transformer<Snapshot, PickupPointGroup>) PickupConverters::convertPickupPointGroup;
      ResultLiveData<PickupPointGroup> result = new ResultLiveData<>();
      // Registering the map observer is what links the source to the public result; without it
      // pickupGroups would never update.
      result.addSource(requestData, new LiveDataTransforms.LiveDataMapObserver(result, transformer));
      pickupGroups = result;
      this.sessionId = sessionId;
    }

    public ResultLiveData<PickupPointGroup> pickupGroups;

    public final void requestPickupSelection(Location pickupLocation,
        Location dropoffLocation, PickupSelectionOptions options) {

      SourceLiveData<Snapshot> requestData = selectionRequest;
      CallHandler<unnamed.OrderingRequest, Snapshot> mapper = selectionMapper;

      // A null pickup makes the call a no-op, leaving any earlier request running; a null dropoff
      // is passed on to buildRequest.
      if (pickupLocation == null) return;

      Result3 request = PickupConverters.buildRequest(pickupLocation, dropoffLocation, options);
      int method = Result3.MethodToInvoke.NEW_BUILDER;
      // Copy the request into a fresh builder so the session id can be added.
      Result3.Builder builder = (Result3.Builder) request.dispatch(5);
      builder.mergeFrom(request);
      Result3 built = ((unnamed.OrderingRequest.Builder) builder).setRequestId(sessionId).build();
      // A message missing required fields is rejected with an exception before any call is made.
      if (!built.isInitialized()) {
        throw new unnamed.UninitializedMessageException();
      }
      Callable2<Snapshot> call = mapper.handle((unnamed.OrderingRequest) built);

      // Cancel and detach any request still in flight before attaching the new one.
      if (requestData.source != null) {
        // Observers first see a cancelled result so a stale answer cannot be shown, and only then
        // is the old call detached.
        requestData.setValue(TaskResult.cancelled());
        requestData.mediator.detach(requestData.source);
      }

      // The new call replaces the old one as source before attach runs, so attach works on the
      // latest request.
      requestData.source = call;
      requestData.attach();
    }
  }

  /**
   * Carries vehicle match data; every field starts as null.
   */
  public static final class VehicleMatchInfo {
    public Long timestamp;
    public Integer matchCount;
    public TerminalPoint terminalPoint;
    public ImmutableList<VehicleMatch> vehicleMatches;

    VehicleMatchInfo() {}

    /**
     * The byte argument is ignored; it only gives a public constructor next to the package-private
     * one.
     */
    public VehicleMatchInfo(byte ignored) {
      this();
    }
  }

  /**
   * Carries a list of route points with start and end indexes and a timestamp; every field starts
   * as null.
   */
  public static final class RouteInfo {
    public Long timestamp;
    public List<LatLng> points;
    public Integer startIndex;
    public Integer endIndex;

    RouteInfo() {}

    public RouteInfo(byte ignored) {
      this();
    }
  }

  /**
   * Computes sunrise and sunset near a given time and position, writing results into the public
   * fields rather than returning them.
   */
  public static final class SunTimeCalculator {
    public static SunTimeCalculator instance;
    public long sunriseMillis;
    // 0 while the sun is up, 1 while it is down.
    public int polarState;
    public long sunsetMillis;

    /**
     * Latitude and longitude are in degrees, with longitude taken as positive to the east because
     * it is negated below. Times are epoch milliseconds counted from the fixed 2000 reference
     * instant.
     */
    public final void calculate(long timeMillis, double latitude, double longitude) {
      // Days since January 01, 2000 12:00 UTC
      float secondsFromEpoch = (timeMillis - 946728000000L) / 86400000F;

      // Mean anomaly (in radians)
      float meanAnomaly = 6.24006F + 0.0172019700F * secondsFromEpoch;

      // Ecliptic longitude: mean anomaly plus equation of center, perihelion and PI
      double lambda = meanAnomaly + 0.03341960161924362d * Math.sin(meanAnomaly)
          + 0.00034906598739326d * Math.sin(2F * meanAnomaly)
          + 5.236000106378924E-6d * Math.sin(3F * meanAnomaly) + 1.796593063d + Math.PI;

      // Solar transit
      double m = -longitude / 360d;
      // Rounding picks a whole day count, so the transit lands on one day near the given time; at
      // the reference instant with longitude 0, m is 0 and n is 0.0009.
      double n = m + (Math.round(secondsFromEpoch - 0.0009F - m) + 0.0009F);
      double transitTerm = n + 0.0053D * Math.sin(meanAnomaly) + -0.0069D * Math.sin(2d * lambda);

      // Declination of the sun
      double decl = Math.asin(Math.sin(lambda) * Math.sin(0.4092797040939331d));
      // The factor converts latitude from degrees to radians (π/180).
      double z = 0.01745329238474369d * latitude;
      // Cosine of the hour angle
      double cosOmega = (Math.sin(-0.10471975803375244d) - Math.sin(z) * Math.sin(decl))
          / (Math.cos(z) * Math.cos(decl));

      // Values at or beyond ±1 have no hour angle: at 1 the sun stays down all day, at -1 it stays
      // up, and both times are set to -1 in either case.
      if (cosOmega >= 1d) {
        polarState = 1;
        sunsetMillis = -1L;
        sunriseMillis = -1L;
      } else if (cosOmega <= -1d) {
        polarState = 0;
        sunsetMillis = -1L;
        sunriseMillis = -1L;
      } else {
        // The hour angle as a fraction of a full day, so sunset and sunrise sit the same distance
        // after and before transit.
        float j = (float) (Math.acos(cosOmega) / (2d * Math.PI));
        sunsetMillis = 946728000000L + Math.round(86400000d * (transitTerm + j));
        sunriseMillis = 946728000000L + Math.round(86400000d * (transitTerm - j));

        // The sun counts as up only when the given time falls strictly between this computed
        // sunrise and sunset; equal times count as down.
        if (sunriseMillis < timeMillis && sunsetMillis > timeMillis)
          polarState = 0;
        else
          polarState = 1;
      }
    }
  }

  /**
   * Carries a terminal's id, titles, location and access points; every field starts as null.
   */
  public static final class TerminalDetails {
    public String id;
    public ImmutableList<AccessPoint> accessPoints;
    public String title;
    public String subtitle;
    public TerminalLocation location;

    TerminalDetails() {}

    public TerminalDetails(byte ignored) {
      this();
    }
  }

  public static final class TripPreviewViewModel {
    /**
     * Each array lists attribute resource ids for one layout or widget; reordering an array
     * changes the position at which each id is found.
     */
    public static final int[] AppBarLayout = {
        android.R.attr.background,
        android.R.attr.touchscreenBlocksFocus,
        android.R.attr.keyboardNavigationCluster,
        com.zendesk.sdk.R.attr.elevation,
        com.zendesk.sdk.R.attr.expanded
    };
    public static final int[] AppBarLayout_Layout = {
        com.zendesk.sdk.R.attr.layout_scrollFlags, com.zendesk.sdk.R.attr.layout_scrollInterpolator
    };
    public static final int[] BottomSheetBehavior_Layout = {
        com.zendesk.sdk.R.attr.behavior_hideable,
        com.zendesk.sdk.R.attr.behavior_peekHeight,
        com.zendesk.sdk.R.attr.behavior_skipCollapsed
    };
    public static final int[] CollapsingToolbarLayout = {
        com.zendesk.sdk.R.attr.collapsedTitleGravity,
        com.zendesk.sdk.R.attr.collapsedTitleTextAppearance,
        com.zendesk.sdk.R.attr.contentScrim,
        com.zendesk.sdk.R.attr.expandedTitleGravity,
        com.zendesk.sdk.R.attr.expandedTitleMargin,
        com.zendesk.sdk.R.attr.expandedTitleMarginBottom,
        com.zendesk.sdk.R.attr.expandedTitleMarginEnd,
        com.zendesk.sdk.R.attr.expandedTitleMarginStart,
        com.zendesk.sdk.R.attr.expandedTitleMarginTop,
        com.zendesk.sdk.R.attr.expandedTitleTextAppearance,
        com.zendesk.sdk.R.attr.scrimAnimationDuration,
        com.zendesk.sdk.R.attr.scrimVisibleHeightTrigger,
        com.zendesk.sdk.R.attr.statusBarScrim,
        com.zendesk.sdk.R.attr.title,
        com.zendesk.sdk.R.attr.titleEnabled,
        com.zendesk.sdk.R.attr.toolbarId
    };
    public static final int[] CollapsingToolbarLayout_Layout = {
        com.zendesk.sdk.R.attr.layout_collapseMode,
        com.zendesk.sdk.R.attr.layout_collapseParallaxMultiplier
    };
    public static final int[] CoordinatorLayout = {
        com.zendesk.sdk.R.attr.keylines, com.zendesk.sdk.R.attr.statusBarBackground
    };
    public static final int[] CoordinatorLayout_Layout = {
        android.R.attr.layout_gravity,
        com.zendesk.sdk.R.attr.layout_anchor,
        com.zendesk.sdk.R.attr.layout_anchorGravity,
        com.zendesk.sdk.R.attr.layout_behavior,
        com.zendesk.sdk.R.attr.layout_dodgeInsetEdges,
        com.zendesk.sdk.R.attr.layout_insetEdge,
        com.zendesk.sdk.R.attr.layout_keyline
    };
    public static final int[] FloatingActionButton = {
        com.zendesk.sdk.R.attr.backgroundTint,
        com.zendesk.sdk.R.attr.backgroundTintMode,
        com.zendesk.sdk.R.attr.borderWidth,
        com.zendesk.sdk.R.attr.elevation,
        com.zendesk.sdk.R.attr.fabSize,
        com.zendesk.sdk.R.attr.pressedTranslationZ,
        com.zendesk.sdk.R.attr.rippleColor,
        com.zendesk.sdk.R.attr.useCompatPadding
    };
    public static final int[] FloatingActionButton_Behavior_Layout = {com.zendesk.sdk.R.attr.behavior_autoHide};
    public static final int[] ForegroundLayout = {
        android.R.attr.foreground,
        android.R.attr.foregroundGravity,
        com.zendesk.sdk.R.attr.foregroundInsidePadding
    };
    public static final int[] AppBarScrollingViewBehavior_Layout = {com.zendesk.sdk.R.attr.behavior_overlapTop};
    public static final int[] ActionBarLayout = {
        android.R.attr.maxWidth, com.zendesk.sdk.R.attr.elevation, com.zendesk.sdk.R.attr.maxActionInlineWidth
    };
    public static final int[] MenuItemView = {android.R.attr.icon, android.R.attr.layout, android.R.attr.text};
    public static final int[] TabLayout = {
        com.zendesk.sdk.R.attr.tabBackground,
        com.zendesk.sdk.R.attr.tabContentStart,
        com.zendesk.sdk.R.attr.tabGravity,
        com.zendesk.sdk.R.attr.tabIndicatorColor,
        com.zendesk.sdk.R.attr.tabIndicatorHeight,
        com.zendesk.sdk.R.attr.tabMaxWidth,
        com.zendesk.sdk.R.attr.tabMinWidth,
        com.zendesk.sdk.R.attr.tabMode,
        com.zendesk.sdk.R.attr.tabPadding,
        com.zendesk.sdk.R.attr.tabPaddingBottom,
        com.zendesk.sdk.R.attr.tabPaddingEnd,
        com.zendesk.sdk.R.attr.tabPaddingStart,
        com.zendesk.sdk.R.attr.tabPaddingTop,
        com.zendesk.sdk.R.attr.tabSelectedTextColor,
        com.zendesk.sdk.R.attr.tabTextAppearance,
        com.zendesk.sdk.R.attr.tabTextColor
    };
    /**
     * Same request pattern as the pickup view model, carrying route batches instead of snapshots.
     */
    private SourceLiveData<Batch> routeRequest;
    private CallHandler<unnamed.RouteRequest, Batch> routeMapper;

    public TripPreviewViewModel() {}

    public ResultLiveData<List<TripPreviewData>> tripPreviews;

    public TripPreviewViewModel(TaskRunner taskRunner,
        CallHandler<unnamed.RouteRequest, Batch> routeMapper) {
      this();
      routeRequest = new SourceLiveData<>(taskRunner, (byte) 0);
      this.routeMapper = routeMapper;
      SourceLiveData<Batch> requestData = this.routeRequest;
      Transformer transformer = TripPreviewMapper.INSTANCE;
      ResultLiveData<List<TripPreviewData>> result = new ResultLiveData<>();
      // Every batch that reaches the source is passed through the trip preview mapper before
      // tripPreviews updates.
      result.addSource(requestData, new LiveDataTransforms.LiveDataMapObserver(result, transformer));
      tripPreviews = result;
    }

    public final void requestTripPreview(Location pickupLocation,
        Location dropoffLocation, TripPreviewOptions options) {

      SourceLiveData<Batch> requestData = routeRequest;
      CallHandler<unnamed.RouteRequest, Batch> mapper = routeMapper;

      // Both locations are required; if either is null nothing is sent and any earlier request
      // keeps running.
      if (pickupLocation == null || dropoffLocation == null) return;

      unnamed.RouteRequest.Builder builder = unnamed.RouteRequest.newBuilder();
      // The route type from the options is turned into a route preference enum value, and both
      // locations' coordinates are converted for the request.
      builder.setOrigin(SearchLocation.newBuilder().setLatLng(LatLngConverter.convert(pickupLocation.getLatLng())))
              .setDestination(SearchLocation.newBuilder().setLatLng(LatLngConverter.convert(dropoffLocation.getLatLng())))
              .setPreference(unnamed.RouteRequest.RoutePreference.forNumber(options.getRouteType()));
      // Add one vehicle type entry per requested type.
      Iterator iterator = options.getVehicleTypes().iterator();
      while (iterator.hasNext()) {
        Number vehicleTypeId = (Integer) iterator.next();
        Attribution.Builder filterBuilder = Attribution.newBuilder();
        Result3 vehicleType =
            unnamed.VehicleProto.VehicleType.newBuilder().setCategoryValue(vehicleTypeId.intValue()).build();
        // Each vehicle type message is checked on its own, so one bad entry stops the request
        // before the route request is built.
        if (!vehicleType.isInitialized()) {
          throw new unnamed.UninitializedMessageException();
        }
        builder.addAttributions(filterBuilder.setVehicleType((unnamed.VehicleProto.VehicleType) vehicleType));
      }
      Result3 result = builder.build();
      if (!result.isInitialized()) {
        throw new unnamed.UninitializedMessageException();
      }
      Callable2<Batch> call = mapper.handle((unnamed.RouteRequest) result);

      // Cancel and detach any request still in flight before attaching the new one.
      if (requestData.source != null) {
        // As with pickups, observers get a cancelled value before the old call is detached, then
        // the new call becomes the source and is attached.
        requestData.setValue(TaskResult.cancelled());
        requestData.mediator.detach(requestData.source);
      }

      requestData.source = call;
      requestData.attach();
    }
  }
}
