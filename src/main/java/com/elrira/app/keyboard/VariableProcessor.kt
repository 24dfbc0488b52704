package com.elrira.app.keyboard

import android.content.ClipboardManager
import android.content.Context

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Processes template variables in keyboard snippets.
 *
 * Supported variables:
 * - {{DATE}} → Full date: "December 21, 2024"
 * - {{DATE_SHORT}} → Short date: "Dec 21, 2024"
 * - {{DATE_ISO}} → ISO date: "2024-12-21"
 * - {{TIME}} → 12-hour time: "2:30 PM"
 * - {{TIME_24}} → 24-hour time: "14:30"
 * - {{DATETIME}} → Combined: "Dec 21, 2024 2:30 PM"
 * - {{WEEKDAY}} → Day name: "Saturday"
 * - {{MONTH}} → Month name: "December"
 * - {{YEAR}} → Year: "2024"
 * - {{CLIPBOARD}} → Current clipboard content
 * - {{cursor}} → Cursor position after insertion (removed and position tracked)
 */
object VariableProcessor {

    /**
     * Result of variable processing, including optional cursor position.
     */
    data class ProcessResult(
        val content: String,
        val cursorOffset: Int? = null
    )

    /**
     * Process all supported template variables in the content.
     * Handles {{cursor}} marker by calculating its position.
     * @param content The text content with optional {{VARIABLE}} placeholders
     * @param context Android context for accessing clipboard (optional; without it {{CLIPBOARD}} is left as is)
     * @return ProcessResult with processed content and cursor offset if {{cursor}} was present
     */
    fun process(content: String, context: Context? = null): ProcessResult {
        /**
         * Dates are expanded before the clipboard text is inserted, so a {{DATE}} inside copied
         * text stays literal. A {{cursor}} inside it is still picked up below, because the marker
         * is handled last.
         */
        var result = content

        // Process date/time variables
        result = processDateVariables(result)

        // Process clipboard if context is available
        if (context != null && result.contains("{{CLIPBOARD}}")) {
            // Without a context the {{CLIPBOARD}} placeholder stays in the output unchanged.
            result = processClipboard(result, context)
        }

        // Handle {{cursor}} marker - find position and remove it
        var cursorOffset: Int? = null
        if (result.contains("{{cursor}}")) {
            // The offset is counted back from the end of the final text. For example,
            // "ab{{cursor}}cd" becomes "abcd" with offset 2. With no marker the offset stays null.
            val cursorIndex = result.indexOf("{{cursor}}")
            // Take the text after the marker, then remove the marker
            val textAfterCursor = result.substring(cursorIndex + "{{cursor}}".length)
            // replace removes every marker, not only the first one.
            result = result.replace("{{cursor}}", "")
            // Cursor offset is the number of characters after where the cursor should be
            cursorOffset = textAfterCursor.length
        }

        return ProcessResult(result, cursorOffset)
    }

    /**
     * Process only {{cursor}} marker and return position.
     */
    fun processCursorMarker(content: String): ProcessResult {
        // Same marker handling as process, but no other variable is expanded.
        return if (content.contains("{{cursor}}")) {
            val cursorIndex = content.indexOf("{{cursor}}")
            val textAfterCursor = content.substring(cursorIndex + "{{cursor}}".length)
            val result = content.replace("{{cursor}}", "")
            ProcessResult(content = result, cursorOffset = textAfterCursor.length)
        } else {
            ProcessResult(content = content, cursorOffset = null)
        }
    }

    /**
     * Process date/time variables in the content.
     */
    fun processDateVariables(content: String, date: Date = Date()): String {
        // Each check matches the whole token including the closing braces, so "{{DATE}}" never
        // matches inside "{{DATE_SHORT}}" or "{{DATETIME}}". The order of these blocks therefore
        // does not change the result, and every occurrence of a token is replaced.
        var result = content

        // {{DATE}} → "December 21, 2024"
        if (result.contains("{{DATE}}")) {
            // Locale.US keeps month names, weekday names and AM/PM in English whatever the device
            // language is. This formatter uses the device time zone.
            val formatter = SimpleDateFormat("MMMM d, yyyy", Locale.US)
            result = result.replace("{{DATE}}", formatter.format(date))
        }

        // {{DATE_SHORT}} → "Dec 21, 2024"
        if (result.contains("{{DATE_SHORT}}")) {
            val formatter = SimpleDateFormat("MMM d, yyyy", Locale.US)
            result = result.replace("{{DATE_SHORT}}", formatter.format(date))
        }

        // {{DATE_ISO}} → "2024-12-21"
        if (result.contains("{{DATE_ISO}}")) {
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Every token uses the device zone, so all of them show the same local day and hour.
            result = result.replace("{{DATE_ISO}}", formatter.format(date))
        }

        // {{TIME}} → "2:30 PM"
        if (result.contains("{{TIME}}")) {
            val formatter = SimpleDateFormat("h:mm a", Locale.US)
            result = result.replace("{{TIME}}", formatter.format(date))
        }

        // {{TIME_24}} → "14:30"
        if (result.contains("{{TIME_24}}")) {
            val formatter = SimpleDateFormat("HH:mm", Locale.US)
            result = result.replace("{{TIME_24}}", formatter.format(date))
        }

        // {{DATETIME}} → "Dec 21, 2024 2:30 PM"
        if (result.contains("{{DATETIME}}")) {
            val formatter = SimpleDateFormat("MMM d, yyyy h:mm a", Locale.US)
            result = result.replace("{{DATETIME}}", formatter.format(date))
        }

        // {{WEEKDAY}} → "Saturday"
        if (result.contains("{{WEEKDAY}}")) {
            val formatter = SimpleDateFormat("EEEE", Locale.US)
            result = result.replace("{{WEEKDAY}}", formatter.format(date))
        }

        // {{MONTH}} → "December"
        if (result.contains("{{MONTH}}")) {
            val formatter = SimpleDateFormat("MMMM", Locale.US)
            result = result.replace("{{MONTH}}", formatter.format(date))
        }

        // {{YEAR}} → "2024"
        if (result.contains("{{YEAR}}")) {
            val formatter = SimpleDateFormat("yyyy", Locale.US)
            result = result.replace("{{YEAR}}", formatter.format(date))
        }

        return result
    }

    /**
     * Process clipboard content.
     * Uses an empty string if the clipboard is empty or holds no text.
     */
    private fun processClipboard(content: String, context: Context): String {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = clipboardManager.primaryClip

        val clipboardText = if (clipData != null && clipData.itemCount > 0) {
            // Only the first clip item is read. An item without text yields an empty string.
            clipData.getItemAt(0).text?.toString() ?: ""
        } else {
            ""
        }

        return content.replace("{{CLIPBOARD}}", clipboardText)
    }

    /**
     * Check if content contains any supported variables.
     */
    fun hasVariables(content: String): Boolean {
        // True whenever both brace pairs appear anywhere, in any order, even if the name between
        // them is not supported.
        return content.contains("{{") && content.contains("}}")
    }

    /**
     * Get list of supported variable names.
     */
    fun getSupportedVariables(): List<String> = listOf(
        "{{DATE}}",
        "{{DATE_SHORT}}",
        "{{DATE_ISO}}",
        "{{TIME}}",
        "{{TIME_24}}",
        "{{DATETIME}}",
        "{{WEEKDAY}}",
        "{{MONTH}}",
        "{{YEAR}}",
        "{{CLIPBOARD}}",
        "{{cursor}}"
    )
}
