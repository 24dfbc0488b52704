package com.elrira.app.overlay

import G3.x_2

/**
 * Orders entries by the size of their lists, passing the second entry's size first.
 */
class NoteCountComparator : Comparator<Map.Entry<*, List<*>>> {
    override fun compare(
        first: Map.Entry<*, List<*>>,
        second: Map.Entry<*, List<*>>
    ) = x_2.f(second.value.size, first.value.size)
}
