/*
 * App-wide compile-time constants: string tags, one request code, short prefix strings, a document
 * path and card-related string values, all inlined wherever they are used.
 */
package com.pelsaren.kartochka.data.constans

object Constants {

    const val TAG_CODE_PHONE = "CODE_PHONE"
    const val TAG_NUMBER_PHONE = "NUMBER_PHONE"
    const val TAG_CHANGE_NUMBER_PHONE = "CHANGE_NUMBER_PHONE"
    const val TAG_CARD_ID = "CARD_ID"
    const val TAG_CARD_DESIGN_ID = "CARD_DESIGN_ID"
    const val TAG_PATCH_ATTACHMENT = "PATCH_ATTACHMENT"
    const val TAG_TITLE_PDF = "TITLE_PDF"
    const val TAG_CARD_DESIGN_PARCELABLE = "CARD_DESIGN_PARCELABLE"
    const val TAG_COLOR_CARD = "COLOR_CARD"
    /**
     * The only integer here; every other constant is a string.
     */
    const val REQUEST_CODE_UPLOAD = 1001
    const val SYMBOL_NUMBER = "+7"
    const val COLOR_SYMBOL = "#"
    const val PRIVATE_POLICE = "document/private_police.pdf"

    const val logo = "logo"

//    Cards
    const val individual = "individual"
    const val registration = "registration"
    const val success = "success"
}
