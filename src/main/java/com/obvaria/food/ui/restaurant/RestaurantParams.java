/*
 * Carries the arguments for opening a restaurant page and moves them through an Android Parcel.
 * The twelve-argument constructor stores every field after rejecting a null uuid, discovery or
 * deepLinkFlag. The flags constructor swaps chosen arguments for defaults, and the shorter
 * constructors all pass through it. equals and hashCode cover all twelve fields, and writeToParcel
 * must write in exactly the order RestaurantParamsCreator reads.
 */
package com.obvaria.food.ui.restaurant;

import kotlin.jvm.internal.Intrinsics;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.obvaria.food.deeplink.DeepLinkFlag;
import com.obvaria.food.model.Discovery;

@SuppressLint("ParcelCreator")
public final class RestaurantParams implements Parcelable {
    /**
     * Android finds the Parcelable factory through this public static CREATOR field, so removing
     * or renaming it breaks unparcelling.
     */
    public static final Creator CREATOR = new RestaurantParamsCreator();

    public final String uuid;
    public final Discovery discovery;
    public final String dishId;
    /**
     * Set only by the twelve-argument constructor and the parcel reader; every shorter constructor
     * stores 0.
     */
    private final int shouldAddToCart;
    private final int shouldOpenDetail;
    public final DeepLinkFlag deepLinkFlag;
    public final String searchId;
    /**
     * Nullable. The parcel writes a presence int before the value.
     */
    public final Integer searchPosition;
    public final int isFromDeepLink;
    public final String location;
    public final String reorderStatus;
    public final String filterSelected;

    /**
     * Only uuid, discovery and deepLinkFlag are checked, and a null in any of them throws from
     * Intrinsics; the other references may be null.
     */
    public RestaurantParams(String uuid, Discovery discovery, String dishId, int shouldAddToCart, int shouldOpenDetail, DeepLinkFlag deepLinkFlag, String searchId, Integer searchPosition, int isFromDeepLink, String location, String reorderStatus, String filterSelected) {
        Intrinsics.checkParameterIsNotNull(uuid, "uuid");
        Intrinsics.checkParameterIsNotNull(discovery, "discovery");
        Intrinsics.checkParameterIsNotNull(deepLinkFlag, "deepLinkFlag");
        this.uuid = uuid;
        this.discovery = discovery;
        this.dishId = dishId;
        this.shouldAddToCart = shouldAddToCart;
        this.shouldOpenDetail = shouldOpenDetail;
        this.deepLinkFlag = deepLinkFlag;
        this.searchId = searchId;
        this.searchPosition = searchPosition;
        this.isFromDeepLink = isFromDeepLink;
        this.location = location;
        this.reorderStatus = reorderStatus;
        this.filterSelected = filterSelected;
    }

    /**
     * Replaces every argument whose bit is set in {@code flags} with its default value.
     */
    public RestaurantParams(String uuid, Discovery discovery, String dishId, DeepLinkFlag deepLinkFlag, String searchId, Integer searchPosition, int isFromDeepLink, String location, String reorderStatus, String filterSelected, int flags) {
        // Bit meanings: 2 sets discovery to Discovery.EMPTY, 4 sets dishId to null, 32 sets
        // deepLinkFlag to DEFAULT, 64 searchId, 128 searchPosition, 256 sets isFromDeepLink to 0,
        // 512 location, 1024 reorderStatus, 2048 filterSelected. uuid has no bit, and both private
        // int fields are always 0 here. A defaulted argument may be passed as null, because it is
        // replaced before the full constructor's checks run.
        this(uuid, (flags & 2) != 0 ? Discovery.EMPTY : discovery, ((flags & 4) != 0 ? null : dishId), 0, 0, ((flags & 32) != 0 ? DeepLinkFlag.DEFAULT : deepLinkFlag), ((flags & 64) != 0 ? null : searchId), ((flags & 128) != 0 ? null : searchPosition), ((flags & 256) != 0 ? 0 : isFromDeepLink), ((flags & 512) != 0 ? null : location), ((flags & 1024) != 0 ? null : reorderStatus), ((flags & 2048) != 0 ? null : filterSelected));
    }

    public RestaurantParams(String uuid, Discovery discovery, String dishId) {
        // 4088 = 8+16+32+64+128+256+512+1024+2048, so discovery (bit 2) and dishId (bit 4) are
        // kept and all later arguments are replaced: deepLinkFlag becomes DEFAULT, isFromDeepLink
        // becomes 0 and the rest become null. The flags constructor does not read bits 8 and 16.
        this(uuid, discovery, dishId, null, null, null, 0, null, null, null, 4088);
    }

    public RestaurantParams(String uuid, Discovery discovery) {
        // Same as the three-argument form, with dishId null.
        this(uuid, discovery, null);
    }

    public RestaurantParams(String uuid) {
        // Passing Discovery.EMPTY keeps the full constructor's non-null check on discovery
        // satisfied.
        this(uuid, Discovery.EMPTY, null);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance returns true at once; otherwise every field must match.
        if (this != obj) {
            if (!(obj instanceof RestaurantParams)) {
                return false;
            }
            RestaurantParams restaurantParams = (RestaurantParams) obj;
            // Intrinsics.areEqual is used as a null-tolerant comparison, so two null optional fields
            // count as equal.
            if (!Intrinsics.areEqual(this.uuid, restaurantParams.uuid) || !Intrinsics.areEqual(this.discovery, restaurantParams.discovery) || !Intrinsics.areEqual(this.dishId, restaurantParams.dishId) || this.shouldAddToCart != restaurantParams.shouldAddToCart || this.shouldOpenDetail != restaurantParams.shouldOpenDetail || !Intrinsics.areEqual(this.deepLinkFlag, restaurantParams.deepLinkFlag) || !Intrinsics.areEqual(this.searchId, restaurantParams.searchId) || !Intrinsics.areEqual(this.searchPosition, restaurantParams.searchPosition) || this.isFromDeepLink != restaurantParams.isFromDeepLink || !Intrinsics.areEqual(this.location, restaurantParams.location) || !Intrinsics.areEqual(this.reorderStatus, restaurantParams.reorderStatus) || !Intrinsics.areEqual(this.filterSelected, restaurantParams.filterSelected)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String uuid = this.uuid;
        int i = 0;
        // Standard 31-multiplier chain over all twelve fields in declaration order. A null counts
        // as 0 and int overflow wraps, so objects equal under equals hash alike.
        int hashCode = (uuid != null ? uuid.hashCode() : 0) * 31;
        Discovery discovery2 = this.discovery;
        int hashCode2 = ((discovery2 != null ? discovery2.hashCode() : 0) + hashCode) * 31;
        String dishId = this.dishId;
        // The two int fields are added in directly, each followed by another multiplication by 31.
        int hashCode3 = (((((dishId != null ? dishId.hashCode() : 0) + hashCode2) * 31) + this.shouldAddToCart) * 31 + this.shouldOpenDetail) * 31;
        DeepLinkFlag deepLinkFlag2 = this.deepLinkFlag;
        int hashCode4 = ((deepLinkFlag2 != null ? deepLinkFlag2.hashCode() : 0) + hashCode3) * 31;
        String searchId = this.searchId;
        int hashCode5 = (hashCode4 + (searchId != null ? searchId.hashCode() : 0)) * 31;
        Integer searchPosition = this.searchPosition;
        int intValue = (((hashCode5 + (searchPosition != null ? searchPosition.hashCode() : 0)) * 31) + this.isFromDeepLink) * 31;
        String location = this.location;
        int hashCode6 = (intValue + (location != null ? location.hashCode() : 0)) * 31;
        String reorderStatus = this.reorderStatus;
        int hashCode7 = (hashCode6 + (reorderStatus != null ? reorderStatus.hashCode() : 0)) * 31;
        String filterSelected = this.filterSelected;
        if (filterSelected != null) {
            i = filterSelected.hashCode();
        }
        // filterSelected is added last with no multiplication, so two objects that differ only
        // there (null against "a", whose hashCode is 97) give hashes 97 apart.
        return hashCode7 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RestaurantParams(uuid=");
        sb.append(this.uuid);
        sb.append(", discovery=");
        sb.append(this.discovery);
        sb.append(", dishId=");
        sb.append(this.dishId);
        sb.append(", shouldAddToCart=");
        sb.append(this.shouldAddToCart);
        sb.append(", shouldOpenDetail=");
        sb.append(this.shouldOpenDetail);
        sb.append(", deepLinkFlag=");
        sb.append(this.deepLinkFlag);
        sb.append(", searchId=");
        sb.append(this.searchId);
        sb.append(", searchPosition=");
        sb.append(this.searchPosition);
        sb.append(", isFromDeepLink=");
        sb.append(this.isFromDeepLink);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", reorderStatus=");
        sb.append(this.reorderStatus);
        sb.append(", filterSelected=");
        sb.append(this.filterSelected);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final int describeContents() {
        // 0 means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // This write order is the read order in createFromParcel, so adding or moving a field
        // needs the same change in both places.
        parcel.writeString(this.uuid);
        // discovery writes its own fields inline, and Discovery.CREATOR reads them back at the
        // same position.
        this.discovery.writeToParcel(parcel, 0);
        parcel.writeString(this.dishId);
        parcel.writeInt(this.shouldAddToCart);
        parcel.writeInt(this.shouldOpenDetail);
        // The enum is written by name(). The reader's Enum.valueOf throws IllegalArgumentException
        // if the name matches no DeepLinkFlag constant.
        parcel.writeString(this.deepLinkFlag.name());
        parcel.writeString(this.searchId);
        Integer searchPosition = this.searchPosition;
        // A 1/0 marker before the value lets null survive the round trip: null writes a single 0,
        // and 5 writes 1 and then 5.
        if (searchPosition != null) {
            parcel.writeInt(1);
            parcel.writeInt(searchPosition.intValue());
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(this.isFromDeepLink);
        parcel.writeString(this.location);
        parcel.writeString(this.reorderStatus);
        parcel.writeString(this.filterSelected);
    }

    public static final class RestaurantParamsCreator implements Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates these arguments left to right, so the reads follow writeToParcel's
            // order. The searchPosition ternary reads the marker first and reads the value only
            // when the marker is non-zero.
            return new RestaurantParams(parcel.readString(), Discovery.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readInt(), parcel.readInt(), Enum.valueOf(DeepLinkFlag.class, parcel.readString()), parcel.readString(), parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null, parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int i) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
            return new RestaurantParams[i];
        }
    }
}
