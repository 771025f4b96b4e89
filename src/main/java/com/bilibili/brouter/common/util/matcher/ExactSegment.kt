/*
 * Matches only input equal to its text, reports type 0, and orders against other exact segments by
 * compareWithLength on the text.
 */
package com.bilibili.brouter.common.util.matcher

class ExactSegment(val text: String) : Segment<ExactSegment>() {
    override fun getType(): Int {
        return 0
    }

    override fun getSegment(): String {
        return text
    }

    override fun match(input: String): Boolean {
        return input == text
    }

    override fun doCompareTo(other: ExactSegment): Int {
        return text.compareWithLength(other.text)
    }
}
