package com.bilibili.brouter.common.util.matcher

/**
 * The "**" that takes everything that remains of a path.
 */
object PrefixSegment : Segment<PrefixSegment>() {
    override fun getType(): Int {
        return 2
    }

    override fun getSegment(): String {
        return "**"
    }

    override fun match(input: String): Boolean {
        return true
    }

    override fun doCompareTo(other: PrefixSegment): Int {
        return 0
    }
}
