/*
 * Turns an item-based key function into a lookup by position.
 */
package com.elrira.app.overlay

/**
 * 按位置取出条目，交给 keyFn 计算 key。
 */
class ItemKeyLookupAlt(
    private val keyFn: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    /**
     * An out-of-range i throws from List.get.
     */
    override fun invoke(i: Int): Any? = keyFn(items[i])
}
