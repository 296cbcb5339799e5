package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

/**
 * Presents a fixed group of services as one iterable; iteration order follows the given sources.
 */
public final class CompositeServices implements RideStopIterable {
   private final Iterable<Service> services;

   public CompositeServices(Iterable<? extends Service> services) {
      Intrinsics.checkParameterIsNotNull(services, "services");
      this.services = (Iterable<Service>)services;
   }

   public CompositeServices(RideStopIterable... others) {
      // Each source is flattened in array order; the null check runs after delegation, so it only
      // names the argument.
      this((Iterable)(new IterableAdapter((Iterable)ArraysKt.ˏ((Object[])others))));
      Intrinsics.checkParameterIsNotNull(others, "others");
   }

   @Override
   public Iterator<Service> iterator() {
      return this.services.iterator();
   }
}
