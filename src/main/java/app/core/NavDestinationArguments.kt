package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgument
import androidx.navigation.NavDestination
import java.io.Serializable

/**
 * The destination's default arguments as one Bundle (the older navigation API's defaultArguments):
 * setting it adds every key of the bundle as an argument with that default value.
 */
var NavDestination.defaultArguments: Bundle
    get() = Bundle().also { bundle ->
        arguments.forEach { (name, argument) ->
            when (val value = argument.defaultValue) {
                is Parcelable -> bundle.putParcelable(name, value)
                is Serializable -> bundle.putSerializable(name, value)
            }
        }
    }
    set(value) {
        value.keySet().forEach { key ->
            addArgument(key, NavArgument.Builder().setDefaultValue(value.get(key)).build())
        }
    }
