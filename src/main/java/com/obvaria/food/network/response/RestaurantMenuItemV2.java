/*
 * Represents one menu item read from JSON and turns it into a dish list entry through toDishItem,
 * substituting empty strings and the default promotion where the source has none. Two copy paths,
 * an instance method and a static helper, rebuild the item with only the name and description
 * replaced. Both go through the private constructor and its checks. equals and hashCode follow
 * value semantics over all nine fields and treat price by its bit pattern.
 */
package com.obvaria.food.network.response;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.foodcomponent.common.DishType;
import com.obvaria.food.viewmodels.DishListItem;
import com.obvaria.food.viewmodels.Friend;
import com.obvaria.food.viewmodels.LikesInfo;
import com.google.gson.annotations.SerializedName;

public final class RestaurantMenuItemV2 {

  @SerializedName(value = "id") public final String id;
  @SerializedName(value = "shopping_item_id") public final int shoppingItemId;
  @SerializedName(value = "name") public final String name;
  @SerializedName(value = "price") public final double price;
  @SerializedName(value = "image") public final String imageUrl;
  @SerializedName(value = "description") public final String description;
  @SerializedName(value = "active") public final boolean active;
  @SerializedName(value = "in_stock") public final boolean inStock;
  @SerializedName(value = "promotion") public final Promotion promotion;

  private RestaurantMenuItemV2(
      String id,
      int shoppingItemId,
      String name,
      double price,
      String imageUrl,
      String description,
      boolean active,
      boolean inStock,
      Promotion promotion) {
    // Only id and name are checked. imageUrl, description and promotion may be null, and
    // toDishItem and hashCode handle those nulls.
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(name, "name");
    this.id = id;
    this.shoppingItemId = shoppingItemId;
    this.name = name;
    this.price = price;
    this.imageUrl = imageUrl;
    this.description = description;
    this.active = active;
    this.inStock = inStock;
    this.promotion = promotion;
  }

  /** The same item with another name and description (e.g. their accent-free forms for search). */
  public final RestaurantMenuItemV2 copy(String name, String description) {
    // Every other field is carried over unchanged. A null name throws in the constructor, while a
    // null description is accepted.
    return new RestaurantMenuItemV2(id, shoppingItemId, name, price, imageUrl, description, active, inStock, promotion);
  }

  public final DishListItem.DishItem toDishItem() {
    String id = this.id;
    String name = this.name;
    String description = this.description;
    // A missing description or image becomes an empty string, so the dish item receives non-null
    // text.
    if (description == null) {
      description = "";
    }
    String imageUrl = this.imageUrl;
    if (imageUrl == null) {
      imageUrl = "";
    }
    double price = this.price;
    boolean inStock = this.inStock;
    // The like data is fixed at false, a Friend built from null, and 0, rather than taken from the
    // item. The remaining literals in the call below are passed as given, whatever the item holds.
    LikesInfo likesInfo = new LikesInfo(false, new Friend(null), 0);
    int shoppingItemId = this.shoppingItemId;
    Promotion promotion = this.promotion;
    if (promotion == null) {
      // A null promotion falls back to the default promotion, the same value that
      // ReorderCardResponse compares against.
      promotion = Promotion.getDefaultPromotion();
    }
    return new DishListItem.DishItem(id, name, description, imageUrl, price, inStock, 1, null, false, likesInfo, shoppingItemId, false, DishType.DISH.getType(), promotion, false, null, null, 0, 0, false, 2083200);
  }

  // Returns a copy of the item with the given name and description.
  public static RestaurantMenuItemV2 copyWith(RestaurantMenuItemV2 item, String name, String description) {
    String id = item.id;
    int shoppingItemId = item.shoppingItemId;
    double price = item.price;
    String imageUrl = item.imageUrl;
    boolean active = item.active;
    boolean inStock = item.inStock;
    Promotion promotion = item.promotion;
    // These checks run on the copied id and the new name before construction, and the constructor
    // repeats them, so a null name fails here first.
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(name, "name");
    return new RestaurantMenuItemV2(id, shoppingItemId, name, price, imageUrl, description, active, inStock, promotion);
  }

  public final boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof RestaurantMenuItemV2) {
        RestaurantMenuItemV2 restaurantMenuItemV2 = (RestaurantMenuItemV2) obj;
        // Price uses Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which matches
        // the bit-based hash below.
        if (Intrinsics.areEqual(this.id, restaurantMenuItemV2.id) && this.shoppingItemId == restaurantMenuItemV2.shoppingItemId && Intrinsics.areEqual(this.name, restaurantMenuItemV2.name) && Double.compare(this.price, restaurantMenuItemV2.price) == 0 && Intrinsics.areEqual(this.imageUrl, restaurantMenuItemV2.imageUrl) && Intrinsics.areEqual(this.description, restaurantMenuItemV2.description) && this.active == restaurantMenuItemV2.active && this.inStock == restaurantMenuItemV2.inStock && Intrinsics.areEqual(this.promotion, restaurantMenuItemV2.promotion)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public final int hashCode() {
    String id = this.id;
    int i = 0;
    int hashCode = (((id != null ? id.hashCode() : 0) * 31) + this.shoppingItemId) * 31;
    String name = this.name;
    // This fold is the same as Double.hashCode: 0.0 has bits 0 and adds 0, while -0.0 has only the
    // sign bit set and adds 0x80000000. This keeps hashes equal for items that are equal under
    // Double.compare.
    long priceBits = Double.doubleToLongBits(this.price);
    int hashCode2 = ((hashCode + (name != null ? name.hashCode() : 0)) * 31) + (int) (priceBits ^ (priceBits >>> 32));
    String imageUrl = this.imageUrl;
    int hashCode3 = (hashCode2 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
    String description = this.description;
    int hashCode4 = (hashCode3 + (description != null ? description.hashCode() : 0)) * 31;
    // Each boolean adds 1 for true and 0 for false before the next multiplication by 31.
    int hashThroughActive = (hashCode4 + (this.active ? 1 : 0)) * 31;
    int hashThroughInStock = (hashThroughActive + (this.inStock ? 1 : 0)) * 31;
    Promotion promotion = this.promotion;
    if (promotion != null) {
      i = promotion.hashCode();
    }
    return hashThroughInStock + i;
  }

  public final String toString() {
    return "RestaurantMenuItemV2(id=" + this.id + ", shoppingItemId=" + this.shoppingItemId + ", name=" + this.name + ", price=" + this.price + ", imageUrl=" + this.imageUrl + ", description=" + this.description + ", active=" + this.active + ", inStock=" + this.inStock + ", promotion=" + this.promotion + ")";
  }
}
