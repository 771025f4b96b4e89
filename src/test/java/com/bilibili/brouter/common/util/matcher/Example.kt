package com.bilibili.brouter.common.util.matcher

/**
 * Builds a raw pattern of all four kinds, `v2/shop(?<kind>book|toy)s/item{id}.json` and a last
 * `**`, prints it and every combination it expands into, then matches two paths against the first.
 */
fun main() {
    val kind = SegmentParts("kind", listOf(NormalRawSegment("book", null, null), NormalRawSegment("toy", null, null)))
    val pattern = listOf(
        NormalRawSegment("v2", null, null),
        NormalRawSegment("shop", null, NormalRawSegment(null, kind, NormalRawSegment("s", null, null))),
        WildCardRawSegment("item", "id", ".json"),
        PrefixRawSegment
    )
    println(pattern.joinToString("/"))

    val combinations = ArrayList<List<Segment<*>>>()
    // flatten() hands back the same list every time, so each combination is copied.
    pattern.flatten().forEach { combinations.add(it.toList()) }
    combinations.forEach { segments -> println(segments.joinToString("/") { it.getSegment() }) }

    for (path in listOf("v2/shopbooks/item42.json/reviews", "v2/shoptoys/item42.txt/reviews")) {
        val parts = path.split("/").zip(combinations[0]) { part, segment -> "$part ${segment.match(part)}" }
        println("$path: ${parts.joinToString(", ")}")
    }
}
