/*
 * Reads values from a private SharedPreferences file through a handler object, and creates
 * preference managers for files opened by name. The Context constructor opens a fixed-name file,
 * stores its handler in prefs and sets self. The getters and isSet all read through prefs.
 * createPreferenceManager opens another file, wraps it in a handler given self as its reader, and
 * wraps that again. The nested VoucherDetailCard builds and shows a full-screen card for one
 * voucher section.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obvaria.asphalt.fullScreenCard.FullScreenCard;

import java.util.Collections;
import java.util.List;

public final class PreferenceStore6 implements PreferenceManagerFactory, PreferenceReader {
    /**
     * Handler over the fixed-name file; assigned only by the Context constructor.
     */
    private OrderStepMapper.SharedPreferenceHandler prefs;
    /**
     * This same instance, handed on as the PreferenceReader of managers made by
     * createPreferenceManager; assigned only in the Context constructor.
     */
    private PreferenceStore6 self;

    public PreferenceStore6() {
    }

    @Override
    public final PreferenceManager createPreferenceManager(String name, Context context) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = context.getSharedPreferences(name, 0);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026me, Context.MODE_PRIVATE)");
        // self is read rather than this, so the reader passed on is whatever the Context
        // constructor stored.
        PreferenceReader reader = self;
        PreferenceHandler handler = new OrderStepMapper.SharedPreferenceHandler(sharedPreferences, reader);
        // The handler is wrapped once more so callers receive the PreferenceManager type.
        return new OrderStepMapper.PreferenceHandlerWrapper(handler);
    }

    public PreferenceStore6(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("GojekPref", Context.MODE_PRIVATE);
        Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "context.getSharedPrefere\u2026    Context.MODE_PRIVATE)");
        this.prefs = new OrderStepMapper.SharedPreferenceHandler(sharedPreferences, (PreferenceReader) null);
        this.self = this;
    }

    @Override
    public final boolean getBoolean(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        OrderStepMapper.SharedPreferenceHandler handler = this.prefs;
        Intrinsics.checkParameterIsNotNull(key, "key");
        // The default passed is false; isSet is how to tell a stored false from an absent key.
        return handler.getBoolean(key, false);
    }

    @Override
    public final boolean isSet(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // Asks the underlying SharedPreferences directly, so a key stored with any value type
        // counts as set.
        return this.prefs.preferences.contains(key);
    }

    @Override
    public final String getString(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // The default passed is the empty string.
        return this.prefs.getString(key, "");
    }

    @Override
    public final int getInt(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // The default passed is 0, the same as for an unset number.
        return this.prefs.getInt(key, 0);
    }

    @Override
    public final long getLong(String key) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        // The default passed is 0L.
        return this.prefs.getLong(key, 0L);
    }

    /**
     * Full-screen card for one voucher section, chosen by a type code. Its constructor inflates
     * the layout, fills in the title and list, and shows the card.
     */
    public static final class VoucherDetailCard {
        private Activity activity;
        public FullScreenCard fullScreenCard;

        private VoucherDetailCard() {
        }

        /**
         * An empty list leaves the RecyclerView with no layout manager or adapter, so nothing is
         * listed.
         */
        private void setupList(RecyclerView recyclerView, List<String> list) {
            if (!list.isEmpty()) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this.activity));
                recyclerView.setAdapter(new StringListAdapter(this.activity, list));
            }

        }

        public VoucherDetailCard(Activity activity, int type, AnalyticsDelegate.Terms dataModel) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            Intrinsics.checkParameterIsNotNull(dataModel, "dataModel");
            this.activity = activity;
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            View view = inflater.inflate(2131493071, null);
            Intrinsics.checkExpressionValueIsNotNull(view, "view");
            // Takes the display height from system resources rather than from the activity's own
            // resources.
            Resources system = Resources.getSystem();
            Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
            // the card takes 80% of the screen height
            Integer height = system.getDisplayMetrics().heightPixels * 80 / 100;
            // Example: with heightPixels 1921, the integer math gives 1921 * 80 / 100 = 153680 /
            // 100 = 1536, which is passed as the card height.
            FullScreenCard card = new FullScreenCard(this.activity, view, height, true);
            this.fullScreenCard = card;
            // 101 shows the about text, 102 the terms and 103 the step list; any other code falls
            // back to the same about section as 101. A null field still sets the title but leaves
            // the list unset.
            switch (type) {
                case 101:
                    TextView titleView = (TextView) view.findViewById(com.obrivia.app.R.id.txt_section_title);
                    Intrinsics.checkExpressionValueIsNotNull(titleView, "view.txt_section_title");
                    titleView.setText("About this voucher");
                    String about = dataModel.about;
                    if (about != null) {
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.obrivia.app.R.id.recyclerView);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.recyclerView");
                        // The single about string becomes a one-element list so it can go through
                        // setupList.
                        List<String> items = Collections.singletonList(about);
                        Intrinsics.checkExpressionValueIsNotNull(items, "java.util.Collections.singletonList(element)");
                        this.setupList(recyclerView, items);
                    }
                    break;
                case 102:
                    titleView = (TextView) view.findViewById(com.obrivia.app.R.id.txt_section_title);
                    Intrinsics.checkExpressionValueIsNotNull(titleView, "view.txt_section_title");
                    titleView.setText("Terms and conditions");
                    String terms = dataModel.terms;
                    if (terms != null) {
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.obrivia.app.R.id.recyclerView);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.recyclerView");
                        List<String> items = Collections.singletonList(terms);
                        Intrinsics.checkExpressionValueIsNotNull(items, "java.util.Collections.singletonList(element)");
                        this.setupList(recyclerView, items);
                    }
                    break;
                case 103:
                    titleView = (TextView) view.findViewById(com.obrivia.app.R.id.txt_section_title);
                    Intrinsics.checkExpressionValueIsNotNull(titleView, "view.txt_section_title");
                    titleView.setText("How to use this voucher");
                    // Steps are already a list and are passed on as they are; an empty list is
                    // skipped by setupList.
                    List<String> steps = dataModel.steps;
                    if (steps != null) {
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.obrivia.app.R.id.recyclerView);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.recyclerView");
                        this.setupList(recyclerView, steps);
                    }
                    break;
                default:
                    titleView = (TextView) view.findViewById(com.obrivia.app.R.id.txt_section_title);
                    Intrinsics.checkExpressionValueIsNotNull(titleView, "view.txt_section_title");
                    titleView.setText("About this voucher");
                    String defaultAbout = dataModel.about;
                    if (defaultAbout != null) {
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(com.obrivia.app.R.id.recyclerView);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "view.recyclerView");
                        List<String> items = Collections.singletonList(defaultAbout);
                        Intrinsics.checkExpressionValueIsNotNull(items, "java.util.Collections.singletonList(element)");
                        this.setupList(recyclerView, items);
                    }
            }

            // Called last, after the title and list are filled, so constructing the card also
            // shows it.
            card.show();
        }
    }
}
