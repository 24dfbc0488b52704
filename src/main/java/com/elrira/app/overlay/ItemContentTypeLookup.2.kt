package com.elrira.app.overlay

/**
 * Turns an item-based content-type function into an index lookup. index must be within items.
 */
class ItemContentTypeLookup(
    private val contentType: (Any?) -> Any?,
    private val items: List<*>
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
