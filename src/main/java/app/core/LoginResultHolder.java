/*
 * Groups small holders used around login: flush bookkeeping, an application, an access token with
 * its granted and declined permissions, an event path rule parsed from JSON, a fragment, and a
 * list of URIs. Only EventPathRule contains parsing logic, and the other holders just keep the
 * values handed to them.
 */
package app.core;

import android.app.Application;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.appevents.FlushResult;
import com.facebook.appevents.codeless.internal.ParameterComponent;
import com.facebook.appevents.codeless.internal.PathComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LoginResultHolder {
    /**
     * Public and mutable, starting with zero pending flushes and a SUCCESS result. Callers update
     * these fields directly, and this class adds no synchronisation.
     */
    public int pendingFlushCount = 0;

    public FlushResult lastFlushResult = FlushResult.SUCCESS;

    public static final class ApplicationHolder {
        private final Application application;

        public ApplicationHolder(Application application) {
            Intrinsics.checkParameterIsNotNull(application, "application");
            this.application = application;

        }
    }

    public static final class TokenPermissions {
        public final AccessToken accessToken;
        public final Set<String> grantedPermissions;
        private final Set<String> declinedPermissions;

        /**
         * No null checks here, so any of the three arguments may be null.
         */
        public TokenPermissions(AccessToken accessToken, Set<String> grantedPermissions, Set<String> declinedPermissions) {
            this.accessToken = accessToken;
            this.grantedPermissions = grantedPermissions;
            this.declinedPermissions = declinedPermissions;
        }
    }

    public static final class EventPathRule {
        public final String name;
        public final String pathType;
        public final List<PathComponent> pathComponents;
        public final String value;

        public EventPathRule(JSONObject json) throws JSONException {
            // The name is required, and getString throws JSONException when it is missing or null.
            // The value and path_type keys are optional.
            this.name = json.getString("name");
            this.value = json.optString("value");
            List<PathComponent> components = new ArrayList<>();
            JSONArray pathArray = json.optJSONArray("path");
            // A missing "path" gives an empty component list. Any element that is not a JSON
            // object makes getJSONObject throw.
            // PathComponent's JSON constructor is package-private; the SDK's ParameterComponent
            // parses the same "path" array with it.
            if (pathArray != null) {
                components.addAll(new ParameterComponent(json).path);
            }
            // The list stays mutable and is exposed as it is through the public field.
            this.pathComponents = components;
            // Defaults to "absolute" when the key is missing.
            this.pathType = json.optString("path_type", "absolute");
        }
    }

    public static final class FragmentHolder {
        public Fragment fragment;

        public FragmentHolder(Fragment fragment) {
            // Throws NullPointerException when fragment is null. The field stays public and can be
            // reassigned afterwards.
            Intrinsics.checkNotNull(fragment, "fragment");
            this.fragment = fragment;
        }
    }

    public static final class UriHolder {
        private final List<Uri> uris;

        public UriHolder(List<Uri> list) {
            this.uris = list;
        }
    }
}
