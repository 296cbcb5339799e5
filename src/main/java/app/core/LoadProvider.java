/*
 * Adds to a Glide data load provider a model loader from model A to data T and a transcoder from
 * resource Z to R.
 */
package app.core;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.provider.DataLoadProvider;

public abstract interface LoadProvider<A, T, Z, R> extends DataLoadProvider<T, Z>
{
  public abstract ModelLoader<A, T> getModelLoader();

  public abstract ResourceTranscoder<Z, R> getTranscoder();
}
