/*
 * Holds bubble messages for two languages, read by Gson from the "id" and "en" JSON keys, and
 * picks one set for a language code. Callers reach the private fields only through
 * getMessagesForLanguage.
 */
package com.obvaria.gopay.sdk.widget.v2.components.bubble;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;


public final class BubbleDetails {
    @SerializedName("id")
    private BubbleDescriptions bahasaMessages;
    @SerializedName("en")
    private BubbleDescriptions englishMessages;

    /**
     * Returns bahasaMessages only for the exact, case-sensitive code "id"; any other code, such as
     * "en" or "ID", falls back to englishMessages. Either result may be null if the JSON lacked
     * that key. The hashCode test only screens candidates, and the equals call decides.
     */
    public final BubbleDescriptions getMessagesForLanguage(String userLanguage) {
        Intrinsics.checkNotNullParameter(userLanguage, "userLanguage");
        BubbleDescriptions bubbleDescriptions = this.englishMessages;
        if (userLanguage.hashCode() == 3355) {
            if (userLanguage.equals("id")) {
                bubbleDescriptions = this.bahasaMessages;
            }
        }
        return bubbleDescriptions;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BubbleDetails) {
                BubbleDetails bubbleDetails = (BubbleDetails) obj;
                if (Intrinsics.areEqual(this.englishMessages, bubbleDetails.englishMessages) && Intrinsics.areEqual(this.bahasaMessages, bubbleDetails.bahasaMessages)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Result is 31 * hash(englishMessages) + hash(bahasaMessages), with a null set counting as 0.
     */
    public final int hashCode() {
        BubbleDescriptions englishMessages = this.englishMessages;
        int i = 0;
        int hashCode = (englishMessages != null ? englishMessages.hashCode() : 0) * 31;
        BubbleDescriptions bahasaMessages = this.bahasaMessages;
        if (bahasaMessages != null) {
            i = bahasaMessages.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        return "BubbleDetails(englishMessages=" + this.englishMessages + ", bahasaMessages=" + this.bahasaMessages + ")";
    }
}
