/*
 * Watches snap card state changes and reports two events to subclasses: the card becoming hidden,
 * and the card reaching EXPANDED through a drag that began while collapsed.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import com.obvaria.asphalt.snapcard.STATE;

public abstract class SnapCardStateHandler implements SnapCardCallback2 {
    private STATE currentState = STATE.COLLAPSED;
    /**
     * Set when dragging starts from COLLAPSED, kept through ANIMATING, and cleared by any other
     * state.
     */
    private boolean draggedFromCollapsed;

    public abstract void onHidden();

    public abstract void onDraggedToExpanded();

    @Override
    public final void onSlide(float f) {
    }

    @Override
    public final void onStateChanged(STATE state) {
        Intrinsics.checkParameterIsNotNull(state, "newState");
        // Checked against the previous state before the flag is updated. COLLAPSED, DRAGGING,
        // ANIMATING, EXPANDED fires once; a drag that starts from EXPANDED does not fire.
        if ((this.currentState == STATE.DRAGGING || this.currentState == STATE.ANIMATING) && this.draggedFromCollapsed && state == STATE.EXPANDED) {
            onDraggedToExpanded();
        }
        if (state == STATE.DRAGGING) {
            if (this.currentState == STATE.COLLAPSED) {
                this.draggedFromCollapsed = true;
            }
        } else if (state != STATE.ANIMATING) {
            this.draggedFromCollapsed = false;
        }
        if (state == STATE.HIDDEN) {
            onHidden();
        }
        this.currentState = state;
    }
}
