/*
 * Fits the (Any?) -> Any? shape that ItemKeyLookup takes as keyFn.
 */
package com.elrira.app.overlay

/** 对任意条目都返回 null 的单例函数。 */
object NullItemKey : (Any?) -> Any? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any?): Any? = null
}
