package com.bilibili.brouter.common.util.matcher

/**
 * A raw path part, not yet expanded into segments.
 */
sealed class RawSegment
