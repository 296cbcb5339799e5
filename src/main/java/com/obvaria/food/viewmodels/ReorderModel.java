/*
 * Holds one page of reorder cards together with a flag saying whether more pages can be loaded,
 * and carries it across Android Parcels. writeToParcel writes the flag as an int, then the card
 * count, then each card in list order. ReorderModelCreator reads the same three steps back and
 * rebuilds each card through ReorderCardViewModel.CREATOR, so the writer and the reader must
 * change together. equals, hashCode and toString use only the flag and the card list.
 */
package com.obvaria.food.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

@SuppressLint({"ParcelCreator"})
public final class ReorderModel implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ReorderModelCreator();
    public final boolean hasNextPageUrl;
    public final List<ReorderCardViewModel> data;

    public final int describeContents() {
        return 0;
    }

    // The count goes before the cards so the reader knows how many to read and can size its list
    // up front.
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.hasNextPageUrl ? 1 : 0);
        Collection collection = this.data;
        parcel.writeInt(collection.size());
        for (Object element : collection) {
            ((ReorderCardViewModel) element).writeToParcel(parcel, 0);
        }
    }

    // The byte argument only tells this apart from the public no-argument constructor; the result
    // has no next page and an empty card list.
    private ReorderModel(byte b) {
        this(false, EmptyList.INSTANCE);
    }

    public ReorderModel() {
        this((byte) 0);
    }

    public ReorderModel(boolean hasNextPageUrl, List<ReorderCardViewModel> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.hasNextPageUrl = hasNextPageUrl;
        this.data = data;
    }

    /** Whether another page of orders can be loaded. */
    public final boolean getHasNextPage() {
        return this.hasNextPageUrl;
    }

    /** The order cards of this page. */
    public final List<ReorderCardViewModel> getCards() {
        return this.data;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReorderModel)) {
            return false;
        }
        ReorderModel reorderModel = (ReorderModel) obj;
        if (this.hasNextPageUrl != reorderModel.hasNextPageUrl || !Intrinsics.areEqual(this.data, reorderModel.data)) {
            return false;
        }
        return true;
    }

    // Example: true with an empty card list gives 1 * 31 + 1 = 32, since an empty List hashes to
    // 1.
    public final int hashCode() {
        int i = (this.hasNextPageUrl ? 1 : 0) * 31;
        List<ReorderCardViewModel> list = this.data;
        return i + (list != null ? list.hashCode() : 0);
    }

    public final String toString() {
        return "ReorderModel(hasNextPageUrl=" + this.hasNextPageUrl + ", data=" + this.data + ")";
    }

    public static final class ReorderModelCreator implements android.os.Parcelable.Creator {
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Any non-zero int reads as true, matching the 1 or 0 that writeToParcel writes.
            boolean hasNextPageUrl = parcel.readInt() != 0;
            int cardCount = parcel.readInt();
            // The count read here sizes the list and drives the loop, one card per pass.
            List cards = new ArrayList(cardCount);
            while (cardCount != 0) {
                cards.add(ReorderCardViewModel.CREATOR.createFromParcel(parcel));
                cardCount--;
            }
            return new ReorderModel(hasNextPageUrl, cards);
        }

        public final Object[] newArray(int i) {
            return new ReorderModel[i];
        }
    }
}
