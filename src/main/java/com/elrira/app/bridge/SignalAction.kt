package com.elrira.app.bridge

// ══════════════════════════════════════════════════════════════════════
// ElriRa — Keyboard → App Signal System
//
// Keyboard actions (favorite, vote, usage)
//   → SignalQueue (persisted to disk as JSON)
// ══════════════════════════════════════════════════════════════════════

enum class SignalAction {
    /**
     * Gson writes these names into the queue file, so renaming one affects signals already queued.
     */
    toggleFavorite,
    upvote,
    downvote,
    recordUsage,
    requestSync,
}
