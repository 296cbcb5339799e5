/*
 * Lookup tables that map each Resource.Status ordinal to a fixed case number (SUCCESS 1, LOADING
 * 2, ERROR 3). A switch can then branch on these constants and not on ordinals, so reordering the
 * enum changes nothing. Both arrays hold identical contents.
 */
package app.core;

import com.obvaria.app.anonymizer.model.Resource;

public final class ResourceStatusSwitchMap {
    public static final int[] $SwitchMap$com$gojek$app$anonymizer$model$Resource$Status = new int[Resource.Status.values().length];
    /**
     * Filled in the static block; any status added later keeps the default 0 in both tables.
     */
    public static final int[] $SwitchMap$com$gojek$app$anonymizer$model$Resource$Status$;

    static {
        $SwitchMap$com$gojek$app$anonymizer$model$Resource$Status[Resource.Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$gojek$app$anonymizer$model$Resource$Status[Resource.Status.LOADING.ordinal()] = 2;
        $SwitchMap$com$gojek$app$anonymizer$model$Resource$Status[Resource.Status.ERROR.ordinal()] = 3;
        $SwitchMap$com$gojek$app$anonymizer$model$Resource$Status$ = new int[Resource.Status.values().length];
        $SwitchMap$com$gojek$app$anonymizer$model$Resource$Status$[Resource.Status.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$gojek$app$anonymizer$model$Resource$Status$[Resource.Status.LOADING.ordinal()] = 2;
        $SwitchMap$com$gojek$app$anonymizer$model$Resource$Status$[Resource.Status.ERROR.ordinal()] = 3;
    }
}
