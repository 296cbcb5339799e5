/*
 * Read-only settings contract of twenty boolean options, two int counts, two long durations and
 * one float scale, all queried through getters. The shown code gives no implementation or units
 * for them.
 */
package app.core;

public interface FeatureFlags {
    boolean isOption1();
    boolean isOption2();
    boolean isOption3();
    boolean isOption4();
    boolean isOption5();
    boolean isOption6();

    int getCount1();

    boolean isOption7();
    boolean isOption8();
    boolean isOption9();
    boolean isOption10();
    boolean isOption11();
    boolean isOption12();
    boolean isOption13();

    int getCount2();

    boolean isOption14();

    long getDuration1();

    boolean isOption15();
    boolean isOption16();

    long getDuration2();

    boolean isOption17();
    boolean isOption18();

    float getScale();

    boolean isOption19();
    boolean isOption20();
}
