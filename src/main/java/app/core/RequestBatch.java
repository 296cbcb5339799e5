/*
 * Mutable list of GraphRequests with a string id that is unique within the process. Every list
 * operation delegates to an internal ArrayList. It also carries fields for a callback handler,
 * callbacks and a timeout.
 */
package app.core;

import android.os.Handler;

import com.facebook.GraphRequest;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class RequestBatch extends AbstractList {
    /**
     * Shared by all batches. incrementAndGet keeps ids distinct across threads, and the first
     * batch in the process gets "1".
     */
    private static AtomicInteger batchCounter = new AtomicInteger();
    private int timeoutMs = 0;
    public List<GraphRequest> requests = new ArrayList();
    public Handler callbackHandler;
    public List<Callback> callbacks = new ArrayList();
    public final String id;

    public interface BatchCallback extends Callback {
    }

    public interface Callback {
        void onCompleted();
    }

    @Override
    public final void add(int i, Object obj) {
        // Elements are cast to GraphRequest, so adding any other type throws ClassCastException
        // before the list changes.
        GraphRequest graphRequest = (GraphRequest) obj;
        this.requests.add(i, graphRequest);
    }

    @Override
    public final boolean add(Object obj) {
        GraphRequest graphRequest = (GraphRequest) obj;
        return this.requests.add(graphRequest);
    }

    @Override
    public final void clear() {
        this.requests.clear();
    }

    @Override
    public final Object get(int i) {
        return this.requests.get(i);
    }

    @Override
    public final Object remove(int i) {
        return this.requests.remove(i);
    }

    @Override
    public final Object set(int i, Object obj) {
        return this.requests.set(i, (GraphRequest) obj);
    }

    @Override
    public final int size() {
        return this.requests.size();
    }

    public RequestBatch() {
        // Each constructor takes a fresh id, so two batches never share one, even when they are
        // built from the same requests.
        this.id = Integer.valueOf(batchCounter.incrementAndGet()).toString();
        this.requests = new ArrayList();
    }

    public RequestBatch(Collection<GraphRequest> collection) {
        this.id = Integer.valueOf(batchCounter.incrementAndGet()).toString();
        // The collection is copied, so later changes to it do not affect this batch, and it must
        // not be null.
        this.requests = new ArrayList(collection);
    }

    public RequestBatch(GraphRequest... graphRequestArr) {
        this.id = Integer.valueOf(batchCounter.incrementAndGet()).toString();
        // The requests are copied into a growable list, so add and remove work as with the other
        // constructors, and set does not write through to the caller's array.
        this.requests = new ArrayList(Arrays.asList(graphRequestArr));
    }
}
