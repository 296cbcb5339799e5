/*
 * Fills two fields of a FoodHomeActivity, poiWorkflow and foodPreference, from the providers
 * passed to create. injectMembers has to run on the activity before its code reads those fields.
 * Each call fetches new values from both providers.
 */
package app.core;

import com.obvaria.food.ui.home.FoodHomeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodHomeActivityMembersInjector implements MembersInjector<FoodHomeActivity> {
    private static boolean assertionsDisabled = !FoodHomeActivityMembersInjector.class.desiredAssertionStatus();
    private final Provider<DestinationLocationController> poiWorkflowProvider;
    private final Provider<FoodPreference> foodPreferenceProvider;

    private FoodHomeActivityMembersInjector(Provider<DestinationLocationController> provider, Provider<FoodPreference> provider2) {
        if (assertionsDisabled || provider != null) {
            this.poiWorkflowProvider = provider;
            if (assertionsDisabled || provider2 != null) {
                this.foodPreferenceProvider = provider2;
                return;
            } else {
                throw new AssertionError();
            }
        }
        throw new AssertionError();
    }

    @Override
    public void injectMembers(FoodHomeActivity foodHomeActivity) {
        if (foodHomeActivity != null) {
            // Assigns the fields directly from another package, so both must stay public on
            // FoodHomeActivity. The poiWorkflow provider is asked first.
            foodHomeActivity.poiWorkflow = this.poiWorkflowProvider.get();
            foodHomeActivity.foodPreference = this.foodPreferenceProvider.get();
            return;
        }
        // A null activity gets NullPointerException. If a null provider was stored while
        // assertions were off, the failure surfaces instead at its get() call above.
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    public static MembersInjector<FoodHomeActivity> create(Provider<DestinationLocationController> provider, Provider<FoodPreference> provider2) {
        return new FoodHomeActivityMembersInjector(provider, provider2);
    }
}
