/*
 * Supplies fixed composable lambdas for the search field, list headers, spacers and toolbar icons,
 * each held as a val inside a nested object. Because an object's vals are initialized once, every
 * read returns the same lambda instance. The lambdas take no parameters, so all text, sizes and
 * labels are fixed here; those typed with a LazyItemScope receiver can only be invoked inside a
 * lazy list item scope.
 */
package com.elrira.app.overlay

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.elrira.app.R

/**
 * Composable lambdas used by the snippet panel.
 */
object ComposableSingletons {

    /**
     * Callers reach each lambda as ComposableSingletons.SnippetPanelViewKt plus its name, and
     * internal limits access to this module.
     */
    object SnippetPanelViewKt {
        internal val searchPlaceholder: @Composable () -> Unit = {
            Text("Search notes by title or tag...")
        }

        /**
         * A null contentDescription leaves the icon without an accessibility label, so screen
         * readers treat it as decorative.
         */
        internal val searchIcon: @Composable () -> Unit = {
            Icon(
                Icons.Filled.Search,
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
        }

        /**
         * Passes a fixed label to SectionHeader; the LazyItemScope receiver is unused in the body
         * but restricts where the lambda can be invoked.
         */
        internal val pinnedHeader: @Composable LazyItemScope.() -> Unit = {
            SectionHeader("PINNED")
        }

        internal val recentHeader: @Composable LazyItemScope.() -> Unit = {
            SectionHeader("RECENT")
        }

        /**
         * Matches sectionSpacer exactly: both emit a Spacer 8 dp tall.
         */
        internal val itemSpacer: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(8.dp))
        }

        /**
         * The AutoMirrored variant flips the arrow in right-to-left layouts, and "Back" is its
         * spoken label.
         */
        internal val backIcon: @Composable () -> Unit = {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = "Back",
                modifier = Modifier.size(20.dp)
            )
        }

        internal val closeIcon: @Composable () -> Unit = {
            Icon(
                Icons.Filled.Close,
                contentDescription = "Close",
                modifier = Modifier.size(20.dp)
            )
        }

        internal val sectionSpacer: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(8.dp))
        }

        /**
         * The tint reads MaterialTheme.colorScheme during composition, so the icon follows the
         * primary color of the nearest enclosing theme.
         */
        internal val newNoteIcon: @Composable () -> Unit = {
            Icon(
                Icons.Filled.Add,
                contentDescription = "New Note",
                modifier = Modifier.size(22.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }

        /**
         * menuIcon, moreIcon and secondMoreIcon draw the same MoreVert image and differ only in
         * size and label.
         */
        internal val menuIcon: @Composable () -> Unit = {
            Icon(
                Icons.Filled.MoreVert,
                contentDescription = "Menu",
                modifier = Modifier.size(20.dp)
            )
        }

        /**
         * painterResource loads the ic_copy drawable; copyLatestIcon and copyIcon both draw it at
         * 16 dp in the primary color and differ only in label.
         */
        internal val copyLatestIcon: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.ic_copy),
                contentDescription = "Copy latest",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }

        internal val moreIcon: @Composable () -> Unit = {
            Icon(
                Icons.Filled.MoreVert,
                contentDescription = "More",
                modifier = Modifier.size(16.dp)
            )
        }

        internal val copyIcon: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.ic_copy),
                contentDescription = "Copy",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }

        /**
         * Same image, size and label as moreIcon.
         */
        internal val secondMoreIcon: @Composable () -> Unit = {
            Icon(
                Icons.Filled.MoreVert,
                contentDescription = "More",
                modifier = Modifier.size(16.dp)
            )
        }
    }
}
