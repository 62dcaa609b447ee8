/*
 * Declares a shorthand type for single-argument callbacks that return nothing.
 */
package com.pelsaren.kartochka.common

typealias Action<T> = (T) -> Unit
