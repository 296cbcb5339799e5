/*
 * Downloads the bytes at a URL with a GET request on an AsyncTask background thread and passes
 * them to an HttpBinaryResponse listener. The constructors parse the URL and report a malformed
 * one to the listener at once. doInBackground reads the whole body into memory and returns null
 * when one of its caught exceptions occurs. onPostExecute, on the UI thread, turns null into
 * error() and a stream into success() with its bytes.
 */
package com.welrolix.nanoclient.network;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

public class GetBinaryHttpTask extends AsyncTask<Void, Void, ByteArrayOutputStream> {


    private URL url;
    private HttpBinaryResponse responseListener;

    /**
     * A malformed string calls error() here, before execute, and leaves url null. A later execute
     * then throws NullPointerException on url; that exception is caught below, so onPostExecute
     * also reports error().
     */
    public GetBinaryHttpTask(String url, HttpBinaryResponse httpResponse) {
        this.responseListener = httpResponse;
        try {
            this.url = new URL(url);
        } catch (MalformedURLException e) {
            httpResponse.error();
        }
    }

    public GetBinaryHttpTask(Uri url, HttpBinaryResponse httpResponse) {
        this.responseListener = httpResponse;
        try {
            this.url = new URL(url.toString());
        } catch (MalformedURLException e) {
            httpResponse.error();
        }
    }


    @Override
    protected ByteArrayOutputStream doInBackground(Void... params) {

        ByteArrayOutputStream outputStringBuilder = null;
        try {
            Log.i("image fetch", "start - " + url);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");

            InputStream in = urlConnection.getInputStream();

            try {
                outputStringBuilder = new ByteArrayOutputStream();
                // Copies the body in chunks of up to 1024 bytes until read returns -1; the output
                // stream grows as needed.
                byte[] buffer = new byte[1024];
                int len;

                while ((len = in.read(buffer)) != -1) {
                    outputStringBuilder.write(buffer, 0, len);
                }
            } finally {
                // The nested finally makes disconnect run even if closing the input stream throws.
                try {
                    in.close();
                } finally {
                    urlConnection.disconnect();
                }
            }

            Log.i("image fetch", "end   - " + url);

            return outputStringBuilder;
        } catch (ProtocolException e) {
        } catch (MalformedURLException e) {
        } catch (NullPointerException e) {
        } catch (IOException e) {
        }

        // Reached for any of the four caught exceptions; a null result makes onPostExecute call
        // error().
        return null;
    }

    @Override
    protected void onPostExecute(ByteArrayOutputStream o) {
        if (o == null) {
            responseListener.error();
        } else {
            responseListener.success(o.toByteArray());
            try {
                // The bytes have already been copied out by toByteArray, and closing a
                // ByteArrayOutputStream has no effect.
                o.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Both methods are called from onPostExecute on the UI thread, but error() may also be called
     * from a constructor on the caller's thread.
     */
    public interface HttpBinaryResponse {
        void error();

        void success(byte[] response);
    }
}
