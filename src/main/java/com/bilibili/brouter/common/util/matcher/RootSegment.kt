/*
 * Matches only the empty string and reports type -1; any two roots compare equal, as there is just
 * this one object.
 */
package com.bilibili.brouter.common.util.matcher

/**
 * The empty root of a path.
 */
object RootSegment : Segment<RootSegment>() {
    override fun getType(): Int {
        return -1
    }

    override fun getSegment(): String {
        return ""
    }

    override fun match(input: String): Boolean {
        return input.isEmpty()
    }

    override fun doCompareTo(other: RootSegment): Int {
        return 0
    }
}
