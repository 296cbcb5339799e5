/*
 * Mutable Gson payload of two fields; nothing here assigns them, so they hold null and false
 * unless set reflectively.
 */
package com.obvaria.gopay.events;

import com.google.gson.annotations.SerializedName;

public final class GoPayBanner {

    @SerializedName("SectionName")
    private String sectionName;
    @SerializedName("NewRedesign")
    private boolean newRedesign;
}
