/*
 * Receives a snap card's STATE changes and slide offsets during drags.
 */
package app.core;

import com.obvaria.asphalt.snapcard.STATE;

public interface SnapCardCallback2 {

    void onStateChanged(STATE newState);

    void onSlide(float slideOffset);

}
