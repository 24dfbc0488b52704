/*
 * Checks how VariableProcessor expands its {{...}} tokens into text. It covers date tokens in the
 * default time zone, the clipboard token with and without a Context, and the {{cursor}} marker,
 * which is removed and turned into an offset. A test that changes the process-wide default zone
 * puts it back afterwards.
 */
package com.elrira.app.keyboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class VariableProcessorTest {
    /**
     * JUnit builds a new instance for each test, so this holds the zone in force when that test
     * began.
     */
    private val savedZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(savedZone)

    @Test
    fun everyTokenShowsTheSameLocalDayAndHour() {
        // 2024-12-31T23:30 in Los Angeles is already 2025-01-01T07:30 in UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"))
        val instant = Date(1735716600000L)
        // Every expected piece is the local 31 December, never the UTC 1 January, so each token
        // must format in the default zone.
        val text = "{{DATE}}|{{DATE_SHORT}}|{{DATE_ISO}}|{{TIME}}|{{TIME_24}}|{{DATETIME}}|{{WEEKDAY}}|{{MONTH}}|{{YEAR}}"
        assertEquals(
            "December 31, 2024|Dec 31, 2024|2024-12-31|11:30 PM|23:30|Dec 31, 2024 11:30 PM|Tuesday|December|2024",
            VariableProcessor.processDateVariables(text, instant),
        )
    }

    @Test
    fun processExpandsDatesAndClipboardAndReturnsTheCursorOffset() {
        val context = RuntimeEnvironment.getApplication()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("x", "pasted"))
        // The year comes from the same processor, so the assertion holds in any calendar year.
        val year = VariableProcessor.processDateVariables("{{YEAR}}")
        val result = VariableProcessor.process("Hi {{CLIPBOARD}} {{cursor}}in {{YEAR}}", context)
        assertEquals("Hi pasted in $year", result.content)
        // The offset counts the characters after the marker. With year 2025, "in 2025" is 7
        // characters, so the cursor lands 7 from the end.
        assertEquals("in $year".length, result.cursorOffset)
    }

    @Test
    fun withoutAContextTheClipboardTokenStays() {
        // Without a Context the clipboard token is left as written, and with no marker the offset
        // is null.
        assertEquals(VariableProcessor.ProcessResult("a {{CLIPBOARD}}", null), VariableProcessor.process("a {{CLIPBOARD}}"))
    }

    @Test
    fun cursorMarkerAloneAndTheVariableChecks() {
        assertEquals(VariableProcessor.ProcessResult("abcd", 2), VariableProcessor.processCursorMarker("ab{{cursor}}cd"))
        assertNull(VariableProcessor.processCursorMarker("abcd").cursorOffset)
        assertEquals(true, VariableProcessor.hasVariables("x {{DATE}}"))
        // Single braces are not a variable.
        assertEquals(false, VariableProcessor.hasVariables("x {DATE}"))
        // The count is pinned, so adding or removing a supported variable means changing this
        // number.
        assertEquals(11, VariableProcessor.getSupportedVariables().size)
    }
}
