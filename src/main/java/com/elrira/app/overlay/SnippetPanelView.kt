/*
 * Draws the panel that the floating bubble opens, and ties its actions to the local snippet
 * database and SignalQueue. SnippetPanel keeps all state in remembered MutableStates and shows one
 * of three pages: a snippet's detail when detailSnippet is set, else a note's snippets when
 * selectedNote is set, else the searchable note list. One LaunchedEffect reloads the notes
 * whenever the search text, the tag or refreshTrigger changes; another loads the snippets of the
 * selected note. Reactions are queued as signals and written into the cached snippet, after which
 * either refreshTrigger is bumped or the note's snippets are reloaded.
 */
package com.elrira.app.overlay

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.overlay.DispatchingCallable
import com.elrira.app.bridge.SignalAction
import com.elrira.app.bridge.SignalQueue
import com.elrira.app.data.Converters
import com.elrira.app.data.Note
import com.elrira.app.data.NoteWithSnippetInfo
import com.elrira.app.data.Snippet
import com.elrira.app.data.SnippetDatabase
import com.elrira.app.keyboard.VariableProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The tag chip that lists only notes with a favorite snippet. */
const val FAVORITES_TAG = "Favorites"

private val Singletons = ComposableSingletons.SnippetPanelViewKt

/** The panel's reload counter, for the note list's reactions. */
val LocalRefreshTrigger = staticCompositionLocalOf<MutableIntState> { error("no refresh trigger") }

/**
 * The snippet panel the bubble opens: the cached notes, a note's snippets, or one snippet's detail.
 * The service's controls arrive as onClose, onOpenMainApp, onHideBubble and onExit.
 */
@Composable
fun SnippetPanel(onClose: () -> Unit, onOpenMainApp: () -> Unit, onHideBubble: () -> Unit, onExit: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // This state lives only as long as the panel's composition; the service builds a new
    // ComposeView each time the panel opens, so reopening starts with an empty search and no
    // filter.
    val searchQuery = remember { mutableStateOf("") }
    val selectedTag = remember { mutableStateOf<String?>(null) }
    val noteItems = remember { mutableStateOf<List<NoteWithSnippetInfo>>(emptyList()) }
    val allTags = remember { mutableStateOf<List<String>>(emptyList()) }
    val isSyncing = remember { mutableStateOf(false) }
    // With detailSnippet, selectedNote decides the page in the when below: the detail wins over
    // the note, and the note wins over the list.
    val selectedNote = remember { mutableStateOf<Note?>(null) }
    val snippets = remember { mutableStateOf<List<Snippet>>(emptyList()) }
    // menuNote and menuSnippet hold the item whose inline menu is open; null means the menu is
    // closed.
    val menuNote = remember { mutableStateOf<NoteWithSnippetInfo?>(null) }
    val menuSnippet = remember { mutableStateOf<Snippet?>(null) }
    val detailSnippet = remember { mutableStateOf<Snippet?>(null) }
    // Each increment gives the first effect a new key, which reloads the note list after a
    // reaction.
    val refreshTrigger = remember { mutableIntStateOf(0) }

    // A change to any key cancels a load still running and starts a new one, so while the user
    // types, only the latest query's load completes.
    LaunchedEffect(searchQuery.value, selectedTag.value, refreshTrigger.intValue) {
        loadFromDb(context, searchQuery, selectedTag, noteItems, allTags)
    }
    // The effect also runs when the note is cleared, but then does nothing; the previous snippets
    // stay in state until the next load replaces them.
    LaunchedEffect(selectedNote.value) {
        selectedNote.value?.let { loadSnippets(context, it.id, snippets) }
    }

    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.padding(12.dp)) {
                val onSearch: (String) -> Unit = { searchQuery.value = it }
                // Tapping the chip that is already selected clears the filter: tapping "work"
                // twice sets "work" and then null.
                val onTagSelected: (String?) -> Unit = { selectedTag.value = if (selectedTag.value == it) null else it }
                // The sync runs in the panel's composition scope, so it is cancelled if the panel
                // leaves composition; the header is given 1 while isSyncing is set, else 0.
                val onSync: () -> Unit = {
                    scope.launch { syncAndReloadNotes(context, isSyncing, searchQuery, selectedTag, noteItems, allTags) }
                }
                (PanelStateFunction(
                    onSearch, onTagSelected, onSync,
                    PanelSupplier(onClose, menuNote, 2) as () -> Unit,
                    PanelSupplier(onOpenMainApp, menuNote, 3) as () -> Unit,
                    PanelSupplier(onHideBubble, menuNote, 4) as () -> Unit,
                    if (isSyncing.value) 1 else 0
                ) as @Composable () -> Unit)()
                // Exit overlay sits below the header on every page.
                LabelButton("Exit overlay", onExit)
                // Both are read once into locals, so the smart casts in the when below hold for
                // this composition.
                val detail = detailSnippet.value
                val note = selectedNote.value
                // selectedNote is left as it is while a detail is shown, so clearing detailSnippet
                // brings back that note's snippet list.
                when {
                    detail != null -> (SnippetPanelFunction(
                        detail, scope, context, detail.noteId,
                        PanelSupplier({ menuSnippet.value = null }, detailSnippet, 1) as () -> Unit,
                        detailSnippet, snippets
                    ) as @Composable () -> Unit)()
                    note != null -> {
                        val target = menuSnippet.value
                        // With no snippet menu open there is no target, so copy is a no-op.
                        val onCopy: () -> Unit = if (target == null) ({}) else
                            SnippetInfoSupplier(target, scope, context, refreshTrigger, menuSnippet, 0) as () -> Unit
                        (SnippetPanelFunction(
                            snippets,
                            SnippetMapFunction({ s: Snippet ->
                                SnippetInfoSupplier(s, scope, context, refreshTrigger, detailSnippet, 1).invoke()
                            }, 0) as (Snippet) -> Unit,
                            { selectedNote.value = null },
                            SnippetActionHandler(target, scope, context, note.id, menuSnippet, snippets, 0),
                            SnippetActionHandler(target, scope, context, note.id, menuSnippet, snippets, 1),
                            onCopy,
                            menuSnippet, 1
                        ) as @Composable () -> Unit)()
                    }
                    else -> {
                        // loadFromDb trims this text before matching it against titles and tag
                        // text.
                        OutlinedTextField(
                            value = searchQuery.value,
                            onValueChange = NoteSnippetLambda(searchQuery, menuNote, 1) as (String) -> Unit,
                            placeholder = Singletons.searchPlaceholder,
                            leadingIcon = Singletons.searchIcon,
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth()
                        )
                        // The Favorites chip always comes first, followed by one chip for each
                        // stored tag.
                        LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                            item {
                                FilterChip(
                                    selected = selectedTag.value == FAVORITES_TAG,
                                    onClick = { DispatchingCallable(onTagSelected, 19).invoke() },
                                    label = SnippetPanelPairFunction(FAVORITES_TAG, 0) as @Composable () -> Unit
                                )
                            }
                            // allTags comes from loadFromDb, already deduplicated and sorted.
                            items(allTags.value.size) { i ->
                                val tag = allTags.value[i]
                                FilterChip(
                                    selected = selectedTag.value == tag,
                                    onClick = { onTagSelected(tag) },
                                    label = SnippetPanelPairFunction(tag, 1) as @Composable () -> Unit
                                )
                            }
                        }
                        // The note menu's actions are built for the note whose menu is open; while
                        // none is, every one of them is a no-op.
                        val item = menuNote.value
                        val onCopyLatest: (Snippet) -> Unit = { copySnippet(context, it) }
                        (PanelComposeLambda(LocalRefreshTrigger provides refreshTrigger, 0, 2, @Composable {
                        (SnippetPanelFunction(
                            noteItems,
                            NoteSnippetLambda(selectedNote, snippets, 0) as (Note) -> Unit,
                            (if (item == null) ({}) else PanelSupplier({ scope.launch { togglePinned(context, item, refreshTrigger) } }, menuNote, 0)) as () -> Unit,
                            (if (item == null) ({}) else PanelSupplier(CopyLatestSnippetActionAlt(item, onCopyLatest), menuNote, 0)) as () -> Unit,
                            (if (item == null) ({}) else PanelSupplier(UpvoteLatestSnippetActionAlt(item, scope, context, refreshTrigger), menuNote, 0)) as () -> Unit,
                            (if (item == null) ({}) else PanelSupplier(SnippetInfoSupplier(scope, context, item, refreshTrigger, selectedNote), menuNote, 0)) as () -> Unit,
                            menuNote, 0
                        ) as @Composable () -> Unit)()
                        }) as @Composable () -> Unit)()
                    }
                }
            }
        }
    }
}

/** The header: title, sync, open app, hide and close; index is 1 while a sync runs. */
@Composable
fun panelWithTitle(
    onSearch: (String) -> Unit,
    onTagSelected: (String?) -> Unit,
    onSync: () -> Unit,
    onClose: () -> Unit,
    onOpenMainApp: () -> Unit,
    onHideBubble: () -> Unit,
    index: Int
): Any {
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
        Text("ElriRa", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        // Reset clears both the search and the tag; each is a key of the note-list effect, so the
        // list reloads.
        LabelButton("Reset", { onSearch(""); onTagSelected(null) })
        // While index is 1 the button is disabled and reads "Syncing...", so this button cannot
        // start a second sync.
        TextButton(onClick = onSync, enabled = index == 0) { Text(if (index == 0) "Sync" else "Syncing...") }
        LabelButton("Open app", onOpenMainApp)
        LabelButton("Hide", onHideBubble)
        IconButton(onClick = onClose, content = Singletons.closeIcon)
    }
    return Unit
}

/** The note list: PINNED then RECENT, the empty state, and the menu of menuNote. */
@Composable
fun snippetPanelPage(
    noteItems: MutableState<List<NoteWithSnippetInfo>>,
    onNoteSelected: (Note) -> Unit,
    onTogglePin: () -> Unit,
    onCopyLatest: () -> Unit,
    onUpvoteLatest: () -> Unit,
    onOpenNote: () -> Unit,
    menuNote: MutableState<NoteWithSnippetInfo?>
): Any {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val refreshTrigger = LocalRefreshTrigger.current
    // filter keeps the load order, so each section stays newest first: pinned A (3 pm) and B (1
    // pm) with unpinned C (2 pm) are shown as A, B, then C.
    val pinned = noteItems.value.filter { it.note.pinned }
    val recent = noteItems.value.filter { !it.note.pinned }
    val onCopy: (Snippet) -> Unit = { copySnippet(context, it) }
    val menu = menuNote.value
    // While a note's menu is open it is drawn above the list, not in place of it.
    if (menu != null) {
        (PanelComposeLambda(PanelSupplier({}, menuNote, 0), 2, 0, @Composable {
            Text(menu.note.title, style = MaterialTheme.typography.titleSmall)
            (sheetEntry {
                TextButton(onClick = onTogglePin) { Text(if (menu.note.pinned) "Unpin" else "Pin") }
            })()
            (sheetEntry { LabelButton("Copy latest", onCopyLatest) })()
            (sheetEntry { LabelButton("Upvote latest", onUpvoteLatest) })()
            (sheetEntry { LabelButton("Open", onOpenNote) })()
        }) as @Composable () -> Unit)()
    }
    // With no notes the empty state is drawn and the function returns, so no list or headers
    // appear.
    if (noteItems.value.isEmpty()) {
        (PanelComposeLambda("No notes found", 24, 1, "Try another search or tag, or sync.") as @Composable () -> Unit)()
        return Unit
    }
    LazyColumn {
        // A section's header appears only when the section has notes, and the spacer follows the
        // pinned section only.
        if (pinned.isNotEmpty()) {
            item(content = Singletons.pinnedHeader)
            items(pinned.size, contentType = ItemContentTypeLookup(NullItemContentType, pinned)) {
                NoteListItemContent(pinned, onNoteSelected, onCopy, scope, context, menuNote, refreshTrigger)(this, it)
            }
            item(content = Singletons.sectionSpacer)
        }
        if (recent.isNotEmpty()) {
            item(content = Singletons.recentHeader)
            items(recent.size, contentType = ItemContentTypeLookup(NullItemContentType, recent)) {
                NoteListItemContent(recent, onNoteSelected, onCopy, scope, context, menuNote, refreshTrigger)(this, it)
            }
        }
    }
    return Unit
}

/** A note's snippets, highest version first, with back and the menu of menuSnippet. */
@Composable
fun noteSnippetsPage(
    snippets: MutableState<List<Snippet>>,
    onSnippetSelected: (Snippet) -> Unit,
    onBack: () -> Unit,
    onFavorite: () -> Unit,
    onDownvote: () -> Unit,
    onCopy: () -> Unit,
    menuSnippet: MutableState<Snippet?>
): Any {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val list = snippets.value
    IconButton(onClick = onBack, content = Singletons.backIcon)
    // This snippet's menu is drawn above the list while menuSnippet is set.
    val menu = menuSnippet.value
    if (menu != null) {
        (PanelComposeLambda(PanelSupplier({}, menuSnippet, 0), 2, 0, @Composable {
            (sheetEntry { LabelButton("Copy", onCopy) })()
            (sheetEntry {
                TextButton(onClick = onFavorite) { Text(if (menu.favorite) "Unfavorite" else "Favorite") }
            })()
            (sheetEntry { LabelButton("Downvote", onDownvote) })()
        }) as @Composable () -> Unit)()
    }
    // Returns early, so the list below always has at least one entry.
    if (list.isEmpty()) {
        (PanelComposeLambda("No snippets", 24, 1, "This note has no cached snippets.") as @Composable () -> Unit)()
        return Unit
    }
    LazyColumn {
        // The list is non-empty here, so list[0] exists; its noteId is used as the note of every
        // entry.
        items(list.size, contentType = ItemContentTypeLookupAlt(NullItemContentTypeAlt, list)) {
            SnippetListItemContent(list, onSnippetSelected, scope, context, list[0].noteId, snippets, menuSnippet)(this, it)
        }
    }
    return Unit
}

/** One snippet's detail; its counts follow the reloaded snippets list. */
@Composable
fun snippetDetailContent(
    snippet: Snippet,
    scope: CoroutineScope,
    context: Context,
    noteId: String,
    onBack: () -> Unit,
    detailSnippet: MutableState<Snippet?>,
    snippets: MutableState<List<Snippet>>
): Any {
    // Looks the snippet up in the reloaded list so its counts follow a reaction: after an upvote
    // on 4, the list holds 5 and 5 is shown. If the snippet is no longer in the list, the one
    // passed in is shown.
    val current = snippets.value.firstOrNull { it.id == snippet.id } ?: snippet
    // A menu state local to the detail, separate from the panel's menuSnippet; the reaction
    // handlers clear it.
    val menuSnippet = remember { mutableStateOf<Snippet?>(null) }
    IconButton(onClick = onBack, content = Singletons.backIcon)
    (PanelStateFunction(
        current.title, current.content,
        { _: String -> copySnippet(context, current) },
        SnippetUpvoteAction(current, scope, context, noteId, snippets),
        SnippetActionHandler(current, scope, context, noteId, menuSnippet, snippets, 1),
        SnippetActionHandler(current, scope, context, noteId, menuSnippet, snippets, 0),
        current.version
    ) as @Composable () -> Unit)()
    // For example "▲ 5  ▼ 1  ★"; the star appears only for a favorite.
    Text("▲ ${current.upvotes}  ▼ ${current.downvotes}" + if (current.favorite) "  ★" else "")
    return Unit
}

/** The detail body: title, version (index), the text, copy and the three reactions. */
@Composable
fun snippetDetailWithArgs(
    title: String,
    text: String,
    onCopy: (String) -> Unit,
    onUpvote: () -> Unit,
    onDownvote: () -> Unit,
    onFavorite: () -> Unit,
    index: Int
): Any {
    // An empty title is shown as "Snippet".
    Text(title.ifEmpty { "Snippet" }, style = MaterialTheme.typography.titleMedium)
    Text("Version $index", style = MaterialTheme.typography.labelSmall)
    Text(text, modifier = Modifier.padding(vertical = 8.dp))
    Row {
        // Copy hands over the text shown here, not the snippet itself.
        LabelButton("Copy", { onCopy(text) })
        LabelButton("Upvote", onUpvote)
        LabelButton("Downvote", onDownvote)
        LabelButton("Favorite", onFavorite)
    }
    return Unit
}

/** A menu shown in the panel itself (an overlay window has no token for popups); index is its elevation. */
@Composable
fun inlineActionSheet(onDismiss: () -> Unit, content: @Composable () -> Unit, index: Int): Any {
    // index is the sheet's tonal elevation in dp.
    Surface(tonalElevation = index.dp, modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(8.dp)) {
            content()
            // Cancel is always the last entry and calls onDismiss.
            LabelButton("Cancel", onDismiss)
        }
    }
    return Unit
}

@Composable
fun inlineActionSheetEntry(content: @Composable () -> Unit): Any {
    Row(modifier = Modifier.fillMaxWidth()) { content() }
    return Unit
}

@Composable
fun emptyState(title: String, message: String, index: Int): Any {
    // index is the top padding in dp, e.g. 24 places the message 24dp below the content above it.
    Column(modifier = Modifier.fillMaxWidth().padding(top = index.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, style = MaterialTheme.typography.titleSmall)
        Text(message, style = MaterialTheme.typography.bodySmall)
    }
    return Unit
}

@Composable
fun tagFavoritesChip(text: String): Any {
    Text("★ $text")
    return Unit
}

@Composable
fun hashTagLabel(text: String): Any {
    Text("#$text")
    return Unit
}

@Composable
fun SectionHeader(title: String) {
    Text(title, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary,
        modifier = Modifier.padding(vertical = 4.dp))
}

@Composable
fun NoteCard(
    item: NoteWithSnippetInfo,
    onOpen: () -> Unit,
    onCopyLatest: () -> Unit,
    onMenu: () -> Unit,
    onUpvoteLatest: () -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp).clickable(onClick = onOpen)) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
            Column(modifier = Modifier.weight(1f)) {
                Text(item.note.title, style = MaterialTheme.typography.titleSmall)
                // Tags appear as "#work #home"; the line is left out when the note has none.
                if (item.note.tags.isNotEmpty()) Text(item.note.tags.joinToString(" ") { "#$it" }, style = MaterialTheme.typography.labelSmall)
                item.latestSnippet?.let { Text(it.content, maxLines = 1, overflow = TextOverflow.Ellipsis) }
            }
            // Copy and upvote are shown only when the note has a latest snippet.
            item.latestSnippet?.let { latest ->
                IconButton(onClick = onCopyLatest, content = Singletons.copyLatestIcon)
                LabelButton("▲ ${latest.upvotes}", onUpvoteLatest)
            }
            IconButton(onClick = onMenu, content = Singletons.menuIcon)
        }
    }
}

@Composable
fun SnippetCard(
    snippet: Snippet,
    isLast: Boolean,
    totalSnippets: Int,
    onSelect: () -> Unit,
    onMenu: () -> Unit,
    onUpvote: () -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp).clickable(onClick = onSelect)) {
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(8.dp)) {
            Column(modifier = Modifier.weight(1f)) {
                // For example "v2 of 3 ★" for a favorite at version 2 among three snippets.
                Text("v${snippet.version} of $totalSnippets" + if (snippet.favorite) " ★" else "", style = MaterialTheme.typography.labelSmall)
                Text(snippet.content, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
            LabelButton("▲ ${snippet.upvotes}", onUpvote)
            IconButton(onClick = onMenu, content = Singletons.moreIcon)
        }
    }
    // Only the last card gets extra space below it.
    if (isLast) Spacer(modifier = Modifier.height(8.dp))
}

/** Reads the notes for the current search and tag, each with its latest snippet, and the stored tags. */
suspend fun loadFromDb(
    context: Context,
    searchQuery: MutableState<String>,
    selectedTag: MutableState<String?>,
    noteItems: MutableState<List<NoteWithSnippetInfo>>,
    allTags: MutableState<List<String>>
) {
    val db = SnippetDatabase.getInstance(context)
    // A query that is blank after trimming lists every note instead of searching.
    val query = searchQuery.value.trim()
    var notes = if (query.isEmpty()) db.noteDao().getAll() else db.noteDao().search(query)
    // A tag filter applies after the search, so both narrow the result together; an ordinary tag
    // keeps only notes whose tags contain it exactly.
    when (val tag = selectedTag.value) {
        null -> {}
        FAVORITES_TAG -> {
            // Favorites keeps the notes that have at least one favorite snippet, whatever their
            // tags.
            val favoriteNoteIds = db.snippetDao().getFavorites().map { it.noteId }.toSet()
            notes = notes.filter { it.id in favoriteNoteIds }
        }
        else -> notes = notes.filter { tag in it.tags }
    }
    // One getLatestByNoteId call per note, run in turn; a note with no snippets gets null.
    noteItems.value = notes.map { NoteWithSnippetInfo(it, db.snippetDao().getLatestByNoteId(it.id)) }
    val converters = Converters()
    // Tags are taken from the snippets' stored tag JSON: each row is decoded, the lists are
    // joined, then deduplicated and sorted, so ["b","a"] and ["a"] give [a, b].
    allTags.value = db.snippetDao().getAllTags().flatMap { converters.toStringList(it) }.distinct().sorted()
}

/** Runs the snippet through VariableProcessor, puts it on the clipboard and queues recordUsage. */
fun copySnippet(context: Context, snippet: Snippet) {
    // Variables in the content are expanded first, so the clipboard gets the processed text.
    val processed = VariableProcessor.process(snippet.content, context)
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("snippet", processed.content))
    // Usage is recorded by snippet id through the queue, not written to the cache here.
    SignalQueue.getInstance(context).append(SignalAction.recordUsage, snippet.id)
}

/** Queues the reaction and writes it into the cached snippet. */
private suspend fun applyReaction(context: Context, snippet: Snippet, action: SignalAction) {
    // The signal is queued first and the cached copy is then changed at once, without waiting for
    // a sync.
    SignalQueue.getInstance(context).append(action, snippet.id)
    // For example upvotes 4 becomes 5, and toggleFavorite flips the flag; any other action writes
    // the snippet back unchanged.
    val updated = when (action) {
        SignalAction.upvote -> snippet.copy(upvotes = snippet.upvotes + 1)
        SignalAction.downvote -> snippet.copy(downvotes = snippet.downvotes + 1)
        SignalAction.toggleFavorite -> snippet.copy(favorite = !snippet.favorite)
        else -> snippet
    }
    SnippetDatabase.getInstance(context).snippetDao().update(updated)
}

/** A reaction from the note list: the list reloads through refreshTrigger. */
fun doReaction(scope: CoroutineScope, context: Context, refreshTrigger: MutableIntState, snippet: Snippet, action: SignalAction) {
    scope.launch {
        applyReaction(context, snippet, action)
        // Incremented only after the write completes, so the reload it starts reads the new
        // counts.
        refreshTrigger.intValue = refreshTrigger.intValue + 1
    }
}

/** A reaction from a note's snippets: that list reloads. */
fun doReaction(scope: CoroutineScope, context: Context, noteId: String, snippets: MutableState<List<Snippet>>, snippet: Snippet, action: SignalAction) {
    scope.launch {
        applyReaction(context, snippet, action)
        // Reloaded only after the write completes, so the note's list shows the reaction.
        loadSnippets(context, noteId, snippets)
    }
}

fun setMenuSnippet(menuSnippet: MutableState<Snippet?>, snippet: Snippet) {
    menuSnippet.value = snippet
}

fun setSnippets(snippets: MutableState<List<Snippet>>, list: List<Snippet>) {
    snippets.value = list
}

fun getSnippets(snippets: MutableState<List<Snippet>>): List<Snippet> = snippets.value

/** Selecting a note opens its snippets; the old list is dropped until they load. */
fun onNoteSelected(selectedNote: MutableState<Note?>, snippets: MutableState<List<Snippet>>, note: Note): Any {
    // Cleared before the note is set, so the new note's page never shows the previous note's
    // snippets while they load.
    snippets.value = emptyList()
    selectedNote.value = note
    return Unit
}

/** The search field's text; an open note menu closes as the list changes. */
fun noteListTextAction(searchQuery: MutableState<String>, menuNote: MutableState<NoteWithSnippetInfo?>, text: String): Any {
    // The open note menu closes before the text changes the list beneath it.
    menuNote.value = null
    searchQuery.value = text
    return Unit
}

/** Runs a menu entry, then closes the menu. */
fun collapseNoteRow(action: () -> Unit, menu: MutableState<*>): Any {
    // The action runs first and the menu closes afterwards; menu may hold a note or a snippet.
    action()
    (menu as MutableState<Any?>).value = null
    return Unit
}

fun dismissSnippetDetail(action: () -> Unit, detailSnippet: MutableState<Snippet?>): Any {
    // The detail closes before the action runs.
    detailSnippet.value = null
    action()
    return Unit
}

/** The header's close, open app and hide: an open note menu closes first. */
fun noteListFirstAction(action: () -> Unit, menuNote: MutableState<NoteWithSnippetInfo?>): Any {
    menuNote.value = null
    action()
    return Unit
}

fun noteListSecondAction(action: () -> Unit, menuNote: MutableState<NoteWithSnippetInfo?>): Any = noteListFirstAction(action, menuNote)

fun noteListThirdAction(action: () -> Unit, menuNote: MutableState<NoteWithSnippetInfo?>): Any = noteListFirstAction(action, menuNote)

fun selectSnippet(onSnippetSelected: (Snippet) -> Unit, snippet: Snippet): Any = onSnippetSelected(snippet)

/**
 * Closes the snippet menu, then copies; scope and refreshTrigger are not used.
 */
fun copySnippetFromList(snippet: Snippet, scope: CoroutineScope, context: Context, refreshTrigger: MutableIntState, menuSnippet: MutableState<Snippet?>): Any {
    menuSnippet.value = null
    copySnippet(context, snippet)
    return Unit
}

fun openSnippetFromList(snippet: Snippet, scope: CoroutineScope, context: Context, refreshTrigger: MutableIntState, detailSnippet: MutableState<Snippet?>): Any {
    detailSnippet.value = snippet
    return Unit
}

/**
 * Sets the note directly; unlike onNoteSelected, it leaves the current snippets in state until the
 * effect reloads them.
 */
fun openNoteFromList(scope: CoroutineScope, context: Context, item: NoteWithSnippetInfo, refreshTrigger: MutableIntState, selectedNote: MutableState<Note?>): Any {
    selectedNote.value = item.note
    return Unit
}

/** Favorite toggled from a snippet's menu or detail. */
fun snippetDetailScreen(snippet: Snippet, scope: CoroutineScope, context: Context, noteId: String, menuSnippet: MutableState<Snippet?>, snippets: MutableState<List<Snippet>>): Any {
    // The menu closes first; the snippets reload once the favorite is written.
    menuSnippet.value = null
    doReaction(scope, context, noteId, snippets, snippet, SignalAction.toggleFavorite)
    return Unit
}

/** Downvote from a snippet's menu or detail. */
fun snippetDetailActions(snippet: Snippet, scope: CoroutineScope, context: Context, noteId: String, menuSnippet: MutableState<Snippet?>, snippets: MutableState<List<Snippet>>): Any {
    // The menu closes first; the snippets reload once the downvote is written.
    menuSnippet.value = null
    doReaction(scope, context, noteId, snippets, snippet, SignalAction.downvote)
    return Unit
}

/** The favorites chip: selects (or clears) the favorites filter. */
fun favoritesTagSelected(onTagSelected: (String?) -> Unit) = onTagSelected(FAVORITES_TAG)

/** One entry of an inline action sheet, drawn through inlineActionSheetEntry. */
private fun sheetEntry(content: @Composable () -> Unit) =
    ListValidatingFunction(0, content as Any as Function2<*, *, *>) as @Composable () -> Unit

@Composable
private fun LabelButton(label: String, onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(label) }
}
