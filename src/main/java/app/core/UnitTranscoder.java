/*
 * Glide transcoder that returns its input resource unchanged, so the source and target types are
 * the same.
 */
package app.core;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.engine.Resource;

public final class UnitTranscoder<Z> implements ResourceTranscoder<Z, Z> {
   /**
    * One shared instance serves every type Z, because transcode never inspects the resource.
    */
   private static final UnitTranscoder<?> INSTANCE = new UnitTranscoder<>();

   public static <Z> ResourceTranscoder<Z, Z> instance() {
      return (ResourceTranscoder<Z, Z>)INSTANCE;
   }

   @Override
   public final Resource<Z> transcode(Resource<Z> toTranscode) {
      return toTranscode;
   }

   @Override
   public final String getId() {
      return "";
   }
}
