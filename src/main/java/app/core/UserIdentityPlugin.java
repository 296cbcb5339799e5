/*
 * Keeps a user id and a map of user attributes and reports them for the active session.
 * sendSessionData first calls sendUserData, which posts the email and user id as JSON, then tracks
 * each attribute on the event queue as a type 20 value. buildIdentifyRequest produces the same
 * email and correlationId JSON as a string and clears needsSend, and sendUserData posts only while
 * needsSend is set.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserIdentityPlugin extends SessionListener
{
    public HashMap attributes;

    public final ProfileData config;

    public String userId;

    public boolean needsSend;

    private boolean sending;

    public UserIdentityPlugin(ProfileData profiledata)
    {
        userId = null;
        attributes = new HashMap();
        needsSend = true;
        sending = false;
        config = profiledata;
    }

    public final String buildIdentifyRequest()
    {
        // Either an email attribute or a user id is enough; org.json's put with a null value
        // removes the key, so a user id "u1" with no email gives {"correlationId":"u1"}.
        String s = (String)attributes.get("email");
        String s1 = userId;
        if(s != null || userId != null)
        {
            try
            {
                // Cleared before serializing, so a JSON failure still leaves needsSend false and
                // the method returns null.
                needsSend = false;
                JSONObject jsonobject = new JSONObject();
                jsonobject.put("email", s);
                jsonobject.put("correlationId", s1);
                return jsonobject.toString();
            }
            catch(JSONException jsonexception)
            {
                Log.e(Constants.TAG, "Could not serialize identify request");
            }
        }
        return null;
    }

    @Override
    public final void sendSessionData(Context context, JSONObject jsonobject)
    {
        sendUserData();
        java.util.Map.Entry entry;
        // Each attribute becomes one trackValue call with code 20, its key and its raw value, in
        // HashMap iteration order.
        for(Iterator iterator = attributes.entrySet().iterator(); iterator.hasNext(); config.getEventQueue().trackValue(20, (String)entry.getKey(), entry.getValue()))
            entry = (java.util.Map.Entry)iterator.next();

    }

    @Override
    public final String toString()
    {
        StringBuilder stringbuilder = (new StringBuilder("UserId: ")).append(userId).append("\n");
        String s = attributes.toString();
        return (new StringBuilder(stringbuilder.capacity() + 14 + s.length())).append(stringbuilder).append("attributes: ").append(s).toString();
    }

    public final void sendUserData()
    {
        // Requires a pending send, a user id and an active session, because the request carries
        // the session's token.
        if(needsSend && userId != null && config.isSessionActive())
        {
            Log.d(Constants.TAG, (new StringBuilder("sendUserData: ")).append(userId).toString());
            try
            {
                JSONObject jsonobject = new JSONObject();
                // A null email removes the key, while the user id is known to be non-null from the
                // check above.
                jsonobject.put("email", attributes.get("email"));
                jsonobject.put("correlationId", userId);
                Payload payload = new Payload();
                String s = jsonobject.toString();
                // The data and sessionToken parameters are added only when non-null, so a session
                // without a token sends the data alone.
                if(s != null)
                    payload.params.put("data", s);
                String s1 = config.getSession().sessionToken;
                if(s1 != null)
                    payload.params.put("sessionToken", s1);
                EndpointClient requestsender = config.getClient();
                AsyncResponseHandler asyncresponsehandler = new AsyncResponseHandler();
                // Posted asynchronously to the userData endpoint taken from StringTable; any
                // Throwable during building or posting is logged and swallowed, and needsSend
                // keeps its value.
                requestsender.postRequest(StringTable.userData, payload, asyncresponsehandler, null);
            }
            catch(Throwable throwable)
            {
                Log.d(Constants.TAG, "sendUserData Throwable ", throwable);
            }
        }
    }
}
