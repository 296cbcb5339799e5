package app.core;

/**
 * Analytics event for a food location step; only its name is tracked.
 */
public final class FoodLocationEvent {
    private final String name;

    public FoodLocationEvent(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }
}
