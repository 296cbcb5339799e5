package app.core;

import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Finds the app's window root views and a view's window through the framework's private fields;
 * any reflection failure gives an empty result.
 */
final class ViewFinder {
    private ViewFinder() {
    }

    static View[] rootViews() {
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            Field viewsField = globalClass.getDeclaredField("mViews");
            viewsField.setAccessible(true);
            Object views = viewsField.get(global);
            if (views instanceof List) {
                return (View[]) ((List) views).toArray(new View[0]);
            }
            return (View[]) views;
        } catch (Exception e) {
            return new View[0];
        }
    }

    static Window getWindow(View view) {
        try {
            View root = view.getRootView();
            Field windowField = root.getClass().getDeclaredField("mWindow");
            windowField.setAccessible(true);
            return (Window) windowField.get(root);
        } catch (Exception e) {
            return null;
        }
    }
}
