/*
 * Carries the settings for a search screen as eight final values: two SearchData objects, named
 * data and bahasaData, and six ints. Gson can read them from JSON, and Android can pass them
 * between components as a Parcelable. The parcel stores no field names, so writeToParcel and the
 * Parcel constructor must keep the same field order. Android calls CREATOR's createFromParcel to
 * rebuild an instance. equals, hashCode and toString cover every field, so two instances holding
 * the same values compare equal.
 */
package com.obvaria.gopay.kyc.searchItem.model;

import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;


public final class SearchViewModel implements Parcelable {
    /**
     * Android looks up this static field by the name CREATOR when it unparcels. The byte argument
     * only picks the public constructor, which delegates to the private one.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator((byte) 0);
    @SerializedName("bahasaData")
    public final StaticAddressData.SearchData bahasaData;
    @SerializedName("data")
    public final StaticAddressData.SearchData data;
    @SerializedName("hint")
    public final int hint;
    @SerializedName("itemsHeaderTitle")
    public final int itemsHeaderTitle;
    @SerializedName("launchMode")
    public final int launchMode;
    @SerializedName("noResultsDescription")
    public final int noResultsDescription;
    @SerializedName("noResultsTitle")
    public final int noResultsTitle;
    @SerializedName("screenTitle")
    public final int screenTitle;

    public static final class ParcelCreator implements Creator {
        private ParcelCreator() {}

        public ParcelCreator(byte b) {
            this();
        }

        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "parcel");
            // Rejects a null parcel first, then reads all eight values through the Parcel
            // constructor.
            return new SearchViewModel(parcel);
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of the requested length whose slots are all null.
            return new SearchViewModel[i];
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise every field must match, and areEqual
        // compares the SearchData values without failing on null.
        if (this != obj) {
            if (!(obj instanceof SearchViewModel)) {
                return false;
            }
            SearchViewModel searchViewModel = (SearchViewModel) obj;
            if (!(this.screenTitle == searchViewModel.screenTitle && Intrinsics.areEqual(this.data, searchViewModel.data) && Intrinsics.areEqual(this.bahasaData, searchViewModel.bahasaData) && this.itemsHeaderTitle == searchViewModel.itemsHeaderTitle && this.noResultsTitle == searchViewModel.noResultsTitle && this.noResultsDescription == searchViewModel.noResultsDescription && this.hint == searchViewModel.hint && this.launchMode == searchViewModel.launchMode)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals checks them and multiplies by 31 before each next
        // field. A null SearchData adds 0, and int overflow wraps around. For example, screenTitle
        // 2 gives 62 here.
        int i = this.screenTitle * 31;
        StaticAddressData.SearchData searchData = this.data;
        i = (i + (searchData != null ? searchData.hashCode() : 0)) * 31;
        searchData = this.bahasaData;
        return ((((((((((i + (searchData != null ? searchData.hashCode() : 0)) * 31) + this.itemsHeaderTitle) * 31) + this.noResultsTitle) * 31) + this.noResultsDescription) * 31) + this.hint) * 31) + this.launchMode;
    }

    @Override
    public final String toString() {
        return "SearchViewModel(screenTitle=" + this.screenTitle + ", data=" + this.data + ", bahasaData=" + this.bahasaData + ", itemsHeaderTitle=" + this.itemsHeaderTitle + ", noResultsTitle=" + this.noResultsTitle + ", noResultsDescription=" + this.noResultsDescription + ", hint=" + this.hint + ", launchMode=" + this.launchMode + ")";
    }

    @Override
    public final int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order must match the read order in the Parcel constructor. If two ints are
        // swapped here, their values are silently swapped on the reading side.
        parcel.writeInt(this.screenTitle);
        // writeParcelable stores the object's class name before its contents, and readSearchData
        // needs that name to recreate the SearchData.
        parcel.writeParcelable(this.data, i);
        parcel.writeParcelable(this.bahasaData, i);
        parcel.writeInt(this.itemsHeaderTitle);
        parcel.writeInt(this.noResultsTitle);
        parcel.writeInt(this.noResultsDescription);
        parcel.writeInt(this.hint);
        parcel.writeInt(this.launchMode);
    }

    /**
     * Construction throws if either SearchData argument is null; the six ints are stored without
     * checks.
     */
    public SearchViewModel(int screenTitle, StaticAddressData.SearchData searchData, StaticAddressData.SearchData searchData2, int itemsHeaderTitle, int noResultsTitle, int noResultsDescription, int hint, int launchMode) {
        Intrinsics.checkParameterIsNotNull(searchData, "data");
        Intrinsics.checkParameterIsNotNull(searchData2, "bahasaData");
        this.screenTitle = screenTitle;
        this.data = searchData;
        this.bahasaData = searchData2;
        this.itemsHeaderTitle = itemsHeaderTitle;
        this.noResultsTitle = noResultsTitle;
        this.noResultsDescription = noResultsDescription;
        this.hint = hint;
        this.launchMode = launchMode;
    }

    public SearchViewModel(Parcel parcel) {
        // Java evaluates these arguments left to right, so the reads happen in exactly the order
        // writeToParcel wrote them.
        this(requireParcel(parcel).readInt(), readSearchData(parcel), readSearchData(parcel), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
    }

    // Null check on the parcel before anything is read from it
    private static Parcel requireParcel(Parcel parcel) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        return parcel;
    }

    private static StaticAddressData.SearchData readSearchData(Parcel parcel) {
        // Passing SearchData's own class loader lets the parcel resolve the stored class name. A
        // null result throws at the next line instead of reaching the constructor.
        Parcelable readParcelable = parcel.readParcelable(StaticAddressData.SearchData.class.getClassLoader());
        Intrinsics.checkNotNull(readParcelable, "parcel.readParcelable(St…::class.java.classLoader)");
        return (StaticAddressData.SearchData) readParcelable;
    }
}
