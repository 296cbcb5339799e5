/*
 * Parses conversation message payloads from the JSON tree classes that the Sendbird SDK bundles.
 * The outer constructor reads the sender, timestamp and channel fields. RestaurantMessageData
 * reads a category and an optional nested data object. The file also declares a restaurant view
 * model with value equality, a presenter base and two singleton message types.
 */
package com.obvaria.food.ui.conversations;

import app.core.UserAction;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.food.ui.arch.BaseView;
import com.sendbird.android.User;

import app.core.BasePresenter;
import com.sendbird.android.shadow.com.google.gson.JsonElement;
import com.sendbird.android.shadow.com.google.gson.JsonObject;

public final class RestaurantMessageViewContract
{
  public String channelUrl;
  private String channelType;
  public User user;
  public long timestamp;
  
  private RestaurantMessageViewContract() {}
  
  /**
   * Accepts only a JSON object and throws IllegalStateException, with the element in the message,
   * for an array, primitive or null.
   */
  public RestaurantMessageViewContract(JsonElement element)
  {
    if (!(element instanceof JsonObject)) {
      throw new IllegalStateException("Not a JSON Object: ".concat(String.valueOf(element)));
    }
    JsonObject json = (JsonObject)element;
    user = new User(json.members.get("user"));
    // "ts" is required: a missing key gives null from members.get, and asLong then throws
    // NullPointerException.
    timestamp = json.members.get("ts").asLong();
    // Both channel keys are optional: channel_url falls back to an empty string and channel_type
    // to "group".
    channelUrl = json.members.containsKey("channel_url") ? json.members.get("channel_url").asString() : "";
    channelType = json.members.containsKey("channel_type") ? json.members.get("channel_type").asString() : "group";
  }
  
  public interface View
    extends BaseView<RestaurantMessageViewContract.RestaurantMessageViewModel>
  {
    public static final class RestaurantMessageData
    {
      private JsonObject json;
      public int category;
      
      public RestaurantMessageData(JsonElement element)
      {
        if (!(element instanceof JsonObject)) {
          throw new IllegalStateException("Not a JSON Object: ".concat(String.valueOf(element)));
        }
        json = (JsonObject)element;
        // A missing "cat" key gives category 0.
        category = json.members.containsKey("cat") ? json.members.get("cat").asInt() : 0;
      }
      
      /**
       * Returns null when "data" is absent, but throws IllegalStateException when it holds
       * anything other than an object, for example a JSON array or a JSON null literal.
       */
      public final JsonElement getData()
      {
        JsonObject data;
        if (json.members.containsKey("data"))
        {
          JsonElement element = json.members.get("data");
          if (!(element instanceof JsonObject)) {
            throw new IllegalStateException("Not a JSON Object: ".concat(String.valueOf(element)));
          }
          data = (JsonObject)element;
        }
        else
        {
          data = null;
        }
        return data;
      }
    }
  }
  
  public static final class RestaurantMessageViewModel
  {
    String restaurantName;
    private String restaurantDescription;
    String restaurantImageUrl;
    String restaurantCuisines;
    
    @Override
    public final boolean equals(Object other)
    {
      if (this != other)
      {
        if (other instanceof RestaurantMessageViewModel)
        {
          RestaurantMessageViewModel model = (RestaurantMessageViewModel)other;
          // Equal only when all four fields match, with null-tolerant comparisons, so two models
          // that are both all-null are equal.
          if (Intrinsics.areEqual(restaurantImageUrl, model.restaurantImageUrl) && Intrinsics.areEqual(restaurantName, model.restaurantName)
              && Intrinsics.areEqual(restaurantCuisines, model.restaurantCuisines) && Intrinsics.areEqual(restaurantDescription, model.restaurantDescription)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }
    
    @Override
    public final int hashCode()
    {
      String imageUrl = restaurantImageUrl;
      // Folds the hashes in the order image URL, name, cuisines, description, multiplying by 31
      // between steps; null fields count as 0, so an all-null model hashes to 0.
      int result = (imageUrl != null ? imageUrl.hashCode() : 0) * 31;
      String name = restaurantName;
      result = ((name != null ? name.hashCode() : 0) + result) * 31;
      String cuisines = restaurantCuisines;
      result = ((cuisines != null ? cuisines.hashCode() : 0) + result) * 31;
      String description = restaurantDescription;
      return result + (description != null ? description.hashCode() : 0);
    }
    
    @Override
    public final String toString()
    {
      StringBuilder builder = new StringBuilder("ViewModel(restaurantImageUrl=");
      builder.append(restaurantImageUrl);
      builder.append(", restaurantName=");
      builder.append(restaurantName);
      builder.append(", restaurantCuisines=");
      builder.append(restaurantCuisines);
      builder.append(", restaurantDescription=");
      builder.append(restaurantDescription);
      builder.append(")");
      return builder.toString();
    }
  }
  
  public static abstract class RestaurantMessagePresenter
    extends BasePresenter<RestaurantMessageViewContract.RestaurantMessageViewModel, RestaurantMessageViewContract.View> {}
  
  /**
   * Subclassing goes through the byte-marker constructor, and the two subtypes below each expose a
   * single INSTANCE, so they can be compared by identity.
   */
  public static abstract class RestaurantMessageType
    implements UserAction
  {
    private RestaurantMessageType() {}
    
    public RestaurantMessageType(byte marker)
    {
      this();
    }
    
    public static final class DirectMessageType
      extends RestaurantMessageViewContract.RestaurantMessageType
    {
      public static final DirectMessageType INSTANCE = new DirectMessageType();
      
      private DirectMessageType()
      {
        super((byte)0);
      }
    }
    
    public static final class GroupMessageType
      extends RestaurantMessageViewContract.RestaurantMessageType
    {
      public static final GroupMessageType INSTANCE = new GroupMessageType();
      
      private GroupMessageType()
      {
        super((byte)0);
      }
    }
  }
}
