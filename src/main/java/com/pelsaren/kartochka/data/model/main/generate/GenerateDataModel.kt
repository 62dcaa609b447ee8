/*
 * Holds two nullable strings, pdf and image, both null unless supplied.
 */
package com.pelsaren.kartochka.data.model.main.generate

data class GenerateDataModel(
    var pdf: String? = null,
    var image: String? = null
)
