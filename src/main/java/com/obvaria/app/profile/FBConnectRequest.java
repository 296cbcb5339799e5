/*
 * Request body that Gson serializes with the keys facebook_id and facebook_access_token, both set
 * once by the constructor.
 */
package com.obvaria.app.profile;

import com.google.gson.annotations.SerializedName;

public class FBConnectRequest {

   @SerializedName("facebook_id")
   public String fbId;

   @SerializedName("facebook_access_token")
   public String fbAccessToken;

   public FBConnectRequest(String fbId, String fbAccessToken) {
       this.fbId = fbId;
       this.fbAccessToken = fbAccessToken;
   }
}
