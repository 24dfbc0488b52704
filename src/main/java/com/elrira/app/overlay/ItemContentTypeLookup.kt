/*
 * Turns an item-based function into a lookup by list position.
 */
package com.elrira.app.overlay

/**
 * 按位置取出条目，交给 contentTypeFn 计算 contentType。
 */
class ItemContentTypeLookup(
    private val contentTypeFn: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An i outside the bounds of items throws from List.get.
     */
    override fun invoke(i: Int): Any? = contentTypeFn(items[i])
}
