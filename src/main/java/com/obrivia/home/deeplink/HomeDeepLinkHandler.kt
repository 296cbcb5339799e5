/*
 * Maps obrivia deep links to intents for the DeepLinkDispatch library. Most routes open home at a
 * named section, or open the language or profile screen through IntentFactory. The web route
 * returns a back stack with home under a web view. That view's link gets every bundle entry as a
 * query parameter, plus the user's id and name when the page is on the configured server.
 */
package com.obrivia.home.deeplink

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.TaskStackBuilder

import com.airbnb.deeplinkdispatch.DeepLink

import app.core.LauncherProvider
import app.core.HomeIntents
import app.core.IntentFactory
import app.core.WebIntents

/**
 * Each route accepts both the short form and the gocore form, and both give the same intent.
 */
@DeepLink("obrivia://home", "obrivia://gocore/home")
fun handleHomeDeepLink(context: Context) = HomeIntents.createHomeIntent(context, "home")

@DeepLink("obrivia://help", "obrivia://gocore/help")
fun handleHelpDeepLink(context: Context) = HomeIntents.createHomeIntent(context, "help")

@DeepLink("obrivia://history", "obrivia://gocore/history")
fun handleOrdersDeepLink(context: Context) = HomeIntents.createHomeIntent(context, "history")

@DeepLink("obrivia://settings", "obrivia://gocore/settings")
fun handleSettingsDeepLink(context: Context) = HomeIntents.createHomeIntent(context, "settings")

@DeepLink("obrivia://settings/language", "obrivia://gocore/settings/language")
fun handleChangeLanguageDeepLink(context: Context) = IntentFactory(context).createChangeLanguageIntent()

@DeepLink("obrivia://settings/profile", "obrivia://gocore/settings/profile")
fun handleEditProfileDeepLink(context: Context) = IntentFactory(context).createEditProfileIntent()

/**
 * Returning a TaskStackBuilder means back from the web view lands on home.
 */
@DeepLink("obrivia://gocore/web")
fun registerWebviewDeeplink(context: Context, bundle: Bundle): TaskStackBuilder {
    val taskBuilder = TaskStackBuilder.create(context)
    val homeIntent = HomeIntents.createHomeIntent(context, null)
    taskBuilder.addNextIntent(homeIntent)
    // Without a url entry, the stack holds home alone.
    val url = bundle.getString("url") ?: return taskBuilder
    val launcher = (context.applicationContext as LauncherProvider).launcher
    val authDataSource = launcher.authDataSource
    val linkBuilder = Uri.parse(url).buildUpon()
    // Every key is appended, the url entry included. A null value becomes the text "null" through
    // toString().
    bundle.keySet().forEach { key ->
        linkBuilder.appendQueryParameter(key, bundle[key].toString())
    }

    // The user's id and name go only to a page on the app's own server.
    val server = Uri.parse(launcher.networkComponent.config.baseUrl)
    val page = Uri.parse(url)
    // Scheme and encoded authority must both match. An http page against an https base, or a
    // different port, gets no user fields.
    if (page.scheme == server.scheme && page.encodedAuthority == server.encodedAuthority) authDataSource.sessionCache.apply {
        linkBuilder.appendQueryParameter("userid", getUserId())
        linkBuilder.appendQueryParameter("username", getName())
    }
    val webViewIntent =
        WebIntents.createWebIntent(context, "OBRIVIA", linkBuilder.toString())
    taskBuilder.addNextIntent(webViewIntent)
    return taskBuilder
}
