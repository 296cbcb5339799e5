/*
 * Casts each input to unnamed.Event and passes it, together with the stored GrpcChannelManager, to
 * EventMapping.map.
 */
package app.core;

import com.obvaria.app.kilatrewrite.utils.Mapper;

public final class EventMapper implements Mapper
{
    private GrpcChannelManager delegate;

    EventMapper() {
    }

    public EventMapper(GrpcChannelManager delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Callable2 apply(final Object o) {
        return EventMapping.map(this.delegate, (unnamed.Event)o);
    }
}
