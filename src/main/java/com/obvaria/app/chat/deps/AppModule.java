package com.obvaria.app.chat.deps;

import android.content.Context;

import dagger.Provides;

/**
 * A class providing application level dependencies
 */
public class AppModule {
    /**
     * Context returned to any binding that asks for a Context; fixed at construction.
     */
    private final Context context;

    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    public Context getContext() {
        return context;
    }

}
