/*
 * Turns parsed raw path segments into concrete segments that can be matched and sorted. flatten
 * expands every alternative of each raw segment and walks all their combinations like an odometer,
 * reusing one list. Segment.compareTo sorts by type first, then by the subclass's own comparison.
 * compareWithLength puts longer strings first.
 */
package com.bilibili.brouter.common.util.matcher

/**
 * A concrete path segment. Orders by [getType] first, the smaller type (the more specific kind)
 * first, and two segments of the same type by [doCompareTo].
 */
abstract class Segment<T : Segment<T>> : Comparable<Segment<*>> {
    abstract fun getType(): Int

    abstract fun getSegment(): String

    abstract fun match(input: String): Boolean

    protected abstract fun doCompareTo(other: T): Int

    @Suppress("UNCHECKED_CAST")
    override fun compareTo(other: Segment<*>): Int {
        val d = getType().compareTo(other.getType())
        return if (d != 0) d else doCompareTo(other as T)
    }
}

/**
 * Longer strings sort first: "abc" against "ab" gives 2 - 3 = -1. Strings of equal length fall
 * back to their first differing character.
 */
fun String.compareWithLength(other: String): Int {
    val ml = this.length
    val ol = other.length
    val d = ol - ml
    if (d != 0) return d
    for (i in 0 until ol) {
        val dd = this[i] - other[i]
        if (dd != 0) return dd
    }
    return 0
}

/**
 * 将各分段的所有可选值展开，逐个组合返回
 */
fun List<RawSegment>.flatten(): Iterator<List<Segment<*>>> {
    val allValues = this.mapIndexed { i, segment ->
        when (segment) {
            is NormalRawSegment -> segment.collect()
            is WildCardRawSegment -> {
                val prefix = segment.prefix ?: ""
                val suffix = segment.suffix ?: ""
                listOf(WildCardSegment(prefix, suffix))
            }
            //"**" 只能多到最后面
            is PrefixRawSegment -> {
                if (i + 1 == size) listOf(PrefixSegment)
                else throw IllegalArgumentException("** can only appear at the end, but is ${this.joinToString("/")}")
            }
        }
    }

    // One list is reused for every combination. It starts with each segment's first value, and
    // that loop overwrites every RootSegment placeholder.
    val values = (Array<Segment<*>>(size) { RootSegment }.asList() as MutableList<Segment<*>>).also { values ->
        allValues.forEachIndexed { index, list -> values[index] = list[0] }
    }

    //当前数值
    val indexes = IntArray(size).also {
        // The last index starts at -1 so that the first hasNext moves it to 0, which yields the
        // combination of all first values.
        it[it.size - 1] = -1
    }

    return object : Iterator<List<Segment<*>>> {
        val end = allValues[0].size

        /**
         * Each true result advances one step, carrying to the left. For sizes [2,1] this gives
         * (0,0), then (1,0), then indexes[0] reaches 2 and iteration ends. Call next between
         * hasNext calls.
         */
        override fun hasNext(): Boolean {
            if (indexes[0] >= end) return false
            for (i in size - 1 downTo 0) {
                if (indexes[i] < allValues[i].size - 1) {
                    indexes[i] = indexes[i] + 1
                    values[i] = allValues[i][indexes[i]]
                    return true
                } else if (i <= 0) {
                    //到头了
                    indexes[0] = indexes[0] + 1
                    return false
                } else {
                    indexes[i] = 0
                    values[i] = allValues[i][0]

                }
            }
            return false
        }

        override fun next(): List<Segment<*>> {
            // This is always the same mutable list, so copy it before calling hasNext again.
            return values
        }
    }
}


fun NormalRawSegment.collect(): List<ExactSegment> {
    return collect("")
        .map { ExactSegment(it) }

}

/**
 * 将分段变成list
 */
fun NormalRawSegment.collect(prefix: String): List<String> {
    val text = this.text
    if (text != null) {
        return this.next?.collect(prefix + text)
            ?: listOf(prefix + text)
    } else {
        // A segment without text holds alternatives. Each alternative is expanded with the prefix
        // and then crossed with every expansion of next, so "a(b|c)d" gives abd and acd.
        val thesePrefix = this.parts!!.innerSegments
            .flatMap {
                it.collect(prefix)
            }
        val next = this.next ?: return thesePrefix
        val nextSuffix = next.collect("")
        return thesePrefix.fold(ArrayList<String>(thesePrefix.size * nextSuffix.size)) { acc, s1 ->
            nextSuffix.forEach { s2 -> acc.add(s1 + s2) }
            acc
        }
    }
}
