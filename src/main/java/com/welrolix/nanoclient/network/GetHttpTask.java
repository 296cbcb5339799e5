/*
 * Fetches a URL's body as text with a GET request on an AsyncTask background thread and delivers
 * it to an HttpResponse listener. The constructors parse the URL and call error() at once if it is
 * malformed. doInBackground applies the Welrolix timeout when one is set and reads the body into a
 * string. It yields null when a caught exception occurs. onPostExecute maps null to error() and
 * any string, even an empty one, to success().
 */
package com.welrolix.nanoclient.network;

import android.net.Uri;
import android.os.AsyncTask;

import com.welrolix.nanoclient.Welrolix;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class GetHttpTask extends AsyncTask<Void, Void, String> {

    private URL url;
    private HttpResponse responseListener;

    public GetHttpTask(String url, HttpResponse httpResponse) {
        this.responseListener = httpResponse;
        try {
            this.url = new URL(url);
        } catch (MalformedURLException e) {
            httpResponse.error();
        }
    }

    public GetHttpTask(Uri url, HttpResponse httpResponse) {
        this.responseListener = httpResponse;
        try {
            this.url = new URL(url.toString());
        } catch (MalformedURLException e) {
            httpResponse.error();
        }
    }

    @Override
    protected String doInBackground(Void... params) {

        String outputString = null;
        try {
            StringBuilder outputStringBuilder = new StringBuilder();
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            // The timeout is held in seconds and converted to milliseconds, so 15 becomes 15000.
            // If Welrolix is uninitialized or the timeout is zero, the connection keeps its
            // default. Only the connect timeout is set, not the read timeout.
            if (Welrolix.isInitialized() && Welrolix.getInstance().getHttpRequestTimeout() != 0)            {
                urlConnection.setConnectTimeout(Welrolix.getInstance().getHttpRequestTimeout()*1000);
            }
            InputStream inputStream = urlConnection.getInputStream();

            // No charset is given, so the bytes are decoded with the platform default charset.
            Reader in = new InputStreamReader(inputStream);
            try {
                char[] buffer = new char[1024];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    outputStringBuilder.append(buffer, 0, len);
                }
            } finally {
                // disconnect sits in the inner finally so it runs even if a close throws.
                try {
                    in.close();
                    inputStream.close();
                } finally {
                    urlConnection.disconnect();
                }
            }
            // Assigned only after the whole body is read; any caught exception before this point
            // leaves outputString null.
            outputString = outputStringBuilder.toString();

        } catch (ProtocolException e) {
        } catch (MalformedURLException e) {
        } catch (IOException e) {
        }
        return outputString;
    }

    @Override
    protected void onPostExecute(String s) {
        if (s == null) {
            responseListener.error();
        } else {
            responseListener.success(s);
        }
    }
}
