package com.elrira.app.bridge

import java.util.UUID

// ══════════════════════════════════════════════════════════════════════
// ElriRa — Keyboard Signal System
// A single keyboard event (favorite, vote, use). The SignalQueue stores
// these in a JSON file and fires a broadcast when one is added.
// ══════════════════════════════════════════════════════════════════════

data class KeyboardSignal(
    val id: String = UUID.randomUUID().toString(),
    val action: SignalAction,
    val snippetId: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val metadata: Map<String, Any>? = null,
)
