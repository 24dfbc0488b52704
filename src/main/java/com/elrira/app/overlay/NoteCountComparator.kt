/*
 * Orders map entries by the size of their list value, largest first.
 */
package com.elrira.app.overlay

class NoteCountComparator : Comparator<Map.Entry<*, List<*>>> {
    override fun compare(
        first: Map.Entry<*, List<*>>,
        second: Map.Entry<*, List<*>>
    ) = second.value.size.compareTo(first.value.size)
}
