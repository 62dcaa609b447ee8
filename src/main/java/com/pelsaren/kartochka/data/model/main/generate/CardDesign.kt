/*
 * Wraps a single integer card design value, which is 2 when not given.
 */
package com.pelsaren.kartochka.data.model.main.generate

data class CardDesign(var cardDesign: Int = 2)
