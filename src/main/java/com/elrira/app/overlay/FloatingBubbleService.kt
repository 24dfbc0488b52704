/*
 * Keeps a floating bubble on screen as a foreground service and opens the snippet panel over other
 * apps when it is tapped. onCreate restores saved state, moves the lifecycle to CREATED, posts the
 * ongoing notification, marks the service running, adds the bubble and only then moves to RESUMED;
 * onDestroy removes the windows, clears the flag and ends the lifecycle. The service is its own
 * LifecycleOwner and SavedStateRegistryOwner, so the ComposeViews it adds, which belong to no
 * activity, can compose. bubbleView and panelView each hold the one window of their kind, or null
 * while it is not shown.
 */
package com.elrira.app.overlay

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.IBinder
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.elrira.app.DeepLinkHandler
import com.elrira.app.R

/**
 * Foreground service that shows the floating bubble over other apps; a tap opens the snippet
 * panel. Both are ComposeViews added to the WindowManager as TYPE_APPLICATION_OVERLAY windows.
 */
class FloatingBubbleService : Service(), LifecycleOwner, SavedStateRegistryOwner {
    /**
     * A Service has no lifecycle of its own, so this registry is advanced by hand in onCreate and
     * onDestroy for the overlay ComposeViews to observe.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry

    /**
     * Looked up on each use rather than held in a field.
     */
    private val windowManager get() = getSystemService(WINDOW_SERVICE) as WindowManager

    var bubbleView: ComposeView? = null
        private set
    var panelView: ComposeView? = null
        private set

    override fun onCreate() {
        super.onCreate()
        // Restore has to happen while the lifecycle is still INITIALIZED, so it runs before the
        // ON_CREATE event below.
        savedStateController.performRestore(null)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // A service started in the foreground must promote itself promptly, so the notification
        // goes up before any window is added.
        startForeground(NOTIFICATION_ID, buildNotification())
        // Set only once startForeground has returned, and cleared again in onDestroy.
        running = true
        showBubble()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    /**
     * Each further start re-adds the bubble if hideBubbleAction removed it; while one is shown,
     * showBubble does nothing. START_STICKY asks the system to recreate the service if it is
     * killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        showBubble()
        return START_STICKY
    }

    /**
     * The channel is created on every call; creating a channel whose id already exists does not
     * add a second one. IMPORTANCE_LOW keeps the ongoing notification silent.
     */
    private fun buildNotification(): Notification {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(R.string.bubble_channel_name), NotificationManager.IMPORTANCE_LOW)
        )
        // A mutability flag is required for PendingIntents on current Android; tapping the
        // notification opens the main app.
        val openApp = PendingIntent.getActivity(
            this, 0, DeepLinkHandler.createMainAppIntent(this), PendingIntent.FLAG_IMMUTABLE
        )
        return Notification.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_bubble)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(R.string.bubble_notification_text))
            .setContentIntent(openApp)
            .setOngoing(true)
            .build()
    }

    /**
     * Without a view-tree lifecycle owner and saved-state owner, a ComposeView attached to a
     * window with no activity cannot find them and fails, so each overlay view is given the
     * service for both before its content is set.
     */
    private fun composeView(content: @Composable () -> Unit) = ComposeView(this).apply {
        setViewTreeLifecycleOwner(this@FloatingBubbleService)
        setViewTreeSavedStateRegistryOwner(this@FloatingBubbleService)
        setContent(content)
    }

    /**
     * TYPE_APPLICATION_OVERLAY windows need the display-over-other-apps permission, or addView
     * throws. TOP or START gravity measures the window's position from the screen's top-left
     * corner, and TRANSLUCENT lets the area around the round bubble show through.
     */
    private fun overlayParams(width: Int, height: Int, flags: Int) = WindowManager.LayoutParams(
        width, height, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, flags, PixelFormat.TRANSLUCENT
    ).apply { gravity = Gravity.TOP or Gravity.START }

    private fun showBubble() {
        // showBubble runs from both onCreate and onStartCommand, so this guard keeps to a single
        // bubble window.
        if (bubbleView != null) return
        val view = composeView { Bubble(onTap = ::showPanel) }
        // FLAG_NOT_FOCUSABLE lets key events and touches outside the bubble go on to the app
        // beneath it.
        windowManager.addView(view, overlayParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        ))
        // Assigned only after addView returns, so a failed add leaves the field null and a later
        // call tries again.
        bubbleView = view
    }

    fun showPanel() {
        // Only one panel at a time; tapping the bubble again while the panel is open does nothing.
        if (panelView != null) return
        // Every time it opens, the panel is composed in a new ComposeView, so its remembered state
        // starts afresh.
        val view = composeView {
            SnippetPanel(
                onClose = BubbleServiceSupplier(this, 0) as () -> Unit,
                onOpenMainApp = BubbleServiceSupplier(this, 1) as () -> Unit,
                onHideBubble = BubbleServiceSupplier(this, 2) as () -> Unit,
                onExit = BubbleServiceSupplier(this, 3) as () -> Unit
            )
        }
        // Focusable, so the search field can take the keyboard.
        windowManager.addView(view, overlayParams(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, 0
        ))
        // Like bubbleView, set only once the window has been added.
        panelView = view
    }

    private fun remove(view: View?) {
        // A null view means that window is not shown, and there is nothing to remove.
        if (view != null) windowManager.removeView(view)
    }

    private fun hidePanel() {
        // The field is cleared after removal, so showPanel can add a new panel later.
        remove(panelView)
        panelView = null
    }

    private fun hideBubble() {
        // The panel goes first, so it never stays on screen without the bubble.
        hidePanel()
        remove(bubbleView)
        bubbleView = null
    }

    override fun onDestroy() {
        // Both windows are removed before the running flag is cleared and the lifecycle reaches
        // DESTROYED.
        hideBubble()
        running = false
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    /**
     * The service is only started, never bound, so binding returns no interface.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val CHANNEL_ID = "elrira_bubble"
        private const val NOTIFICATION_ID = 1

        /**
         * Volatile, so a read through isRunning on any thread sees the latest value written in
         * onCreate or onDestroy.
         */
        @Volatile private var running = false

        @JvmStatic
        fun isRunning(): Boolean = running

        /** The panel closes; the bubble stays. */
        @JvmStatic
        fun closePanelAction(service: FloatingBubbleService): Any = service.hidePanel()

        @JvmStatic
        fun openMainAppAction(service: FloatingBubbleService): Any {
            service.startActivity(DeepLinkHandler.createMainAppIntent(service))
            return service.hidePanel()
        }

        /** The bubble and panel go; the service keeps running until exit. */
        @JvmStatic
        fun hideBubbleAction(service: FloatingBubbleService): Any = service.hideBubble()

        @JvmStatic
        fun exitOverlayAction(service: FloatingBubbleService): Any = service.stopSelf()
    }
}

@Composable
private fun Bubble(onTap: () -> Unit) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .size(56.dp)
            .clip(CircleShape)
            .background(Color(0xFF3F51B5))
            .semantics { contentDescription = "Open snippets" }
            .clickable(onClick = onTap)
    ) {
        Text("E", color = Color.White)
    }
}
