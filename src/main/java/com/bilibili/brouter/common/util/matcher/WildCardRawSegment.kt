/*
 * Raw segment with an optional prefix, variable name and suffix. toString prints missing parts as
 * empty.
 */
package com.bilibili.brouter.common.util.matcher

/**
 * 带通配变量的原始分段：prefix{name}suffix
 */
data class WildCardRawSegment(
    val prefix: String?,
    val name: String?,
    val suffix: String?
) : RawSegment() {
    override fun toString(): String {
        return "${prefix ?: ""}{${name ?: ""}}${suffix ?: ""}"
    }
}
