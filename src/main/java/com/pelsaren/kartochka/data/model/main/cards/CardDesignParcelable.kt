/*
 * Mirrors CardDesignItem's fields as nullables, and @Parcelize lets it travel through Android
 * Parcels.
 */
package com.pelsaren.kartochka.data.model.main.cards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardDesignParcelable(
    var id: Int? = null,
    var cover: String? = null,
) : Parcelable
