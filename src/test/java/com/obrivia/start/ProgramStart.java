package com.obrivia.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrivia.jobs.SignedInLink;
import com.obrivia.stubserver.LocalServer;
import com.obrivia.stubserver.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: starts the local stand-in server, lets Robolectric create the manifest's
 * Application, stores a signed-in session for the phone given in start.session if one is (in place
 * of the sign-in step, whose request cannot be sent here), opens the launcher activity (or the
 * activity that takes the deeplink given as the first argument), then follows each activity a
 * screen starts, printing its class and visible texts and writing a PNG of it under target/screens/.
 */
public final class ProgramStart {
    public static void main(String[] args) {
        System.setProperty("start.uri", args.length > 0 ? args[0] : "");
        Result result = new JUnitCore().run(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {
        static LocalServer server;

        /** Before Robolectric creates the application, so that ObriviaApp reads the server's address. */
        @BeforeClass
        public static void startServer() throws Exception {
            server = StandInServer.create();
            System.out.println("stand-in server: " + server.start());
        }

        @AfterClass
        public static void stopServer() throws Exception {
            server.stop();
        }

        @Test
        public void run() throws Exception {
            String session = System.getProperty("start.session", "");
            if (!session.isEmpty()) {
                SignedInLink.signIn(false, session);
                System.out.println("signed in: " + session);
            }
            String uri = System.getProperty("start.uri", "");
            Intent intent;
            if (uri.isEmpty()) {
                intent = RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            } else {
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            }
            System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
            File dir = new File(System.getProperty("start.screens", "target/screens"));
            dir.mkdirs();
            for (int step = 1; intent != null && step <= 8; step++) {
                Class<? extends Activity> type = resolve(intent);
                if (type == null) {
                    System.out.println("no activity takes " + intent);
                    break;
                }
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
                show(activity, new File(dir, step + "-" + type.getSimpleName() + ".png"));
                intent = shadowOf(activity).getNextStartedActivity();
                if (intent == null) {
                    intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                }
            }
        }

        @SuppressWarnings("unchecked")
        static Class<? extends Activity> resolve(Intent intent) throws ClassNotFoundException {
            String name;
            if (intent.getComponent() != null) {
                name = intent.getComponent().getClassName();
            } else {
                ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
                if (info == null) {
                    return null;
                }
                name = info.activityInfo.name;
            }
            return (Class<? extends Activity>) Class.forName(name);
        }

        static void show(Activity activity, File png) throws Exception {
            System.out.println("== " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            for (String text : texts) {
                System.out.println("   " + text);
            }
            int width = root.getWidth() > 0 ? root.getWidth() : 480;
            int height = root.getHeight() > 0 ? root.getHeight() : 800;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        static void collect(View view, List<String> texts) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.length() > 0) {
                    texts.add(text.toString());
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), texts);
                }
            }
        }
    }
}
