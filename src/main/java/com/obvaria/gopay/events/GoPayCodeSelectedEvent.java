package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

/**
 * @details Events to fire on code selected
 */
public final class GoPayCodeSelectedEvent {
    @SerializedName(value = "NewRedesign")
    private final boolean newRedesign;

    /**
     * NewRedesign is always true for every instance.
     */
    public GoPayCodeSelectedEvent() {
        this.newRedesign = true;
    }
}
