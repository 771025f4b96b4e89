/*
 * Checked exception for token mismatches, with a message and an optional cause.
 */
package com.bilibili.brouter.common.util.matcher

class TokenMismatchException : Exception {
    constructor(msg: String, cause: Throwable) : super(msg, cause)
    constructor(msg: String) : super(msg)
}
