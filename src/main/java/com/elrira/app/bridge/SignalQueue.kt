package com.elrira.app.bridge

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * Persists keyboard signals to a JSON file and broadcasts when a new
 * signal is added.
 */
class SignalQueue private constructor(private val context: Context) {
    private val gson = Gson()
    private val fileName = "signal_queue.json"
    private val file get() = File(context.filesDir, fileName)

    /** Append a signal to the queue */
    @Synchronized
    fun append(action: SignalAction, snippetId: String? = null, metadata: Map<String, Any>? = null) {
        // Every append reads and rewrites the whole file, so its cost grows with the queue length.
        val signals = load().toMutableList()
        signals.add(KeyboardSignal(action = action, snippetId = snippetId, metadata = metadata))
        save(signals)
        notifyWebView()
    }

    /** Load all pending signals */
    fun load(): List<KeyboardSignal> {
        return try {
            if (!file.exists()) return emptyList()
            val type = object : TypeToken<List<KeyboardSignal>>() {}.type
            // Gson returns null for an empty file. Missing, unreadable and malformed files all
            // read as an empty list.
            gson.fromJson(file.readText(), type) ?: emptyList()
        } catch (_: Exception) { emptyList() }
    }

    /** Clear specific signal IDs */
    @Synchronized
    fun clear(ids: List<String>) {
        // IDs that are not in the queue are ignored.
        val remaining = load().filter { it.id !in ids }
        save(remaining)
    }

    /** Clear all signals */
    @Synchronized
    fun clearAll() { save(emptyList()) }

    /** Save to file */
    fun save(signals: List<KeyboardSignal>) {
        try {
            // Write failures are only printed, and callers are not told.
            file.writeText(gson.toJson(signals))
        } catch (e: Exception) { e.printStackTrace() }
    }

    /** Broadcast that new signals are pending */
    private fun notifyWebView() {
        // Sent after save, so a receiver that reads the file sees the new signal.
        context.sendBroadcast(
            Intent("com.elrira.SIGNALS_PENDING")
        )
    }

    companion object {
        @Volatile private var INSTANCE: SignalQueue? = null
        fun getInstance(context: Context): SignalQueue {
            return INSTANCE ?: synchronized(this) {
                // Holding applicationContext keeps this process-wide instance from retaining an
                // Activity.
                INSTANCE ?: SignalQueue(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
}
