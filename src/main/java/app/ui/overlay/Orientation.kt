package app.ui.overlay

/** The axis a scrollable container scrolls along. */
enum class Orientation { Vertical, Horizontal }
