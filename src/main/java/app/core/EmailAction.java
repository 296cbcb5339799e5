/*
 * Turns a custom-script channeling into an email. The script content is parsed as JSON, its url
 * becomes the recipient and its title the subject, and a system chooser is started for a send
 * intent. setChanneling must run before execute or getContent, which both cast the channeling to a
 * custom script. When no app can handle the intent, the error goes to the listener rather than
 * being thrown.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.welrolix.nanoclient.Channeling.NRChanneling;
import com.welrolix.nanoclient.Channeling.NRChannelingCustomScript;
import com.welrolix.nanoclient.Connection.NRError;
import com.welrolix.nanoclient.Connection.NRUtilities;
import com.welrolix.nanoclient.Welrolix;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailAction implements ChannelingAction {

    private static String TAG = EmailAction.class.getName();
    private Context context;
    private NRChanneling channeling;
    private String title;
    private String url;
    private Welrolix.ErrorListener errorListener;

    public EmailAction(Context context, Welrolix.ErrorListener listener){
        this.context = context;
        this.errorListener = listener;
    }

    @Override
    public final void execute() {
        // The script content is a JSON object holding the mail subject ("title") and recipient ("url")
        String jsonString = ((NRChannelingCustomScript)channeling).getScriptContent();
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(jsonString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both values are cast to String, so a non-string title or url in the JSON throws
        // ClassCastException, while a missing key gives null.
        Map<String, Object> map = NRUtilities.mapFromJson(jsonObject);
        title = (String)map.get("title");
        url = (String)map.get("url");

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // This MIME type limits the chooser to apps that handle email messages.
        sendIntent.setType("message/rfc822");
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { url });
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        try {
            context.startActivity(Intent.createChooser(sendIntent, "Send mail..."));
        }
        catch (ActivityNotFoundException ignored) {
            errorListener.onError(NRError.error(TAG, 6, "There are no email clients installed"));
        }
    }

    @Override
    public final void setChanneling(NRChanneling channeling) {
        this.channeling = channeling;
    }
    @Override
    public final String getContent(){
        return ((NRChannelingCustomScript)channeling).getScriptContent();
    }
}
