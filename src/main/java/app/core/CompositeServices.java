/*
 * An Iterable of AppInfo that wraps one given iterable or chains several RideStopIterable sources
 * end to end in argument order; iterator() returns the wrapped iterable's iterator.
 */
package app.core;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import java.util.Iterator;

public final class CompositeServices implements RideStopIterable {
   private final Iterable<AppInfo> services;

   public CompositeServices(Iterable<? extends AppInfo> services) {
      Intrinsics.checkParameterIsNotNull(services, "services");
      this.services = (Iterable<AppInfo>)services;
   }

   public CompositeServices(RideStopIterable... others) {
      // The Kotlin sequence is lazy, so the sources are walked only while iterating.
      this((Iterable)SequencesKt.asIterable(SequencesKt.flattenSequenceOfIterable((kotlin.sequences.Sequence)ArraysKt.asSequence(others))));
      Intrinsics.checkParameterIsNotNull(others, "others");
   }

   @Override
   public Iterator<AppInfo> iterator() {
      return this.services.iterator();
   }
}
