package com.elrira.app

import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start (README): launches MainActivity in its host, Robolectric, with the deep link given as
 * -Dlink=..., and prints what the screen then holds. Not a test: the test command leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        TestHost.prepare()
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        System.getProperty("link")?.takeIf { it.isNotEmpty() }?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        TestHost.idle()
        val bridge = activity.bridge
        println("link:        ${intent.dataString ?: "(none)"}")
        println("web view:    ${shadowOf(bridge.webView).lastLoadedUrl}")
        println("plugins:     ${listOf("ElriRa", "App").filter { bridge.getPlugin(it) != null }}")
        println("started:     ${shadowOf(activity).nextStartedActivity?.let { "${it.action} ${it.dataString}" } ?: "(nothing)"}")
        println("signals:     ${com.elrira.app.bridge.SignalQueue.getInstance(activity).load().map { it.action }}")
    }
}
