/*
 * Full-screen coordinator layout hosting a bottom-sheet card over a map. The bottom-sheet behavior
 * and dim view are assigned from outside. setState then maps the card's EXPANDED and HIDDEN states
 * onto the sheet, while the layout listeners and the sheet callback read and write the flags and
 * listeners held here. Touch interception lets touches over the map pass through to it while the
 * location results list is hidden.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obvaria.food.ui.components.FoodMap;
import com.obvaria.food.ui.components.destinationLocation.GfMapDismissibleCard;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@SuppressLint("ViewConstructor")
public final class DismissibleMapCard extends CoordinatorLayout {
    public final Activity activity;
    public boolean dismissPending;
    boolean userDragged;
    public Function0<Unit> expandedListener;
    Function0<Unit> userDismissListener;
    public Function0<Unit> hiddenListener;
    public View backgroundDimView;
    public BottomSheetBehavior<View> bottomSheetBehavior;
    /**
     * Display height in pixels from the system resources; currentHeight starts equal to it, so the
     * dim alpha at first equals the slide offset.
     */
    final int screenHeight;
    public int currentHeight;
    private HashMap viewCache;
    private Rect foodMapRect;
    private int[] locationOnScreen;

    public DismissibleMapCard(Activity activity) {
        super(activity);
        this.activity = activity;
        Resources system = Resources.getSystem();
        this.screenHeight = system.getDisplayMetrics().heightPixels;
        this.currentHeight = this.screenHeight;
        this.foodMapRect = new Rect();
        this.locationOnScreen = new int[2];
        // card layout resource
        LayoutInflater.from(getContext()).inflate(2131493247, this);
    }

    /**
     * Any state other than EXPANDED and HIDDEN leaves the sheet unchanged.
     */
    public final void setDismissibleCardState(BottomSheetBehavior<View> bottomSheetBehavior, GfMapDismissibleCard.STATE sTATE) {
        switch (sTATE) {
            case EXPANDED:
                bottomSheetBehavior.setState(3);
                break;
            case HIDDEN:
                bottomSheetBehavior.setState(5);
                break;
            default:
                break;
        }
    }

    public final void setState(GfMapDismissibleCard.STATE sTATE) {
        BottomSheetBehavior<View> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior == null) {
            throw new RuntimeException("Can't set state of dismissible card before layout is initialized");
        }
        setDismissibleCardState(bottomSheetBehavior, sTATE);
    }

    public final void setUserDismissListener$food_release(Function0<Unit> function0) {
        this.userDismissListener = function0;
    }

    public final void setCardLayoutChangedListener(View.OnLayoutChangeListener onLayoutChangeListener) {
        // Listens on the child at index 0, not on the card itself, so changes to the card's own
        // bounds are not reported.
        getChildAt(0).addOnLayoutChangeListener(onLayoutChangeListener);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        View listLocationResults = findCachedViewById(com.obrivia.app.R.id.listLocationResults);
        if (listLocationResults.getVisibility() != View.VISIBLE) {
            // Touches inside the map area are not intercepted, so the map gets them
            View foodMap = (FoodMap) findCachedViewById(com.obrivia.app.R.id.foodMap);
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            if (foodMap != null) {
                // The drawing rect is in the map's own coordinates, and the offset below moves it
                // to screen coordinates to match the raw touch. With no scroll, a 1080x800 map at
                // screen (0, 300) becomes (0, 300, 1080, 1100), so a touch at (500, 700) is left
                // to the map.
                foodMap.getDrawingRect(this.foodMapRect);
            }
            if (foodMap != null) {
                foodMap.getLocationOnScreen(this.locationOnScreen);
            }
            // If foodMap is null the rect and location keep their last values, which start as an
            // empty rect and (0, 0), so nothing is excluded.
            this.foodMapRect.offset(this.locationOnScreen[0], this.locationOnScreen[1]);
            if (this.foodMapRect.contains(x, y)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        // A null lookup is stored but reads back as null, so a missing view is searched for again
        // on every call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }
}
