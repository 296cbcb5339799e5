/*
 * Turns a deep-link string into the list of intents to launch from the given activity. The first
 * registered parser that recognises the link supplies an entry, whose path parameters are merged
 * with the link's query parameters and copied, with the caller's extras, into a new Bundle. The
 * target intent is either built directly from the entry's activity class or returned by a
 * reflectively invoked method, which may return a plain Intent or a TaskStackBuilder. The intent
 * then inherits a missing action or data from the launching activity's intent and is tagged with
 * marker extras. Links no parser matches fall back to an implicit VIEW intent, and failures return
 * null.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.TaskStackBuilder
import com.airbnb.deeplinkdispatch.DeepLinkEntry
import com.airbnb.deeplinkdispatch.DeepLinkUri
import com.airbnb.deeplinkdispatch.Parser
import java.lang.reflect.InvocationTargetException
import java.util.Collections

class DeepLinkIntentResolver(private val registry: DeepLinkRegistry) : IntentResolver {

    /**
     * Every failure path returns this null, so callers must treat null as nothing to launch, which
     * is distinct from the empty list returned for a stack builder holding no intents.
     */
    private val NONE: List<Intent>? = null

    override fun resolveIntents(source: String, activity: Activity, deeplink: String, deeplinkExtras: Bundle): List<Intent>? {
        return buildIntents(source, activity, deeplink, deeplinkExtras)
    }

    private fun buildIntents(deeplinkSource: String, activity: Activity, uriString: String, extras: Bundle): List<Intent>? {

        var parser: Parser? = null
        // Parsers are tried in registry order and the first non-null parseUri wins; the winning
        // parser parses the same string again below to obtain its entry.
        for (possibleParser in registry.getParsers()) {
            if (possibleParser.parseUri(uriString) != null) {
                parser = possibleParser
                break
            }
        }

        val originalIntent = activity.intent
        val context = activity as Context
        // The raw deep link becomes the EXTRA_REFERRER extra on the resulting intent.
        val referrer = Uri.parse(uriString)
        if (parser != null) {
            val entry = parser.parseUri(uriString)
            val uri = DeepLinkUri.parse(uriString)
            // This map starts with the path placeholders and is filled in place with the query
            // parameters below.
            val parameters = entry.getParameters(uriString)
            if (uri == null) {
                return NONE
            }

            for (parameterName in uri!!.queryParameterNames()) {
                for (rawValue in uri!!.queryParameterValues(parameterName)) {
                    if (rawValue == null) {
                        continue
                    }
                    var parameterValue = rawValue
                    // Example: "ids[]=1&ids[]=2" with no path value gives "1", then "2,1"; with
                    // path ids="7" and query "ids[]=37", "37" already contains "7", so the
                    // duplicate is logged and "37" replaces it.
                    val isArray = parameterName.endsWith("[]")
                    val key = if (isArray)
                        parameterName.substring(0, parameterName.length - 2)
                    else
                        parameterName

                    // Array-style query parameters ("name[]") are merged with the value already in the path
                    if (parameters.containsKey(key)) {
                        if (isArray) {
                            val existingValue = parameters[key]!!
                            if (!parameterValue.contains(existingValue, false)) {
                                parameterValue = parameterValue + ',' + existingValue
                            } else {
                                Logger.error("Duplicate parameter name in path and query param: " + parameterName)
                            }
                        } else {
                            // A plain, non-array query parameter still overwrites the same-named
                            // path value after logging.
                            Logger.error("Duplicate parameter name in path and query param: " + parameterName)
                        }
                    }
                    parameters[key] = parameterValue
                }
            }

            // These two keys are written after the merge, so they override any query or path
            // parameter with the same name.
            parameters["deep_link_uri"] = uri!!.toString()
            parameters["deeplink_source"] = deeplinkSource
            // Parameter strings are put over a copy of the caller's extras, replacing same-named
            // keys.
            val newExtras = Bundle(extras!!)
            for ((key, value) in parameters) {
                newExtras.putString(key, value)
            }

            try {
                val intentClass = entry.getActivityClass()
                var intent: Intent? = null
                var stackBuilder: TaskStackBuilder? = null

                // CLASS entries become an explicit intent; other entries name a method on the
                // class that builds the intent.
                if (entry.getType() === DeepLinkEntry.Type.CLASS) {
                    intent = Intent(activity, intentClass)

                } else {
                    try {
                        // The single-Context overload is tried first; if it is absent, the
                        // (Context, Bundle) overload is tried and receives the merged extras.
                        val method = intentClass.getMethod(
                                entry.getMethod(),
                                Context::class.java)
                        if (method.getReturnType() == TaskStackBuilder::class.java) {
                            stackBuilder = method.invoke(intentClass, context) as TaskStackBuilder
                            // A stack builder with no intents ends resolution with an empty list,
                            // not null.
                            if (stackBuilder!!.intentCount == 0) {
                                return emptyList()
                            }
                            // The decorations below are applied to the last intent of the stack.
                            intent = stackBuilder!!.last()
                        } else {
                            intent = method.invoke(intentClass, context) as Intent
                        }

                    } catch (noSuchMethodException: NoSuchMethodException) {

                        // This lookup is outside the inner try, so a missing second overload
                        // reaches the outer catch and returns null.
                        val method = intentClass.getMethod(
                                entry.getMethod(),
                                Context::class.java, Bundle::class.java)
                        if (method.getReturnType() == TaskStackBuilder::class.java) {
                            stackBuilder = method.invoke(intentClass, context, newExtras) as TaskStackBuilder
                            if (stackBuilder!!.intentCount == 0) {
                                return emptyList()
                            }
                            intent = stackBuilder!!.last()
                        } else {
                            intent = method.invoke(intentClass, context, newExtras) as Intent
                        }
                    }

                }

                if (intent!!.getAction() == null) {
                    intent!!.setAction(originalIntent.getAction())
                }

                if (intent!!.getData() == null) {
                    intent!!.setData(originalIntent.getData())
                }

                // If the built intent already carries extras, only the parameter map is added and
                // the caller's extras are not copied; otherwise the whole merged bundle is
                // attached.
                if (intent!!.getExtras() != null) {
                    for ((key, value) in parameters) {
                        intent!!.putExtra(key, value)
                    }
                } else {
                    intent!!.putExtras(newExtras)
                }

                // These marker extras are put last, so they win over any same-named parameter.
                intent!!.putExtra("is_deep_link_flag", true)
                intent!!.putExtra(Intent.EXTRA_REFERRER, referrer)

                intent!!.putExtra("deeplink_source", deeplinkSource)

                if (stackBuilder != null) {
                    // With a stack builder, the whole stack's intents are returned in stack order
                    // rather than just the decorated one.
                    val intentList = stackBuilder!!.getIntents().toList()
                    if (intentList != null) {
                        return intentList
                    }
                }
                return Collections.singletonList(intent)
            } catch (e: NoSuchMethodException) {
                Logger.error(e, "")
                return NONE
            } catch (e: IllegalAccessException) {
                Logger.error(e, "")
                return NONE
            } catch (e: InvocationTargetException) {
                Logger.error(e, "")
                return NONE
            }

        } else {
            try {
                // The fallback attaches none of the parameters or extras and is returned only when
                // the package manager finds an activity for it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
                return if (intent.resolveActivity(context.getPackageManager()) != null) {
                    Collections.singletonList(intent)
                } else NONE
            } catch (e: Exception) {
                Logger.error(e, "")
                return NONE
            }

        }
    }

}
