/*
 * Concrete wildcard segment of type 1 that matches any input with the given prefix and suffix.
 */
package com.bilibili.brouter.common.util.matcher

class WildCardSegment(val prefix: String, val suffix: String) : Segment<WildCardSegment>() {
    override fun getType(): Int {
        return 1
    }

    override fun getSegment(): String {
        return "$prefix*$suffix"
    }

    override fun match(input: String): Boolean {
        // The length check stops the prefix and suffix from sharing characters. With prefix "ab"
        // and suffix "ba", the input "aba" is rejected.
        return input.length >= prefix.length + suffix.length
                && input.startsWith(prefix)
                && input.endsWith(suffix)
    }

    override fun doCompareTo(other: WildCardSegment): Int {
        var d = this.prefix.compareWithLength(other.prefix)
        if (d == 0) {
            d = suffix.compareWithLength(other.suffix)
        }
        return d
    }
}
