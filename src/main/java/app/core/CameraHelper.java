/*
 * Acts as both the shutter callback and the picture callback for the platform camera. On shutter
 * it tells the optional listener onClose. When a picture is taken it wraps the image bytes in a
 * deferred save and runs it on the io scheduler. The result is delivered on the main thread to
 * CameraAvailabilityAction and any error to CrashReportingAction, with the subscription kept in a
 * field. It also opens a camera by id and reads a raw text resource.
 */
package app.core;

import rx.android.schedulers.AndroidSchedulers;


import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import rx.Subscription;
import rx.Observable;
import android.content.Context;
import android.hardware.Camera;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class CameraHelper implements Camera.ShutterCallback, Camera.PictureCallback {
   public final String TAG;
   public File outputFile;
   public CameraPreview pictureSubscriber;
   public Camera camera;
   public Subscription subscription;
   public CameraCallbacks listener;
   public final Camera.PictureCallback pictureCallback;


   public CameraHelper() {
      this.TAG = "CameraHelper";
      // Exposes this same object as the picture callback, so its own onPictureTaken receives each
      // shot.
      this.pictureCallback = this;
   }

   /**
    * Returns null instead of throwing when Camera.open fails, for example for a bad id or a camera
    * already in use, so callers must check the result.
    */
   public final Camera openCamera(int cameraId) {
      Camera opened;
      try {
         opened = Camera.open(cameraId);
         Log.d(this.TAG, "Camera.open");
      } catch (Exception e) {
         opened = null;
      }

      return opened;
   }

   /**
    * Reads the whole raw resource with the fixed id as UTF-8 text and returns null if any read or
    * close fails.
    */
   public static String readRawResource(Context context) {
      StringBuilder sb = new StringBuilder();
      try (InputStream in = context.getResources().openRawResource(2131820557);
           Reader reader = new InputStreamReader(in, "UTF-8")) {
         char[] buffer = new char[100];
         int read;
         // The reader and stream are closed when the try block exits.
         while ((read = reader.read(buffer)) > 0) {
            sb.append(String.copyValueOf(buffer, 0, read));
         }
         return sb.toString();
      } catch (IOException ignored) {
         return null;
      }
   }

   @Override
   public final void onPictureTaken(byte[] data, Camera camera) {

      try {
         // never runs; lets the checked exceptions below be caught
         if (false) {
            throw (FileNotFoundException) null;
         }
         // The save runs only once subscribed, on the io scheduler. Each new picture overwrites
         // the stored subscription.
         this.subscription = Observable.defer(new PictureSaveFunc(this, data))
                 .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new CameraAvailabilityAction(this), CrashReportingAction.INSTANCE);
      } catch (FileNotFoundException e) {

         CameraCallbacks listener = this.listener;
         // The listener may be null; the error is logged either way.
         if (listener != null) {
            listener.showError("File not found: " + e.getMessage());
         }
         Log.d(this.TAG, "File not found: " + e.getMessage());
      } catch (IOException e) {
         CameraCallbacks listener = this.listener;
         if (listener != null) {
            listener.showError("Error accessing file: " + e.getMessage());
         }
         Log.d(this.TAG, "Error accessing file: " + e.getMessage());
      }

   }

   @Override
   public final void onShutter() {
      CameraCallbacks listener = this.listener;
      if (listener != null) {
         listener.onClose();
      }

   }
}
