package com.elrira.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/**
 * DeepLinkHandler — parses deep links into routes and builds app URIs
 * and intents.
 */
object DeepLinkHandler {

    const val WEB_HOST = "app.webhost.example"
    const val URL_SCHEME = "elrira"

    // ── Routing targets ───────────────────────────────────────────────────

    enum class Route(val path: String) {
        HOME(""),
        SNIPPET("snippet"),
        NOTE("note"),
        SEARCH("search"),
        SETTINGS("settings"),
        SYNC("sync"),
        OVERLAY("overlay"),
    }

    // ── URI parsing ───────────────────────────────────────────────────────

    /**
     * Parse a deep link URI and return the target route + optional parameters.
     * Supports both app-scheme links (`elrira://`) and HTTPS web links.
     */
    fun parseUri(uri: Uri): ParseResult {
        // A URI with no scheme cannot be routed, so it is rejected before the host is read.
        val scheme = uri.scheme ?: return ParseResult.Unknown
        val host = uri.host ?: ""
        val segments = uri.pathSegments

        return when {
            // App-scheme deep links: elrira://snippet/<id>
            scheme == URL_SCHEME -> parseAppSchemeLink(host, segments, uri)
            // HTTPS web links: https://<WEB_HOST>/snippet/<id>
            scheme == "https" && host == WEB_HOST -> parseWebLink(segments, uri)
            else -> ParseResult.Unknown
        }
    }

    private fun parseAppSchemeLink(host: String, segments: List<String>, uri: Uri): ParseResult {
        return when {
            host == Route.HOME.path || host == "" ->
                ParseResult.Navigate("/")
            host == Route.SNIPPET.path -> {
                // A link without an id yields Unknown instead of navigating to "/snippet/".
                val id = segments.firstOrNull() ?: return ParseResult.Unknown
                ParseResult.Navigate("/snippet/$id")
            }
            host == Route.NOTE.path -> {
                val id = segments.firstOrNull() ?: return ParseResult.Unknown
                ParseResult.Navigate("/note/$id")
            }
            host == Route.SEARCH.path -> {
                // A missing q becomes "", so the search route always gets a "q" param.
                val q = uri.getQueryParameter("q") ?: ""
                ParseResult.Navigate("/search", mapOf("q" to q))
            }
            host == Route.SETTINGS.path ->
                ParseResult.Navigate("/settings")
            host == Route.SYNC.path ->
                ParseResult.TriggerSync
            host == Route.OVERLAY.path -> {
                when (segments.firstOrNull()) {
                    "settings" -> ParseResult.OpenSettings("overlay")
                    else -> ParseResult.Unknown
                }
            }
            else -> ParseResult.Unknown
        }
    }

    private fun parseWebLink(segments: List<String>, uri: Uri): ParseResult {
        return when {
            segments.isEmpty() ->
                ParseResult.Navigate("/")
            // segments[0] cannot throw here because the empty case is matched first.
            segments[0] == "snippet" -> {
                val id = segments.getOrNull(1) ?: return ParseResult.Unknown
                ParseResult.Navigate("/snippet/$id")
            }
            segments[0] == "note" -> {
                val id = segments.getOrNull(1) ?: return ParseResult.Unknown
                ParseResult.Navigate("/note/$id")
            }
            segments[0] == "search" -> {
                val q = uri.getQueryParameter("q") ?: ""
                ParseResult.Navigate("/search", mapOf("q" to q))
            }
            segments[0] == "settings" ->
                ParseResult.Navigate("/settings")
            else -> ParseResult.Unknown
        }
    }

    // ── Building URIs and intents ─────────────────────────────────────────

    /**
     * Build a URI that opens the main app and navigates to a snippet.
     */
    fun snippetUri(id: String): Uri = Uri.parse("$URL_SCHEME://snippet/$id")

    /**
     * Build a URI that opens the main app and navigates to a note.
     */
    fun noteUri(id: String): Uri = Uri.parse("$URL_SCHEME://note/$id")

    /**
     * Build a URI that opens the main app and runs a search.
     */
    fun searchUri(query: String): Uri =
        Uri.parse("$URL_SCHEME://search").buildUpon()
            .appendQueryParameter("q", query).build()

    /**
     * Build a URI that opens the main app settings.
     */
    fun settingsUri(): Uri = Uri.parse("$URL_SCHEME://settings")

    /**
     * Build a URI that triggers a sync.
     */
    fun syncUri(): Uri = Uri.parse("$URL_SCHEME://sync")

    /**
     * Create an intent to launch the main app.
     */
    fun createMainAppIntent(context: Context, route: String? = null): Intent {
        // getLaunchIntentForPackage returns null when the package has no launcher activity. The
        // fallback intent carries no route.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return Intent(Intent.ACTION_VIEW, Uri.parse("$URL_SCHEME://"))

        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        route?.let { intent.data = Uri.parse("$URL_SCHEME://$it") }
        return intent
    }

    // ── Deep link result types ────────────────────────────────────────────

    sealed class ParseResult {
        /**
         * route is an in-app path such as "/snippet/42". params is filled only for search.
         */
        data class Navigate(
            val route: String,
            val params: Map<String, String> = emptyMap(),
        ) : ParseResult()

        object TriggerSync : ParseResult()
        data class OpenSettings(val type: String) : ParseResult()
        object Unknown : ParseResult()
    }

    // ── Helpers for launching settings intents ─────────────────────────────

    fun openOverlaySettings(context: Context) {
        // The package: URI opens the overlay permission screen for this app only.
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:${context.packageName}")
        ).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
        context.startActivity(intent)
    }

    fun openNotificationSettings(context: Context) {
        // EXTRA_APP_PACKAGE picks which app's notification settings are shown.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}
