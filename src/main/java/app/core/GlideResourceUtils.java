/*
 * Builds and caches one cache key per package name, derived from the installed version code, so
 * keys change when the app version changes. The map is shared process-wide and safe for concurrent
 * lookups.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class GlideResourceUtils {
   private static final ConcurrentHashMap<String, CacheKey> identifierCache = new ConcurrentHashMap<>();

   public static CacheKey getIdentifier(Context context) {
      String packageName = context.getPackageName();
      CacheKey cached = identifierCache.get(packageName);
      CacheKey result = cached;
      if(cached == null) {
         result = createIdentifier(context);
         // Two threads can both miss and build a key; putIfAbsent keeps the first, and the loser
         // adopts it so every caller gets the same instance.
         cached = identifierCache.putIfAbsent(packageName, result);
         if(cached != null) {
            result = cached;
         }
      }

      return result;
   }

   private static CacheKey createIdentifier(Context context) {
      PackageInfo packageInfo = null;

      String version;
      try {
         packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
         // The lookup failure is only printed; packageInfo stays null and the random fallback
         // below is used.
         e.printStackTrace();
      }

      // Without package info, a random value keeps the key unique for this process.
      if(packageInfo != null) {
         version = String.valueOf(packageInfo.versionCode);
      } else {
         version = UUID.randomUUID().toString();
      }

      return new StringSignature(version);
   }
}
