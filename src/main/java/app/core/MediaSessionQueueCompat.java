/*
 * Static accessors that cast an Object to the platform MediaSession.QueueItem and return its
 * description or queue id; passing any other type throws ClassCastException.
 */
package app.core;

import android.media.session.MediaSession;

public class MediaSessionQueueCompat {

    public static class QueueItemCompat {
        QueueItemCompat() {
        }

        public static Object getDescription(Object obj) {
            return ((MediaSession.QueueItem) obj).getDescription();
        }

        public static long getQueueId(Object obj) {
            return ((MediaSession.QueueItem) obj).getQueueId();
        }
    }

    MediaSessionQueueCompat() {
    }
}
