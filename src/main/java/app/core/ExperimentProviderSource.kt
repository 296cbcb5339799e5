package app.core

import android.app.Application
import com.google.gson.reflect.TypeToken
import com.obvaria.configs.internal.litmus.service.LitmusNetworkService
import com.obvaria.configs.litmus.Experiment

/**
 * The litmus repository: the experiments of the signed-in user, fetched from the litmus service
 * (client id = the app name, passkey = the configured litmus key) and kept in the
 * "litmus_persistence" store, so the last fetched set is known at the next start.
 */
@AppScope
class ExperimentProviderSource @Inject constructor(
    private val litmusService: LitmusNetworkService,
    application: Application,
    private val configurationConfig: ConfigurationConfig
) : ExperimentProvider {

    private val preferences: PreferenceManager = Analytics.getPreferences("litmus_persistence", application)
    private val gson = GsonProvider.createGson()
    private val experiments: MutableMap<String, Experiment> = mutableMapOf()
    private var loaded = false

    private val clientId: String get() = configurationConfig.appType.appName
    private val passkey: String get() = configurationConfig.litmusConfig.apiKey

    @Synchronized
    override fun getExperiment(name: String): Experiment? = experiments[name]

    /** Asks the service for this one experiment and keeps it; null when the call fails. */
    override fun findExperiment(name: String): Experiment? {
        val experiment = try {
            litmusService.getExperiment(clientId, passkey, name).execute().body()?.data
        } catch (e: Exception) {
            Logger.error(e)
            null
        } ?: return null
        experiment.lastFetchedTimestamp = System.currentTimeMillis()
        synchronized(this) {
            experiments[name] = experiment
            persist()
        }
        return experiment
    }

    /** Loads the stored experiments into memory. */
    @Synchronized
    override fun refresh() {
        val stored = preferences.getString(KEY_EXPERIMENTS, "")
        if (stored.isNotBlank()) {
            val list: List<Experiment> = gson.fromJson(stored, object : TypeToken<List<Experiment>>() {}.type)
            experiments.clear()
            list.forEach { experiment -> experiment.experimentName?.let { experiments[it] = experiment } }
            loaded = true
        }
    }

    /** Fetches all experiments from the service and stores them; returns the fetched list. */
    override fun getValue(): Any {
        val response = litmusService.getAllExperiments(clientId, passkey).execute().body()
        val list = response?.data ?: return emptyList<Experiment>()
        val now = System.currentTimeMillis()
        synchronized(this) {
            experiments.clear()
            list.forEach { experiment ->
                experiment.lastFetchedTimestamp = now
                experiment.experimentName?.let { experiments[it] = experiment }
            }
            loaded = true
            persist()
        }
        return list
    }

    @Synchronized
    override fun reset() {
        experiments.clear()
        loaded = false
        preferences.remove(KEY_EXPERIMENTS)
    }

    /** True once experiments were loaded from the store or fetched. */
    @Synchronized
    override fun isEnabled(): Boolean = loaded

    private fun persist() {
        preferences.putString(KEY_EXPERIMENTS, gson.toJson(experiments.values.toList()))
    }

    private companion object {
        const val KEY_EXPERIMENTS = "litmus_experiments"
    }
}
