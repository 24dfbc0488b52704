package com.elrira.app.overlay

/**
 * Turns an item-based key function into an index lookup. index must be within items.
 */
class ItemKeyLookup(
    private val key: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int) = key(items[index])
}
