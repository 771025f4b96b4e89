package com.bilibili.brouter.common.util.matcher

/**
 * Plain text or an alternation group, exactly one of the two, followed by the rest of the part.
 */
data class NormalRawSegment(
    val text: String?,
    val parts: SegmentParts?,
    val next: NormalRawSegment?
) : RawSegment() {
    override fun toString(): String {
        // "shop", then the group "(?<kind>book|toy)", then "s" render "shop(?<kind>book|toy)s".
        return "${text ?: parts}${next ?: ""}"
    }
}
