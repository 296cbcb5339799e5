package app.core;

import android.support.v4.content.FileProvider;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

public final class ReceiptSharer {
    private static int xorKeyInt;
    private static char xorKeyChar;
    private static long xorKeyLong;
    private static int flowCounter = 0;
    private static int flowState;

    private final Context context;

    public ReceiptSharer(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "activityContext");
        this.context = context;
    }

    public static Bitmap captureViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        view.draw(new Canvas(bitmap));
        int i = flowCounter + 93;
        flowState = i % 128;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return bitmap;
    }

    private static String decode(char[] keySeed, char keyMask, char[] stateSeed, char[] encoded, int stateOffset) {
        int i = flowState + 65;
        flowCounter = i % 128;
        char[] key = keySeed.clone();
        char[] state = stateSeed.clone();
        key[0] = (char) (key[0] ^ keyMask);
        state[2] = (char) (state[2] + ((char) stateOffset));
        int length = encoded.length;
        char[] decoded = new char[length];
        int i2 = flowState + 21;
        flowCounter = i2 % 128;
        int index = 0;
        while (index < length) {
            KeyMixer.mix(key, state, index);
            decoded[index] = (char) (int) (encoded[index] ^ key[(index + 3) % 4] ^ xorKeyLong ^ xorKeyInt ^ xorKeyChar);
            index++;
        }
        String result = new String(decoded);
        int i3 = flowState + 89;
        flowCounter = i3 % 128;
        return result;
    }

    static void initKeys() {
        xorKeyChar = '\u0000';
        xorKeyLong = 0L;
        xorKeyInt = 1532699903;
    }

    public final File saveBitmapToFile(Bitmap bitmap) {
        try {
            String timestamp = new SimpleDateFormat("").format(new Date());
            File externalFilesDir = this.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = File.createTempFile("IMG_".concat(String.valueOf(timestamp)), ".jpg", externalFilesDir);
            Intrinsics.checkExpressionValueIsNotNull(file, "File.createTempFile(IMG_\u2026GE_EXTENSION, storageDir)");
            try {
                OutputStream stream = new FileOutputStream(file);
                if (bitmap != null) {
                    int i = flowState + 79;
                    flowCounter = i % 128;
                    if (i % 2 != 0) {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);
                    } else {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                    }
                    int i2 = flowCounter + 113;
                    flowState = i2 % 128;
                }
                stream.flush();
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return file;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void shareFile(File file) {
        int i = flowState + 9;
        flowCounter = i % 128;
        Uri uri;
        boolean useFileUri;
        if (i % 2 != 0) {
            useFileUri = Build.VERSION.SDK_INT <= 79;
        } else {
            useFileUri = Build.VERSION.SDK_INT <= 23;
        }
        if (useFileUri) {
            uri = Uri.fromFile(file);
            Intrinsics.checkExpressionValueIsNotNull(uri, "Uri.fromFile(file)");
        } else {
            String authority = new StringBuilder().append(this.context.getPackageName()).append(".provider").toString();
            uri = FileProvider.getUriForFile(this.context, authority, file);
            Intrinsics.checkExpressionValueIsNotNull(uri, "FileProvider.getUriForFi\u2026Context, authority, file)");
            int i2 = flowState + 15;
            flowCounter = i2 % 128;
        }
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.STREAM", uri);
        StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull("Hey, have you heard of PayWave? I've been using it to make secure and fast payments. Take a look at my receipt. You should get the app too, it's free! %s",
                "activityContext.resource\u2026transfer_success_message)");
        String format = String.format("Hey, have you heard of PayWave? I've been using it to make secure and fast payments. Take a look at my receipt. You should get the app too, it's free! %s",
                Arrays.copyOf(new Object[]{decode(new char[]{}, '\u0000', new char[]{}, new char[]{}, -1679013312).intern()}, 1));
        Intrinsics.checkExpressionValueIsNotNull(format, "java.lang.String.format(format, *args)");
        intent.putExtra("android.intent.extra.TEXT", format);
        intent.setType("image/*");
        this.context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        flowState = 1;
        initKeys();
        int i = flowCounter + 81;
        flowState = i % 128;
        if (i % 2 == 0) {
            int unused = 22 / 0;
        }
    }
}
