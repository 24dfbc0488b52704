/*
 * A shared function object that maps any item, including null, to null.
 */
package com.elrira.app.overlay

object NullKeyFunction : (Any?) -> Void? {
    override fun invoke(item: Any?) = null
}
