package com.bilibili.brouter.common.util.matcher

/**
 * The raw "**", which takes everything that remains of a path.
 */
object PrefixRawSegment : RawSegment() {
    override fun toString(): String {
        return "**"
    }
}
