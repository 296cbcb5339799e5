/*
 * Builds request URLs by appending "?method=" and a method string to baseUrl, then hands each
 * request to a new NetworkRequester. Form-style calls fill a Payload's params and go through
 * postRequest. Image and gzip uploads post raw bytes with an explicit content type. The final
 * baseUrl is the only state shared between calls, so the methods can be called in any order.
 */
package app.core;

import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public final class EndpointClient {
   public final String baseUrl;

   public EndpointClient(String baseUrl) {
      this.baseUrl = baseUrl;
   }

   /**
    * A null token or null data is simply left out of params, so the request can carry neither
    * field, one of them or both.
    */
   public final void sendWithToken(String data, String sessionToken, AsyncResponseHandler handler) {
      Payload payload = new Payload();
      if (sessionToken != null) {
         payload.params.put("sessionToken", sessionToken);
      }

      if (data != null) {
         payload.params.put("data", data);
      }

      this.postRequest(StringTable.stringKey05, payload, handler, (Integer)null);
   }

   /**
    * Each metadata entry becomes a query parameter through Uri.Builder, which encodes it. Every
    * key and value must be a String, or the casts in the loop throw.
    */
   public final void uploadImage(Map metadata, byte[] imageBytes, AsyncResponseHandler handler) {
      String method = StringTable.stringKey02;
      Uri.Builder builder = Uri.parse((new StringBuilder()).append(this.baseUrl).append("?method=").append(method).toString()).buildUpon();

      String key;
      for(Iterator keys = metadata.keySet().iterator(); keys.hasNext(); builder.appendQueryParameter(key, (String)metadata.get(key))) {
         key = (String)keys.next();
      }

      String url = builder.toString();
      (new NetworkRequester()).postBytes(url, imageBytes, "image/jpeg", handler);
   }

   public final void sendFeedback(Payload payload, AsyncResponseHandler handler) {
      Log.d(Constants.TAG, (new StringBuilder("Sending feedback to:  ")).append(StringTable.firstLineOrNull(this.baseUrl)).toString());
      this.postRequest(StringTable.stringKey06, payload, handler, (Integer)null);
   }

   public final void sendAnonymousFeedback(Payload payload, AsyncResponseHandler handler) {
      Log.d(Constants.TAG, (new StringBuilder("Sending anonymous feedback to:  ")).append(StringTable.firstLineOrNull(this.baseUrl)).toString());
      this.postRequest(StringTable.stringKey07, payload, handler, (Integer)null);
   }

   /**
    * Joins the parts as given without any encoding. A null build or token appears as the text
    * "null", because that is how StringBuilder.append renders null.
    */
   public static String buildUrl(String baseUrl, String method, String build, String sessionToken) {
      return (new StringBuilder()).append(baseUrl).append("?method=").append(method).append("&build=").append(build).append("&sessionToken=").append(sessionToken).toString();
   }

   /**
    * A null timeout leaves whatever default the requester's builder already holds.
    */
   public final void postRequest(String method, Payload payload, AsyncResponseHandler handler, Integer timeout) {
      NetworkRequester requester = new NetworkRequester();
      if (timeout != null) {
         requester.builder.timeout = timeout;
      }

      requester.post((new StringBuilder()).append(this.baseUrl).append("?method=").append(method).toString(), payload, handler);
   }

   // Sends the data gzip-compressed; on any failure falls back to a plain form request.
   public final void sendGzipJson(String build, String sessionToken, String data, AsyncResponseHandler handler, String url) {
      ByteArrayOutputStream byteStream;
      try {
         // Null data throws here, so that case always takes the fallback, which then leaves out
         // the data field.
         byte[] bytes = data.getBytes("UTF-8");
         byteStream = new ByteArrayOutputStream(bytes.length);
         OutputStream outputStream = new GZIPOutputStream(byteStream);
         outputStream.write(bytes);
         // The gzip stream must be closed before toByteArray so its trailer is written; reading
         // the bytes earlier would give incomplete output.
         outputStream.close();
         byte[] compressedBytes = byteStream.toByteArray();
         byteStream.close();
         (new NetworkRequester()).postBytes(url, compressedBytes, "application/json", handler);
      } catch (Throwable e) {
         // Unlike sendWithToken, the fallback always puts build, even when it is null.
         Payload payload = new Payload();
         payload.params.put("build", build);
         if (sessionToken != null) {
            payload.params.put("sessionToken", sessionToken);
         }

         if (data != null) {
            payload.params.put("data", data);
         }

         // The form fallback posts to the same url as the compressed request.
         (new NetworkRequester()).post(url, payload, handler);
      }

   }
}
