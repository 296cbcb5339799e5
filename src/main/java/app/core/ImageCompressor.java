/*
 * Shrinks an image file in place once it reaches config.maxSizeInKb kilobytes. It reads the EXIF
 * orientation and decodes with a power-of-two sample size chosen against half the device
 * dimensions. It then optionally rescales, applies the rotation, and rewrites the file as JPEG at
 * config.quality. compressImage runs all of this on the calling thread. compressImageAsync wraps
 * it in a deferred Observable on the io scheduler and hands the (original KB, final KB) pair to a
 * callback on the main thread as truncated ints, or (0, 0) after logging any error.
 */
package app.core;

import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.schedulers.Schedulers;
import kotlin.Unit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.crashlytics.android.Crashlytics;
import com.obvaria.gopay.kyc.ImageComressionConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Pair;

import rx.internal.operators.OnSubscribeCreate;

public final class ImageCompressor
{
    /**
     * Prefix for every debug message; it is assigned once, in the static initializer, when the
     * class loads.
     */
    private static String logTag;

    /**
     * Delegates straight to compressFile, so it blocks on file I/O and decoding and lets any
     * exception escape. The pair holds the original and final sizes in KB as Doubles.
     */
    public static final Pair compressImage(String imagePath, ImageComressionConfig compressoinConfig, Pair deviceDimensions)
    {
        return compressFile(imagePath, compressoinConfig, deviceDimensions);
    }

    public static final void compressImageAsync(final String imagePath, final ImageComressionConfig compressoinConfig, final Function2<? super Integer, ? super Integer, Unit> callback, final Pair<Integer, Integer> deviceDimensions)
    {
        Intrinsics.checkParameterIsNotNull(imagePath, "imagePath");
        Intrinsics.checkParameterIsNotNull(compressoinConfig, "compressoinConfig");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        Intrinsics.checkParameterIsNotNull(deviceDimensions, "deviceDimensions");
        // defer holds back compressImage until subscription, so the work runs on the io scheduler
        // set by subscribeOn rather than on the caller's thread.
        Observable ipmressFileObservable = Observable.defer(new AuthObservableSource() {
            @Override
            public final Object call()
            {
                return Observable.just(ImageCompressor.compressImage(imagePath, compressoinConfig, deviceDimensions));
            }
        });
        ipmressFileObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread(), rx.internal.util.RxRingBuffer.SIZE).subscribe(new Action1() {
            @Override
            public final void call(Object finalSize)
            {
                Pair compressionStatus = (Pair)finalSize;
                // Sizes arrive as Doubles and are truncated toward zero before the callback; for
                // example, 1536.7 KB becomes 1536.
                callback.invoke(Integer.valueOf((int)((Number)compressionStatus.getFirst()).doubleValue()), Integer.valueOf((int)((Number)compressionStatus.getSecond()).doubleValue()));
            }
        }, new Action1(){
            @Override
            public final void call(Object obj)
            {
                // Any exception from compressFile ends here, including checked ones rethrown
                // unchecked. The callback then receives (0, 0) on the main thread.
                Throwable throwable = (Throwable)obj;
                Crashlytics.logException(throwable);
                callback.invoke(Integer.valueOf(0), Integer.valueOf(0));
                Logger.error(throwable);
            }
        });
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the requested
     * ones, or 1 when the image already fits. Example: an image 4000 wide by 3000 high against 540
     * by 960 gives halves of 2000 and 1500. Since 1500/1 >= 960 and 2000/1 >= 540, the size
     * doubles to 2. Then 1500/2 = 750 < 960 ends the loop, and 2 is returned.
     */
    private static final int calculateSampleSize(BitmapFactory.Options options, int devicewidth, int deviceheight)
    {
        Integer height = Integer.valueOf(options.outHeight);
        Integer width = Integer.valueOf(options.outWidth);
        Pair dimesions = new Pair(height, width);
        int originalHeight = ((Number)dimesions.component1()).intValue();
        int originalWidth = ((Number)dimesions.component2()).intValue();
        Logger.debug((new StringBuilder()).append(logTag).append(" : ").append("Original image size: ").append("width :").append(originalWidth).append(", height: ").append(originalHeight).toString());
        int inSampleSize = 1;
        if(originalHeight > deviceheight || originalWidth > devicewidth)
        {
            int halfHeight = originalHeight / 2;
            int halfWidth = originalWidth / 2;
            while(halfHeight / inSampleSize >= deviceheight && halfWidth / inSampleSize >= devicewidth)
                inSampleSize <<= 1;
        }
        return inSampleSize;
    }

    private static final Pair compressFile(String path, ImageComressionConfig config, Pair deviceDimensions)
    {
        try
        {
            double originalFileSize = (double)(new File(path)).length() / 1024D;
            // Files strictly below the limit are not touched and are reported with equal before
            // and after sizes; a file exactly at the limit is compressed.
            if(originalFileSize < (double)config.maxSizeInKb)
            {
                Logger.debug((new StringBuilder()).append(logTag).append(" : ").append("fileSize size: ").append(originalFileSize).append(", compression not needed").toString());
                return new Pair(Double.valueOf(originalFileSize), Double.valueOf(originalFileSize));
            }
            Logger.debug((new StringBuilder()).append(logTag).append(" : ").append("fileSize size: ").append(originalFileSize).append(", imagesize is more than ").append(config.maxSizeInKb).append(", do compression").toString());
            Intrinsics.checkParameterIsNotNull(path, "path");
            // EXIF orientation codes 6, 3 and 8 become rotations of 90, 180 and 270 degrees. Any
            // other value, including the default 0 for a missing tag, leaves rotate at 0, so the
            // matrix stays identity.
            int orientation = (new ExifInterface(path)).getAttributeInt("Orientation", 0);
            Matrix matrix = new Matrix();
            int rotate = 0;
            if(orientation == 6)
                rotate = 90;
            else
            if(orientation == 3)
                rotate = 180;
            else
            if(orientation == 8)
                rotate = 270;
            matrix.postRotate(rotate);
            File file = new File(path);
            // Target bounds are half the device dimensions, with the first element as width and
            // the second as height; for example, 1080 by 1920 gives 540 by 960.
            int reqWidth = ((Number)deviceDimensions.getFirst()).intValue();
            reqWidth /= 2;
            int reqHeight = ((Number)deviceDimensions.getSecond()).intValue();
            reqHeight /= 2;
            android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
            // This first decode only fills outWidth and outHeight, without allocating pixels,
            // which is what calculateSampleSize reads. The flag must be cleared before the second,
            // real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            options.inSampleSize = calculateSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            Bitmap sampledBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            Intrinsics.checkExpressionValueIsNotNull(sampledBitmap, "BitmapFactory.decodeFile(file.absolutePath, this)");
            Intrinsics.checkExpressionValueIsNotNull(sampledBitmap, "BitmapFactory.Options().\u2026absolutePath, this)\n    }");
            Logger.debug((new StringBuilder()).append(logTag).append(" : ").append("Sampled image size: ").append("width :").append(sampledBitmap.getWidth()).append(", height: ").append(sampledBitmap.getHeight()).toString());
            Bitmap resizedBitmap = sampledBitmap;
            if(config.resize != null && config.resize.enabled)
            {
                Logger.debug((new StringBuilder()).append(logTag).append(" : ").append("do image resize").toString());
                resizedBitmap = AppUtils.scaleBitmap(sampledBitmap, config.resize.width, config.resize.height);
                // The sampled bitmap is freed here only when a resized copy replaced it. Otherwise
                // resizedBitmap is that same object and is freed after writing.
                sampledBitmap.recycle();
                Logger.debug((new StringBuilder()).append(logTag).append(" : ").append("Resized image size: ").append("width :").append(resizedBitmap.getWidth()).append(", height: ").append(resizedBitmap.getHeight()).toString());
            }
            int newQuality = config.quality;
            try
            {
                // Opening this stream truncates the source file, which is why originalFileSize was
                // read beforehand.
                OutputStream fOut = new FileOutputStream(new File(path));
                try
                {
                // The rotation is applied to the final bitmap, so sampling and resizing both work
                // on the unrotated image.
                Bitmap newBitmap = Bitmap.createBitmap(resizedBitmap, 0, 0, resizedBitmap.getWidth(), resizedBitmap.getHeight(), matrix, true);
                newBitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, newQuality, fOut);
                newBitmap.recycle();

                fOut.flush();
                }
                finally
                {
                    fOut.close();
                }
            }
            catch(IOException e)
            {
                throw e;
            }
            // The length is divided by 1024 twice, so this logged value is in megabytes while the
            // returned pair is in kilobytes.
            double fileSize = (((double)(new File(path)).length() / 1024D) / 1024D);
            Logger.debug((new StringBuilder()).append(logTag).append(" : ").append("readable size: ").append(fileSize).toString());
            resizedBitmap.recycle();
            // The second element re-reads the length of the rewritten file, in KB.
            return new Pair(Double.valueOf(originalFileSize), Double.valueOf((double)(new File(path)).length() / 1024D));
        }
        catch(Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as the one from ExifInterface) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    static 
    {
        logTag = "ImageCompressor";
    }
}
