/*
 * Lists the known host home activities by fully qualified class name.
 */
package com.obvaria.food.deeplink;

public enum HomeActivityType {
    GOJEK("com.obvaria.app.home.HomeActivity"),
    OBRIVIA("com.obrivia.home.ObriviaHomeActivity"),
    GET("com.goget.home.GoGetHomeActivity");
    
    /**
     * Resolved with Class.forName by the deep-link handler.
     */
    private final String className;

    private HomeActivityType(String className) {
        this.className = className;
    }

    public final String getClassName() {
        return this.className;
    }
}
