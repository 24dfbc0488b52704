/*
 * Fits the (Any?) -> Any? shape that ItemContentTypeLookupAlt takes.
 */
package com.elrira.app.overlay

/** 对任意条目都返回 null 的单例函数。 */
object NullItemContentTypeAlt : (Any?) -> Any? {
    override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any?): Any? = null
}
