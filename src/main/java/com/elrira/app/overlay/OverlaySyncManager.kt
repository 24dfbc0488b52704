package com.elrira.app.overlay

import android.content.Context
import com.elrira.app.bridge.SignalAction
import com.elrira.app.bridge.SignalQueue
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Asks the web app to sync. The native side has no server of its own: the web app syncs and
 * re-caches through exportSnippets, which records lastSyncDate in "elrira_prefs".
 */
class OverlaySyncManager private constructor(private val context: Context) {

    data class SyncResult(val success: Boolean)

    /**
     * Appends a requestSync signal (its broadcast tells the web side), then waits up to
     * SYNC_TIMEOUT_MS for lastSyncDate to move from the value it had at the start.
     */
    suspend fun sync(): SyncResult {
        val prefs = context.getSharedPreferences("elrira_prefs", Context.MODE_PRIVATE)
        val before = prefs.getLong("lastSyncDate", 0L)
        SignalQueue.getInstance(context).append(SignalAction.requestSync)
        val moved = withTimeoutOrNull(SYNC_TIMEOUT_MS) {
            while (prefs.getLong("lastSyncDate", 0L) == before) delay(POLL_INTERVAL_MS)
            true
        }
        return SyncResult(moved == true)
    }

    companion object {
        const val SYNC_TIMEOUT_MS = 15_000L
        private const val POLL_INTERVAL_MS = 250L

        @Volatile private var INSTANCE: OverlaySyncManager? = null
        fun getInstance(context: Context): OverlaySyncManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: OverlaySyncManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
}
