/*
 * Holds the alternative inner segments of a part, which may be named, and prints them as
 * (?<name>a|b).
 */
package com.bilibili.brouter.common.util.matcher

/**
 * 路径片段划分出来的子段
 */
data class SegmentParts(
    val name: String?,
    val innerSegments: List<NormalRawSegment>
) {
    override fun toString(): String {
        val namePart = if (name != null) "?<$name>" else ""
        return "($namePart${innerSegments.joinToString("|")})"
    }
}
