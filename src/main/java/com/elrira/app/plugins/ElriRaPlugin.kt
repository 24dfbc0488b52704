/*
 * Exposes native storage, overlay control and a signal queue to the web layer through Capacitor:
 * each plugin method reads its arguments from the PluginCall, does its work and answers with
 * resolve or reject. Auth tokens go to an encrypted preferences file that is reopened on every
 * use, while notes and snippets sent from the web side replace the cached database tables on an IO
 * coroutine. Signals flow the other way: a broadcast triggers the "signalsPending" event, then the
 * web side calls getPendingSignals and later clearSignals with the ids it has handled. The
 * receiver is registered in load and unregistered in handleOnDestroy, so those two must stay
 * paired.
 */
package com.elrira.app.plugins

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.getcapacitor.JSArray
import com.getcapacitor.JSObject
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.elrira.app.bridge.SignalQueue
import com.elrira.app.data.Note
import com.elrira.app.data.Snippet
import com.elrira.app.data.SnippetDatabase
import com.elrira.app.overlay.FloatingBubbleService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Capacitor plugin bridge between the web app and Android native code.
 * Handles auth token storage, notes/snippets caching, bubble control, and overlay permissions.
 */
@CapacitorPlugin(name = "ElriRa")
class ElriRaPlugin : Plugin() {

    /**
     * Shared IO-dispatcher scope for the database work in clearCache, exportNotes and
     * exportSnippets, so that work runs off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /** SignalQueue's broadcast, handed to the web side as the "signalsPending" event. */
    private val signalsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The event carries an empty payload, so the web side has to call getPendingSignals to
            // fetch the actual signals.
            notifyListeners("signalsPending", JSObject())
        }
    }

    override fun load() {
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
        ContextCompat.registerReceiver(
            context, signalsReceiver, IntentFilter("com.elrira.SIGNALS_PENDING"), ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun handleOnDestroy() {
        // This must match the registration in load, because unregistering a receiver that was
        // never registered throws IllegalArgumentException.
        context.unregisterReceiver(signalsReceiver)
    }

    /**
     * Builds the master key and opens the encrypted file on every call rather than caching it. A
     * keystore or decryption failure therefore surfaces as an exception inside each auth method's
     * try block and becomes a reject.
     */
    private fun getEncryptedPrefs(): SharedPreferences {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        // Keys use deterministic AES256_SIV so entries can still be looked up by name, while
        // values use AES256_GCM.
        return EncryptedSharedPreferences.create(
            context,
            "elrira_secure_prefs",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    @PluginMethod
    fun setAuthToken(call: PluginCall) {
        // token and refreshToken are both required, and a missing one rejects before anything is
        // written.
        val token = call.getString("token") ?: run {
            call.reject("Missing token")
            return
        }
        val refreshToken = call.getString("refreshToken") ?: run {
            call.reject("Missing refreshToken")
            return
        }
        // These are optional: a null value leaves any previously stored userId or userEmail in
        // place rather than clearing it.
        val userId = call.getString("userId")
        val userEmail = call.getString("userEmail")

        try {
            with(getEncryptedPrefs().edit()) {
                putString("accessToken", token)
                putString("refreshToken", refreshToken)
                if (userId != null) putString("userId", userId)
                if (userEmail != null) putString("userEmail", userEmail)
                // apply writes to disk asynchronously, so resolve can reach the web side before
                // the file is updated, but later reads in this process already see the new values.
                apply()
            }
            call.resolve()
        } catch (e: Exception) {
            call.reject("Failed to save auth tokens: ${e.message}")
        }
    }

    @PluginMethod
    fun getAuthToken(call: PluginCall) {
        try {
            val prefs = getEncryptedPrefs()
            val token = prefs.getString("accessToken", null)
            val refreshToken = prefs.getString("refreshToken", null)
            // Missing entries come back as null fields rather than a reject; for example, after
            // clearAuth both token and refreshToken resolve as null.
            call.resolve(JSObject().apply {
                put("token", token)
                put("refreshToken", refreshToken)
            })
        } catch (e: Exception) {
            call.reject("Failed to get auth tokens: ${e.message}")
        }
    }

    @PluginMethod
    fun clearAuth(call: PluginCall) {
        try {
            // Removes the same four keys that setAuthToken may write, and leaves the cached notes
            // and snippets for clearCache.
            with(getEncryptedPrefs().edit()) {
                remove("accessToken")
                remove("refreshToken")
                remove("userId")
                remove("userEmail")
                apply()
            }
            call.resolve()
        } catch (e: Exception) {
            call.reject("Failed to clear auth: ${e.message}")
        }
    }

    @PluginMethod
    fun clearCache(call: PluginCall) {
        // The call is settled back on the UI thread through activity, so if activity is null at
        // that point the call is neither resolved nor rejected.
        scope.launch {
            try {
                val db = SnippetDatabase.getInstance(context)
                // Snippets are deleted before notes, so an exception in the second delete leaves
                // the snippet table empty while notes remain, and the call is rejected.
                db.snippetDao().deleteAll()
                db.noteDao().deleteAll()
                activity?.runOnUiThread { call.resolve() }
            } catch (e: Exception) {
                activity?.runOnUiThread { call.reject("Failed to clear cache: ${e.message}") }
            }
        }
    }

    @PluginMethod
    fun exportNotes(call: PluginCall) {
        // The argument is checked on the calling thread, so a missing array rejects before any
        // coroutine starts.
        val notesJson = call.getArray("notes") ?: run {
            call.reject("Missing notes")
            return
        }

        scope.launch {
            try {
                val db = SnippetDatabase.getInstance(context)
                val dao = db.noteDao()

                val notes = mutableListOf<Note>()
                // Every element is parsed before the table is touched. getString throws on a
                // missing id or title, which rejects the call and leaves the existing cache as it
                // was; for example, three notes where the second lacks "title" cache nothing.
                for (i in 0 until notesJson.length()) {
                    val noteObj = notesJson.getJSONObject(i)
                    // updatedAt is the time of caching, not a value from the JSON.
                    notes.add(Note(
                        id = noteObj.getString("id"),
                        userId = noteObj.optString("user_id", ""),
                        title = noteObj.getString("title"),
                        tags = noteObj.optJSONArray("tags")?.let { tagsArr ->
                            (0 until tagsArr.length()).map { tagsArr.getString(it) }
                        } ?: emptyList(),
                        updatedAt = System.currentTimeMillis(),
                        pinned = noteObj.optBoolean("pinned", false)
                    ))
                }

                // Replace-all: the table ends up holding only this batch, so an empty array clears
                // it and resolves with count 0.
                dao.deleteAll()
                dao.insertAll(notes)
                activity?.runOnUiThread { call.resolve(JSObject().put("count", notes.size)) }
            } catch (e: Exception) {
                activity?.runOnUiThread { call.reject("Failed to cache notes: ${e.message}") }
            }
        }
    }

    @PluginMethod
    fun exportSnippets(call: PluginCall) {
        val snippetsJson = call.getArray("snippets") ?: run {
            call.reject("Missing snippets")
            return
        }

        scope.launch {
            try {
                val db = SnippetDatabase.getInstance(context)
                val dao = db.snippetDao()

                val snippets = mutableListOf<Snippet>()
                for (i in 0 until snippetsJson.length()) {
                    val snippetObj = snippetsJson.getJSONObject(i)
                    // id, note_id and content are required, and the other fields fall back to
                    // defaults such as version 1 and zero votes. Both createdAt and updatedAt are
                    // set from the clock at caching time.
                    snippets.add(Snippet(
                        id = snippetObj.getString("id"),
                        noteId = snippetObj.getString("note_id"),
                        userId = snippetObj.optString("user_id", ""),
                        version = snippetObj.optInt("version", 1),
                        title = snippetObj.optString("title", ""),
                        content = snippetObj.getString("content"),
                        favorite = snippetObj.optBoolean("favorite", false),
                        upvotes = snippetObj.optInt("upvotes", 0),
                        downvotes = snippetObj.optInt("downvotes", 0),
                        createdAt = System.currentTimeMillis(),
                        updatedAt = System.currentTimeMillis(),
                        noteTags = snippetObj.optJSONArray("note_tags")?.let { tagsArr ->
                            (0 until tagsArr.length()).map { tagsArr.getString(it) }
                        } ?: emptyList(),
                        noteTitle = snippetObj.optString("note_title", "")
                    ))
                }

                // Same replace-all as exportNotes, applied to the snippet table.
                dao.deleteAll()
                dao.insertAll(snippets)

                // Update last sync timestamp
                val notePrefs = context.getSharedPreferences("elrira_prefs", Context.MODE_PRIVATE)
                // The sync time goes to the plain elrira_prefs file, not the encrypted one, and is
                // written only after both the delete and the insert have succeeded.
                notePrefs.edit().putLong("lastSyncDate", System.currentTimeMillis()).apply()

                activity?.runOnUiThread { call.resolve(JSObject().put("count", snippets.size)) }
            } catch (e: Exception) {
                activity?.runOnUiThread { call.reject("Failed to cache snippets: ${e.message}") }
            }
        }
    }

    @PluginMethod
    fun toggleFloatingBubble(call: PluginCall) {
        // An absent "enable" defaults to true, so a call with no arguments starts the bubble.
        val enable = call.getBoolean("enable", true) ?: true

        try {
            if (enable) {
                // Only starting checks the overlay permission; stopping goes ahead without it.
                if (!Settings.canDrawOverlays(context)) {
                    call.reject("Overlay permission not granted")
                    return
                }
                val intent = Intent(context, FloatingBubbleService::class.java)
                // A service started this way must call startForeground within the platform's time
                // limit.
                context.startForegroundService(intent)
            } else {
                val intent = Intent(context, FloatingBubbleService::class.java)
                context.stopService(intent)
            }
            // Resolves with the requested state, not a checked one, whereas isBubbleActive asks
            // the service directly.
            call.resolve(JSObject().put("enabled", enable))
        } catch (e: Exception) {
            call.reject("Failed to toggle floating bubble: ${e.message}")
        }
    }

    @PluginMethod
    fun requestOverlayPermission(call: PluginCall) {
        try {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
            // NEW_TASK is needed because the plugin context may not be an Activity. The call
            // resolves once settings opens, not when permission is granted, so the web side should
            // check isOverlayPermissionGranted afterwards.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            call.resolve()
        } catch (e: Exception) {
            call.reject("Failed to open overlay settings: ${e.message}")
        }
    }

    @PluginMethod
    fun isOverlayPermissionGranted(call: PluginCall) {
        // Read fresh on every call, so it reflects changes the user made in system settings.
        val granted = Settings.canDrawOverlays(context)
        call.resolve(JSObject().put("granted", granted))
    }

    @PluginMethod
    fun isBubbleActive(call: PluginCall) {
        call.resolve(JSObject().put("active", FloatingBubbleService.isRunning()))
    }

    @PluginMethod
    fun getPendingSignals(call: PluginCall) {
        try {
            val queue = SignalQueue.getInstance(context)
            val signals = queue.load()
            val signalsJson = JSArray()
            // action is sent as the enum's name string. This method does not clear the queue; the
            // web side removes handled signals with clearSignals.
            signals.forEach { signal ->
                val obj = JSObject()
                obj.put("id", signal.id)
                obj.put("action", signal.action.name)
                obj.put("snippetId", signal.snippetId)
                obj.put("timestamp", signal.timestamp)
                signalsJson.put(obj)
            }
            call.resolve(JSObject().put("signals", signalsJson))
        } catch (e: Exception) {
            call.reject("Failed to get signals: ${e.message}")
        }
    }

    @PluginMethod
    fun clearSignals(call: PluginCall) {
        val signalIds = call.getArray("signalIds") ?: run {
            call.reject("Missing signalIds")
            return
        }
        try {
            val ids = mutableListOf<String>()
            for (i in 0 until signalIds.length()) {
                // All ids are collected before the single clear call, so an element that cannot be
                // read rejects without clearing anything.
                ids.add(signalIds.getString(i))
            }
            SignalQueue.getInstance(context).clear(ids)
            call.resolve()
        } catch (e: Exception) {
            call.reject("Failed to clear signals: ${e.message}")
        }
    }

    @PluginMethod
    fun openMainApp(call: PluginCall) {
        call.resolve()
    }
}
