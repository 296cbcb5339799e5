package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MapRegistry {
    private static volatile MapRegistry instance = null;
    private int nextId = 0;

    public final Map entries = Collections.synchronizedMap(new HashMap());

    public static MapRegistry getInstance() {
        if (instance == null) {
            synchronized (MapRegistry.class) {
                if (instance == null) {
                    instance = new MapRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * Ids start at 0 and go up by one per call. They are reserved under the lock, so concurrent
     * callers get distinct ids.
     */
    public final int register(Map map) {
        int id;
        synchronized (this) {
            id = this.nextId;
            this.nextId++;
        }
        this.entries.put(id, map);
        return id;
    }
}
