/*
 * Models the rows of a dish menu list as a closed family of immutable items, each carrying the
 * integer viewType that a list adapter can switch on. DishItem holds one dish's Gson-mapped data
 * plus validity and promotion helpers, and RestaurantDescription holds the restaurant header
 * block. SectionItem, VoucherBarItem and CallRestaurantItem carry small keyed payloads, while
 * Divider, Banner, Header2 and Footer are field-less singletons. Every subclass passes its view
 * type up through the two-argument base constructor. The classes that carry values define
 * field-by-field equals and hashCode, so two items with the same content compare equal.
 */
package com.obvaria.food.viewmodels;

import kotlin.jvm.internal.Intrinsics;

import app.core.AvgSpendLevelViewModel;
import app.core.ManualOrderLayout;
import app.core.ChoiceEmptyView;
import app.core.DishSectionView;
import app.core.DistanceViewModel;
import app.core.GutterLayout;
import app.core.IconifiedTextViewModel;
import app.core.InfoLabelledViewModel;
import app.core.StringUtils;

import com.obvaria.food.network.response.Promotion;
import com.obvaria.foodcomponent.common.DishType;
import com.obvaria.foodcomponent.OperationalStatus;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Triple;

public abstract class DishListItem {
    /**
     * Set once at construction and never changed; for DishItem it equals dishViewType, for the
     * other subclasses it comes from DishType or one of the layout helpers.
     */
    public final int viewType;

    private DishListItem(int viewType) {
        this.viewType = viewType;
    }

    /**
     * The byte argument is ignored and only selects this overload; every subclass in this file
     * calls this constructor rather than the private one-argument form.
     */
    public DishListItem(int viewType, byte marker) {
        this(viewType);
    }

    public static final class DishItem extends DishListItem {
        public static final Companion Companion = new Companion((byte) 0);
        /**
         * Shared placeholder dish built through the masked constructor. Its mask has the bits for
         * quantity, note, likeAble, isRestaurantServingNow, promotion, likedByUser, category,
         * sectionName, additionalLikeCount, manualItemId and isManualItem set, so the null
         * promotion becomes Promotion.getDefaultPromotion(), quantity becomes 0 and likeAble and
         * isRestaurantServingNow become true. Because name is "" and quantity is 0, isValid()
         * returns false for it.
         */
        private static final DishItem EMPTY = new DishItem("", "", "", "", 0.0d, true, 0, null, false, new LikesInfo(new Friend("", "")), 0, false, DishType.DISH.getType(), (Promotion) null, false, (String) null, (String) null, 0, 0, false, 2091456);
        @SerializedName("dishId")
        public final String dishId;
        @SerializedName("name")
        public final String name;
        @SerializedName("info")
        public final String info;
        @SerializedName("imgUrl")
        public final String imgUrl;
        @SerializedName("price")
        public final double price;
        @SerializedName("inStock")
        public final boolean inStock;
        @SerializedName("quantity")
        public final int quantity;
        @SerializedName("note")
        public final String note;
        @SerializedName("likeAble")
        public final boolean likeAble;
        @SerializedName("likesInfo")
        public final LikesInfo likesInfo;
        /**
         * Kept separate from dishId; equals and hashCode compare both.
         */
        @SerializedName("smDishId")
        public final int smDishId;
        @SerializedName("isRestaurantServingNow")
        public final boolean isRestaurantServingNow;
        @SerializedName("dishViewType")
        private final int dishViewType;
        @SerializedName("promotion")
        public final Promotion promotion;
        @SerializedName("likedByUser")
        private final boolean likedByUser;
        @SerializedName("category")
        private final String category;
        @SerializedName("sectionName")
        private final String sectionName;
        @SerializedName("additionalLikeCount")
        private final int additionalLikeCount;
        @SerializedName("manualItemId")
        public final int manualItemId;
        @SerializedName("isManualItem")
        public final boolean isManualItem;
        @SerializedName("routeId")
        private final String routeId;

        /**
         * Declares no members; the only instance is the static Companion field.
         */
        public static final class Companion {
            private Companion() {
            }

            public Companion(byte marker) {
                this();
            }
        }

        // Values whose bit is set in mask fall back to their defaults.
        public DishItem(String dishId, String name, String info, String imgUrl, double price, boolean inStock, int quantity, String note, boolean likeAble, LikesInfo likesInfo, int smDishId, boolean isRestaurantServingNow, int dishViewType, Promotion promotion, boolean likedByUser, String category, String sectionName, int additionalLikeCount, int manualItemId, boolean isManualItem, int mask) {
            // Only the bits 64, 128, 256, 2048, 8192, 16384, 32768, 65536, 131072, 262144 and
            // 524288 are tested here; the arguments dishId through inStock, likesInfo, smDishId
            // and dishViewType are always taken as passed. routeId is always null on this path.
            // For example, with mask 64 and quantity 5, the item is built with quantity 0.
            this(dishId, name, info, imgUrl, price, inStock, (mask & 64) != 0 ? 0 : quantity, (mask & 128) != 0 ? "" : note, (mask & 256) != 0 ? true : likeAble, likesInfo, smDishId, (mask & 2048) != 0 ? true : isRestaurantServingNow, dishViewType, (mask & 8192) != 0 ? Promotion.getDefaultPromotion() : promotion, (mask & 16384) != 0 ? false : likedByUser, (32768 & mask) != 0 ? "" : category, (65536 & mask) != 0 ? "" : sectionName, (131072 & mask) != 0 ? 0 : additionalLikeCount, (262144 & mask) != 0 ? 0 : manualItemId, (mask & 524288) != 0 ? false : isManualItem, (String) null);
        }

        /**
         * Returns the same shared instance on every call, so callers must not rely on identity to
         * tell two empty dishes apart.
         */
        public static final DishItem getEmpty() {
            return EMPTY;
        }

        public final boolean isValid() {
            // All three conditions must hold. A dish named "Soup" with price 4.5 and quantity 0 is
            // invalid, as is any dish whose price is 0.0 or negative.
            return !StringUtils.isBlank(this.name) && this.price > 0.0d && this.quantity > 0;
        }

        public final Triple<String, String, Double> getPromotionTriple() {
            // The promotion id decides all three slots at once. If it is blank, the result is
            // (null, null, null); otherwise it is (promoType, id, sellingPrice boxed as Double).
            // Callers therefore see either a complete triple or an empty one, never a mix.
            return new Triple<>(!StringUtils.isBlank(this.promotion.id) ? this.promotion.promoType : null, !StringUtils.isBlank(this.promotion.id) ? this.promotion.id : null, !StringUtils.isBlank(this.promotion.id) ? Double.valueOf(this.promotion.sellingPrice) : null);
        }

        private DishItem(String dishId, String name, String info, String imgUrl, double price, boolean inStock, int quantity, String note, boolean likeAble, LikesInfo likesInfo, int smDishId, boolean isRestaurantServingNow, int dishViewType, Promotion promotion, boolean likedByUser, String category, String sectionName, int additionalLikeCount, int manualItemId, boolean isManualItem, String routeId) {
            // The base constructor must run first. The null checks below then throw before any
            // field is assigned, so a half-filled DishItem is never produced. imgUrl and routeId
            // are not checked and may be null.
            super(dishViewType, (byte) 0);
            Intrinsics.checkNotNullParameter(dishId, "dishId");
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(info, "info");
            Intrinsics.checkNotNullParameter(note, "note");
            Intrinsics.checkNotNullParameter(likesInfo, "likesInfo");
            Intrinsics.checkNotNullParameter(promotion, "promotion");
            Intrinsics.checkNotNullParameter(category, "category");
            Intrinsics.checkNotNullParameter(sectionName, "sectionName");
            this.dishId = dishId;
            this.name = name;
            this.info = info;
            this.imgUrl = imgUrl;
            this.price = price;
            this.inStock = inStock;
            this.quantity = quantity;
            this.note = note;
            this.likeAble = likeAble;
            this.likesInfo = likesInfo;
            this.smDishId = smDishId;
            this.isRestaurantServingNow = isRestaurantServingNow;
            this.dishViewType = dishViewType;
            this.promotion = promotion;
            this.likedByUser = likedByUser;
            this.category = category;
            this.sectionName = sectionName;
            this.additionalLikeCount = additionalLikeCount;
            this.manualItemId = manualItemId;
            this.isManualItem = isManualItem;
            this.routeId = routeId;
        }

        // Copies the item, keeping the original's value for every field whose bit is set in mask.
        public static DishItem copy$default(DishItem dishItem, String dishId, String name, String info, String imgUrl, double price, boolean inStock, int quantity, String note, boolean likeAble, LikesInfo likesInfo, int smDishId, boolean isRestaurantServingNow, int dishViewType, Promotion promotion, boolean likedByUser, String category, String sectionName, int additionalLikeCount, int manualItemId, boolean isManualItem, String routeId, int mask) {
            // Each line picks between the original's field and the argument by one bit, in
            // parameter order from bit 1 (dishId) to bit 1048576 (routeId). Setting all 21 bits
            // (2097151) yields a field-for-field copy. 2097087 clears only bit 64, so the copy
            // keeps everything except quantity, which is taken from the argument.
            String newDishId = (mask & 1) != 0 ? dishItem.dishId : dishId;
            String newName = (mask & 2) != 0 ? dishItem.name : name;
            String newInfo = (mask & 4) != 0 ? dishItem.info : info;
            String newImgUrl = (mask & 8) != 0 ? dishItem.imgUrl : imgUrl;
            double newPrice = (mask & 16) != 0 ? dishItem.price : price;
            boolean newInStock = (mask & 32) != 0 ? dishItem.inStock : inStock;
            int newQuantity = (mask & 64) != 0 ? dishItem.quantity : quantity;
            String newNote = (mask & 128) != 0 ? dishItem.note : note;
            boolean newLikeAble = (mask & 256) != 0 ? dishItem.likeAble : likeAble;
            LikesInfo newLikesInfo = (mask & 512) != 0 ? dishItem.likesInfo : likesInfo;
            int newSmDishId = (mask & 1024) != 0 ? dishItem.smDishId : smDishId;
            boolean newIsRestaurantServingNow = (mask & 2048) != 0 ? dishItem.isRestaurantServingNow : isRestaurantServingNow;
            int newDishViewType = (mask & 4096) != 0 ? dishItem.dishViewType : dishViewType;
            Promotion newPromotion = (mask & 8192) != 0 ? dishItem.promotion : promotion;
            boolean newLikedByUser = (mask & 16384) != 0 ? dishItem.likedByUser : likedByUser;
            String newCategory = (mask & 32768) != 0 ? dishItem.category : category;
            String newSectionName = (mask & 65536) != 0 ? dishItem.sectionName : sectionName;
            int newAdditionalLikeCount = (mask & 131072) != 0 ? dishItem.additionalLikeCount : additionalLikeCount;
            int newManualItemId = (mask & 262144) != 0 ? dishItem.manualItemId : manualItemId;
            boolean newIsManualItem = (mask & 524288) != 0 ? dishItem.isManualItem : isManualItem;
            String newRouteId = (mask & 1048576) != 0 ? dishItem.routeId : routeId;
            // These checks run on the resolved values, so a null argument for a kept field is
            // harmless. A null for a replaced non-null field throws here, before the constructor
            // is reached.
            Intrinsics.checkNotNullParameter(newDishId, "dishId");
            Intrinsics.checkNotNullParameter(newName, "name");
            Intrinsics.checkNotNullParameter(newInfo, "info");
            Intrinsics.checkNotNullParameter(newNote, "note");
            Intrinsics.checkNotNullParameter(newLikesInfo, "likesInfo");
            Intrinsics.checkNotNullParameter(newPromotion, "promotion");
            Intrinsics.checkNotNullParameter(newCategory, "category");
            Intrinsics.checkNotNullParameter(newSectionName, "sectionName");
            return new DishItem(newDishId, newName, newInfo, newImgUrl, newPrice, newInStock, newQuantity, newNote, newLikeAble, newLikesInfo, newSmDishId, newIsRestaurantServingNow, newDishViewType, newPromotion, newLikedByUser, newCategory, newSectionName, newAdditionalLikeCount, newManualItemId, newIsManualItem, newRouteId);
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof DishItem) {
                    DishItem dishItem = (DishItem) obj;
                    // Double.compare treats two NaN prices as equal and 0.0 and -0.0 as different;
                    // that matches the doubleToLongBits hashing in hashCode, so equal items always
                    // hash alike.
                    if (Intrinsics.areEqual(this.dishId, dishItem.dishId) && Intrinsics.areEqual(this.name, dishItem.name) && Intrinsics.areEqual(this.info, dishItem.info) && Intrinsics.areEqual(this.imgUrl, dishItem.imgUrl) && Double.compare(this.price, dishItem.price) == 0
                            && this.inStock == dishItem.inStock && this.quantity == dishItem.quantity && Intrinsics.areEqual(this.note, dishItem.note)
                            && this.likeAble == dishItem.likeAble && Intrinsics.areEqual(this.likesInfo, dishItem.likesInfo)
                            && this.smDishId == dishItem.smDishId && this.isRestaurantServingNow == dishItem.isRestaurantServingNow
                            && this.dishViewType == dishItem.dishViewType && Intrinsics.areEqual(this.promotion, dishItem.promotion)
                            && this.likedByUser == dishItem.likedByUser && Intrinsics.areEqual(this.category, dishItem.category)
                            && Intrinsics.areEqual(this.sectionName, dishItem.sectionName) && this.additionalLikeCount == dishItem.additionalLikeCount
                            && this.manualItemId == dishItem.manualItemId && this.isManualItem == dishItem.isManualItem
                            && Intrinsics.areEqual(this.routeId, dishItem.routeId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Folds every field that equals compares into a base-31 running sum, in declaration
            // order; null fields contribute 0.
            int hashCode = (this.dishId != null ? this.dishId.hashCode() : 0) * 31;
            hashCode = ((this.name != null ? this.name.hashCode() : 0) + hashCode) * 31;
            hashCode = ((this.info != null ? this.info.hashCode() : 0) + hashCode) * 31;
            hashCode = ((this.imgUrl != null ? this.imgUrl.hashCode() : 0) + hashCode) * 31;
            // Folding the high and low 32 bits of the price's bit pattern gives the same value as
            // Double.hashCode(price).
            long doubleToLongBits = Double.doubleToLongBits(this.price);
            // Booleans contribute 1 or 0 and ints contribute their own value, each followed by
            // another multiplication by 31.
            hashCode = (((hashCode + (int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31 + (this.inStock ? 1 : 0)) * 31 + this.quantity) * 31;
            hashCode = ((this.note != null ? this.note.hashCode() : 0) + hashCode) * 31;
            hashCode = ((this.likeAble ? 1 : 0) + hashCode) * 31;
            hashCode = (((this.likesInfo != null ? this.likesInfo.hashCode() : 0) + hashCode) * 31 + this.smDishId) * 31;
            hashCode = (((this.isRestaurantServingNow ? 1 : 0) + hashCode) * 31 + this.dishViewType) * 31;
            hashCode = ((this.promotion != null ? this.promotion.hashCode() : 0) + hashCode) * 31;
            hashCode = ((this.likedByUser ? 1 : 0) + hashCode) * 31;
            hashCode = ((this.category != null ? this.category.hashCode() : 0) + hashCode) * 31;
            hashCode = ((((this.sectionName != null ? this.sectionName.hashCode() : 0) + hashCode) * 31 + this.additionalLikeCount) * 31 + this.manualItemId) * 31;
            hashCode = (hashCode + (this.isManualItem ? 1 : 0)) * 31;
            return hashCode + (this.routeId != null ? this.routeId.hashCode() : 0);
        }

        public final String toString() {
            // Lists every field, including the private ones, in declaration order.
            return "DishItem(dishId=" + this.dishId + ", name=" + this.name + ", info=" + this.info + ", imgUrl=" + this.imgUrl + ", price=" + this.price + ", inStock=" + this.inStock + ", quantity=" + this.quantity + ", note=" + this.note + ", likeAble=" + this.likeAble + ", likesInfo=" + this.likesInfo + ", smDishId=" + this.smDishId + ", isRestaurantServingNow=" + this.isRestaurantServingNow + ", dishViewType=" + this.dishViewType + ", promotion=" + this.promotion + ", likedByUser=" + this.likedByUser + ", category=" + this.category + ", sectionName=" + this.sectionName + ", additionalLikeCount=" + this.additionalLikeCount + ", manualItemId=" + this.manualItemId + ", isManualItem=" + this.isManualItem + ", routeId=" + this.routeId + ")";
        }
    }

    /**
     * Header row describing the restaurant itself, placed under the RESTAURANT_INFORMATION view
     * type.
     */
    public static final class RestaurantDescription extends DishListItem {
        /**
         * Filled from the constructor's id parameter and printed as id by toString.
         */
        private final String restaurantId;
        public final String title;
        public final String subTitle;
        public final List<String> badges;
        public final InfoLabelledViewModel<IconifiedTextViewModel> ratingViewModel;
        public final InfoLabelledViewModel<DistanceViewModel> distanceViewModel;
        public final OperationalStatus operationalStatus;
        public final String description;
        public final AvgSpendLevelViewModel avgSpendLevelViewModel;

        /**
         * ratingViewModel and distanceViewModel are not null-checked and may be absent; every
         * other reference parameter must be non-null or construction throws.
         */
        public RestaurantDescription(String id, String title, String subTitle, List<String> badges, InfoLabelledViewModel<IconifiedTextViewModel> ratingViewModel, InfoLabelledViewModel<DistanceViewModel> distanceViewModel, OperationalStatus operationalStatus, String description, AvgSpendLevelViewModel avgSpendLevelViewModel) {
            super(DishType.RESTAURANT_INFORMATION.getType(), (byte) 0);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(subTitle, "subTitle");
            Intrinsics.checkNotNullParameter(badges, "badges");
            Intrinsics.checkNotNullParameter(operationalStatus, "operationalStatus");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(avgSpendLevelViewModel, "avgSpendLevelViewModel");
            this.restaurantId = id;
            this.title = title;
            this.subTitle = subTitle;
            this.badges = badges;
            this.ratingViewModel = ratingViewModel;
            this.distanceViewModel = distanceViewModel;
            this.operationalStatus = operationalStatus;
            this.description = description;
            this.avgSpendLevelViewModel = avgSpendLevelViewModel;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof RestaurantDescription) {
                    RestaurantDescription restaurantDescription = (RestaurantDescription) obj;
                    // All nine fields take part, so changing only the badges list contents makes
                    // two descriptions unequal.
                    if (Intrinsics.areEqual(this.restaurantId, restaurantDescription.restaurantId) && Intrinsics.areEqual(this.title, restaurantDescription.title) && Intrinsics.areEqual(this.subTitle, restaurantDescription.subTitle) && Intrinsics.areEqual(this.badges, restaurantDescription.badges) && Intrinsics.areEqual(this.ratingViewModel, restaurantDescription.ratingViewModel) && Intrinsics.areEqual(this.distanceViewModel, restaurantDescription.distanceViewModel) && Intrinsics.areEqual(this.operationalStatus, restaurantDescription.operationalStatus) && Intrinsics.areEqual(this.description, restaurantDescription.description) && Intrinsics.areEqual(this.avgSpendLevelViewModel, restaurantDescription.avgSpendLevelViewModel)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            String restaurantId = this.restaurantId;
            int avgSpendLevelHash = 0;
            // Same base-31 fold as DishItem over the fields in declaration order, with a null
            // rating or distance model contributing 0.
            int hashCode = (((((((((((((((restaurantId != null ? restaurantId.hashCode() : 0) * 31) + (this.title != null ? this.title.hashCode() : 0)) * 31) + (this.subTitle != null ? this.subTitle.hashCode() : 0)) * 31) + (this.badges != null ? this.badges.hashCode() : 0)) * 31) + (this.ratingViewModel != null ? this.ratingViewModel.hashCode() : 0)) * 31) + (this.distanceViewModel != null ? this.distanceViewModel.hashCode() : 0)) * 31) + (this.operationalStatus != null ? this.operationalStatus.hashCode() : 0)) * 31) + (this.description != null ? this.description.hashCode() : 0)) * 31;
            AvgSpendLevelViewModel avgSpendLevelViewModel = this.avgSpendLevelViewModel;
            if (avgSpendLevelViewModel != null) {
                avgSpendLevelHash = avgSpendLevelViewModel.hashCode();
            }
            return hashCode + avgSpendLevelHash;
        }

        public final String toString() {
            return "RestaurantDescription(id=" + this.restaurantId + ", title=" + this.title + ", subTitle=" + this.subTitle + ", badges=" + this.badges + ", ratingViewModel=" + this.ratingViewModel + ", distanceViewModel=" + this.distanceViewModel + ", operationalStatus=" + this.operationalStatus + ", description=" + this.description + ", avgSpendLevelViewModel=" + this.avgSpendLevelViewModel + ")";
        }
    }

    /**
     * Single shared instance with no equals override, so comparisons fall back to identity, which
     * holds because the constructor is private.
     */
    public static final class Divider extends DishListItem {
        public static final Divider INSTANCE = new Divider();

        private Divider() {
            super(GutterLayout.getGutterType(), (byte) 0);
        }
    }

    /**
     * Singleton row whose view type comes from ManualOrderLayout.getManualOrderType().
     */
    public static final class Banner extends DishListItem {
        public static final Banner INSTANCE = new Banner();

        private Banner() {
            super(ManualOrderLayout.getManualOrderType(), (byte) 0);
        }
    }

    /**
     * Singleton row that uses the empty-menu view type from ChoiceEmptyView.
     */
    public static final class Header2 extends DishListItem {
        public static final Header2 INSTANCE = new Header2();

        private Header2() {
            super(ChoiceEmptyView.getEmptyMenuType(), (byte) 0);
        }
    }

    /**
     * Shares the empty-menu view type with Header2 and Footer, so viewType alone does not separate
     * these three; an instanceof check does.
     */
    public static final class CallRestaurantItem extends DishListItem {
        public final String phoneNumber;

        /**
         * phoneNumber is not null-checked; equals, hashCode and toString all accept null.
         */
        public CallRestaurantItem(String phoneNumber) {
            super(ChoiceEmptyView.getEmptyMenuType(), (byte) 0);
            this.phoneNumber = phoneNumber;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                // Two items are equal exactly when their phone numbers are equal, both null
                // included.
                return (obj instanceof CallRestaurantItem) && Intrinsics.areEqual(this.phoneNumber, ((CallRestaurantItem) obj).phoneNumber);
            }
            return true;
        }

        /**
         * Equal to the phone number's own hash, or 0 when it is null.
         */
        public final int hashCode() {
            String phoneNumber = this.phoneNumber;
            if (phoneNumber != null) {
                return phoneNumber.hashCode();
            }
            return 0;
        }

        public final String toString() {
            return "CallRestaurantItem(phoneNumber=" + this.phoneNumber + ")";
        }
    }

    public static final class Footer extends DishListItem {
        /**
         * Third singleton on the empty-menu view type, told apart from Header2 only by class.
         */
        public static final Footer INSTANCE = new Footer();

        private Footer() {
            super(ChoiceEmptyView.getEmptyMenuType(), (byte) 0);
        }
    }

    /**
     * Section heading row; sectionId and sectionTitle come from the constructor's id and name and
     * must both be non-null.
     */
    public static final class SectionItem extends DishListItem {
        public final String sectionId;
        public final String sectionTitle;

        public SectionItem(String id, String name) {
            super(DishSectionView.getSectionType(), (byte) 0);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(name, "name");
            this.sectionId = id;
            this.sectionTitle = name;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof SectionItem) {
                    SectionItem sectionItem = (SectionItem) obj;
                    if (Intrinsics.areEqual(this.sectionId, sectionItem.sectionId) && Intrinsics.areEqual(this.sectionTitle, sectionItem.sectionTitle)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            String sectionId = this.sectionId;
            int titleHash = 0;
            // Same layout as for the other two-field items: hash of the id times 31, plus the hash
            // of the title.
            int hashCode = (sectionId != null ? sectionId.hashCode() : 0) * 31;
            String sectionTitle = this.sectionTitle;
            if (sectionTitle != null) {
                titleHash = sectionTitle.hashCode();
            }
            return hashCode + titleHash;
        }

        public final String toString() {
            return "SectionItem(id=" + this.sectionId + ", name=" + this.sectionTitle + ")";
        }
    }

    /**
     * Voucher strip row under the VOUCHER_BAR view type; both ids are optional.
     */
    public static final class VoucherBarItem extends DishListItem {
        public final String merchantId;
        public final String brandId;

        /**
         * Reached only from the no-argument constructor, and leaves both ids null.
         */
        private VoucherBarItem(byte marker) {
            this((String) null, (String) null);
        }

        /**
         * An instance built here equals new VoucherBarItem(null, null), since equality compares
         * only the two ids.
         */
        public VoucherBarItem() {
            this((byte) 0);
        }

        public VoucherBarItem(String merchantId, String brandId) {
            super(DishType.VOUCHER_BAR.getType(), (byte) 0);
            this.merchantId = merchantId;
            this.brandId = brandId;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof VoucherBarItem) {
                    VoucherBarItem voucherBarItem = (VoucherBarItem) obj;
                    if (Intrinsics.areEqual(this.merchantId, voucherBarItem.merchantId) && Intrinsics.areEqual(this.brandId, voucherBarItem.brandId)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            String merchantId = this.merchantId;
            int brandHash = 0;
            int hashCode = (merchantId != null ? merchantId.hashCode() : 0) * 31;
            String brandId = this.brandId;
            if (brandId != null) {
                brandHash = brandId.hashCode();
            }
            return hashCode + brandHash;
        }

        public final String toString() {
            return "VoucherBarItem(merchantId=" + this.merchantId + ", brandId=" + this.brandId + ")";
        }
    }
}
