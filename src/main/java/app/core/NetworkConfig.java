/*
 * Immutable settings for building an HTTP client: timeouts, base URL, cache file and size, plus
 * lists of interceptors, converter factories and call-adapter factories. The public constructor
 * fills in defaults: no interceptors, a Gson converter, an RxJava call adapter and a cache size of
 * 31457280 (30 × 1024 × 1024). withInterceptors derives a copy that differs only in its
 * interceptors. Lists are stored by reference, so equals and hashCode follow their current
 * contents.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import com.obvaria.network.NetworkTimeOut;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Interceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class NetworkConfig {
   public final List<Converter.Factory> converters;
   public final List<CallAdapter.Factory> callAdapters;
   public final List<Interceptor> interceptors;
   public final NetworkTimeOut timeOut;
   public final String baseUrl;
   public final File cacheFile;
   public final long cacheSize;

   public NetworkConfig(NetworkTimeOut timeOut, String baseUrl, File cacheFile) {
      // The default interceptor list is a fresh ArrayList. The converter and call-adapter lists
      // come from Collections.singletonList, which holds one element and rejects add and remove.
      this(timeOut, baseUrl, cacheFile, (List)(new ArrayList()), (List)Collections.singletonList(NetworkClients.getGsonConverterFactory()), (List)Collections.singletonList(NetworkClients.getRxJavaCallAdapterFactory()), 31457280L);
   }

   /**
    * Private, so every instance comes from the defaulting constructor or from withInterceptors.
    * The unchecked casts only change the static list types; they copy nothing.
    */
   private NetworkConfig(NetworkTimeOut timeOut, String baseUrl, File cacheFile, List<Interceptor> interceptors, List<? extends Converter.Factory> converters, List<? extends CallAdapter.Factory> callAdapters, long cacheSize) {
      Intrinsics.checkParameterIsNotNull(timeOut, "timeOut");
      Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
      Intrinsics.checkParameterIsNotNull(cacheFile, "cacheFile");
      Intrinsics.checkParameterIsNotNull(interceptors, "interceptors");
      Intrinsics.checkParameterIsNotNull(converters, "converters");
      Intrinsics.checkParameterIsNotNull(callAdapters, "callAdapter");
      this.timeOut = timeOut;
      this.baseUrl = baseUrl;
      this.cacheFile = cacheFile;
      this.interceptors = interceptors;
      this.converters = (List<Converter.Factory>)converters;
      this.callAdapters = (List<CallAdapter.Factory>)callAdapters;
      this.cacheSize = cacheSize;
   }

   /**
    * Copy-with helper. The result shares timeOut, baseUrl, cacheFile, converters, callAdapters and
    * cacheSize with config and takes the given raw list as its interceptors, leaving config
    * unchanged.
    */
   public static NetworkConfig withInterceptors(NetworkConfig config, List interceptors) {
      NetworkTimeOut timeOut = config.timeOut;
      String baseUrl = config.baseUrl;
      File cacheFile = config.cacheFile;
      List<Converter.Factory> converters = config.converters;
      List<CallAdapter.Factory> callAdapters = config.callAdapters;
      long cacheSize = config.cacheSize;
      // These checks run before the constructor repeats them, so a null interceptors list fails
      // here.
      Intrinsics.checkParameterIsNotNull(timeOut, "timeOut");
      Intrinsics.checkParameterIsNotNull(baseUrl, "baseUrl");
      Intrinsics.checkParameterIsNotNull(cacheFile, "cacheFile");
      Intrinsics.checkParameterIsNotNull(interceptors, "interceptors");
      Intrinsics.checkParameterIsNotNull(converters, "converters");
      Intrinsics.checkParameterIsNotNull(callAdapters, "callAdapter");
      return new NetworkConfig(timeOut, baseUrl, cacheFile, interceptors, converters, callAdapters, cacheSize);
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(!(other instanceof NetworkConfig)) {
            return false;
         }

         NetworkConfig config = (NetworkConfig)other;
         // Lists compare with List.equals, element by element in order.
         if(!Intrinsics.areEqual(this.timeOut, config.timeOut) || !Intrinsics.areEqual(this.baseUrl, config.baseUrl)
               || !Intrinsics.areEqual(this.cacheFile, config.cacheFile) || !Intrinsics.areEqual(this.interceptors, config.interceptors)
               || !Intrinsics.areEqual(this.converters, config.converters) || !Intrinsics.areEqual(this.callAdapters, config.callAdapters)
               || this.cacheSize != config.cacheSize) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int callAdaptersHash = 0;
      NetworkTimeOut timeOut = this.timeOut;
      int result = (timeOut != null?timeOut.hashCode():0) * 31;
      String baseUrl = this.baseUrl;
      result = (result + (baseUrl != null?baseUrl.hashCode():0)) * 31;
      File cacheFile = this.cacheFile;
      result = (result + (cacheFile != null?cacheFile.hashCode():0)) * 31;
      List interceptors = this.interceptors;
      result = (result + (interceptors != null?interceptors.hashCode():0)) * 31;
      List converters = this.converters;
      result = (result + (converters != null?converters.hashCode():0)) * 31;
      List callAdapters = this.callAdapters;
      if(callAdapters != null) {
         callAdaptersHash = callAdapters.hashCode();
      }

      result = (result + callAdaptersHash) * 31;
      long cacheSize = this.cacheSize;
      // The long size is folded into an int by XOR of its high and low 32 bits. For 31457280 the
      // high half is 0, so the value is added unchanged.
      return result + (int)(cacheSize ^ cacheSize >>> 32);
   }

   @Override
   public final String toString() {
      return "NetworkConfig(timeOut=" + this.timeOut + ", baseUrl=" + this.baseUrl + ", cacheFile=" + this.cacheFile + ", interceptors=" + this.interceptors + ", converters=" + this.converters + ", callAdapter=" + this.callAdapters + ", cacheSize=" + this.cacheSize + ")";
   }
}
