package com.obvaria.voucherbundles.ui

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The context the bundle view models run their network calls on; results are posted back with
 * postValue, so it need not be the main thread.
 */
open class DispatcherProvider(val context: CoroutineContext = Dispatchers.IO)
