/*
 * Checks the matcher pieces in turn: how compareWithLength orders strings, how collect expands
 * alternation groups, how raw patterns render back to text, how flatten builds segment
 * combinations and rejects a non-final "**", how each segment kind matches, and how mixed segments
 * sort. The text and group helpers build NormalRawSegment chains, so each pattern reads like its
 * rendered form.
 */
package com.bilibili.brouter.common.util.matcher

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class MatcherTest {
    private fun text(text: String, next: NormalRawSegment? = null) = NormalRawSegment(text, null, next)

    /**
     * A null name renders as a plain "(a|b)" group, and a named one as "(?<kind>book|toy)", as the
     * rendering test shows.
     */
    private fun group(name: String?, vararg choices: NormalRawSegment, next: NormalRawSegment? = null) =
        NormalRawSegment(null, SegmentParts(name, choices.toList()), next)

    @Test
    fun compareWithLengthPutsLongerFirstThenCharacterCodes() {
        // The longer string sorts first even though "ab" is a prefix of it, so length decides
        // before character codes.
        assertTrue("abc".compareWithLength("ab") < 0)
        assertTrue("ab".compareWithLength("ac") < 0)
        assertEquals(0, "ab".compareWithLength("ab"))
    }

    @Test
    fun collectExpandsEveryChoiceInOrder() {
        // With prefix "p", the text "x" is followed by choice a or b, then "c": pxac, then pxbc.
        assertEquals(listOf("pxac", "pxbc"), text("x", group(null, text("a"), text("b"), next = text("c"))).collect("p"))
        val nested = group("n", group(null, text("a"), text("b"), next = text("c")), text("d"), next = group(null, text("e"), text("f")))
        // Each outer choice, including the nested group's own two, is crossed with e and f, and
        // the earlier choice varies slowest.
        assertEquals(listOf("ace", "acf", "bce", "bcf", "de", "df"), nested.collect(""))
    }

    @Test
    fun rawPatternRendersBackToItsText() {
        val pattern = listOf(
            text("v2"), text("shop", group("kind", text("book"), text("toy"), next = text("s"))),
            group(null, text("a"), text("b")), WildCardRawSegment("item", "id", ".json"),
            WildCardRawSegment(null, null, null), PrefixRawSegment
        )
        // A WildCardRawSegment whose three fields are all null renders as "{}".
        assertEquals("v2/shop(?<kind>book|toy)s/(a|b)/item{id}.json/{}/**", pattern.joinToString("/"))
    }

    @Test
    fun flattenYieldsEveryCombinationInOrder() {
        val pattern = listOf(group(null, text("a"), text("b")), text("x", group(null, text("c"), text("d"))), WildCardRawSegment("item", "id", ".json"), PrefixRawSegment)
        val combinations = ArrayList<List<Segment<*>>>()
        // Copying with toList keeps each combination as it was when yielded.
        pattern.flatten().forEach { combinations.add(it.toList()) }
        assertEquals(
            listOf("a/xc/item*.json/**", "a/xd/item*.json/**", "b/xc/item*.json/**", "b/xd/item*.json/**"),
            combinations.map { segments -> segments.joinToString("/") { it.getSegment() } }
        )
        // The wildcard renders as item*.json, so the name "id" is not part of the segment text.
        val kinds = listOf(ExactSegment::class, ExactSegment::class, WildCardSegment::class, PrefixSegment::class)
        assertTrue(combinations.all { segments -> segments.map { it::class } == kinds })
    }

    @Test
    fun flattenRefusesDoubleStarBeforeTheEnd() {
        val e = assertFailsWith<IllegalArgumentException> { listOf(PrefixRawSegment, text("a")).flatten() }
        // The message repeats the whole raw pattern joined with "/".
        assertEquals("** can only appear at the end, but is **/a", e.message)
    }

    @Test
    fun segmentsMatchTheirParts() {
        // The segment needs "ab" at the start and "ba" at the end.
        val wildCard = WildCardSegment("ab", "ba")
        assertTrue(wildCard.match("abba"))
        // "aba" starts with "ab" and ends with "ba", yet it must fail, so the prefix and suffix
        // may not share characters.
        assertFalse(wildCard.match("aba"))
        // "ab-b" fails because it does not end with "ba".
        assertFalse(wildCard.match("ab-b"))
        assertTrue(ExactSegment("a").match("a"))
        assertFalse(ExactSegment("a").match("ab"))
        assertTrue(PrefixSegment.match("any"))
        assertTrue(RootSegment.match(""))
        assertFalse(RootSegment.match("a"))
    }

    @Test
    fun segmentsSortMostSpecificFirst() {
        val segments = listOf<Segment<*>>(
            PrefixSegment, WildCardSegment("a", ""), ExactSegment("ac"), WildCardSegment("ab", ""),
            ExactSegment("abc"), WildCardSegment("ab", "x"), ExactSegment("ab")
        )
        // Exact segments come first, longest first, then by character codes: abc, ab, ac.
        // Wildcards follow with ab*x before ab* before a*, and ** comes last.
        assertEquals(listOf("abc", "ab", "ac", "ab*x", "ab*", "a*", "**"), segments.sorted().map { it.getSegment() })
    }
}
