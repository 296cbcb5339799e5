package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * implementation of ViewModelProvider.Factory used to provide our ViewModels.
 */
@AppScope
public class ViewModelFactory implements ViewModelProvider.Factory {

    /**
     * view model providers keyed by view model class.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> providers;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> providers) {
        this.providers = providers;
    }

    /**
     * creates a ViewModel for the given ViewModel class. If there is no provider for the class
     * itself, the first provider whose key is a subclass of it is used.
     *
     * @param modelClass the ViewModel class for which an instance is to be provided.
     * @param <T>        the generic type of modelClass.
     * @return an instance of ViewModel of type T.
     * @throws IllegalStateException if there is no provider for the given modelClass.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkParameterIsNotNull(modelClass, "modelClass");
        Provider<? extends ViewModel> provider = providers.get(modelClass);

        if (provider == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : providers.entrySet()) {
                Class<? extends ViewModel> key = entry.getKey();
                Provider<ViewModel> value = entry.getValue();
                if (modelClass.isAssignableFrom(key)) {
                    provider = value;
                    break;
                }
            }
        }

        if (provider == null) {
            throw new IllegalStateException(
                    "Unknown model class: " + modelClass);
        }

        try {
            // The unchecked cast holds only if the map binds each key to a provider of that class.
            return (T) provider.get();
        } catch (Exception e) {
            // Any exception from the provider is wrapped, so callers see only RuntimeException.
            throw new RuntimeException(e);
        }
    }
}
