/*
 * Groups helpers for the card screens: switching a ShadowView between red and gray, hiding the
 * soft keyboard, tinting an image's background, stripping two labels from company titles and
 * building the card action popup. formatCardModel copies the values CardInfo holds at call time
 * into a new CardItemModel. initPopupMenu builds a four-entry ListPopupWindow whose MenuAdapter
 * passes the tapped position on to the caller's onClick.
 */
package com.pelsaren.kartochka.components

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat

import com.pelsaren.kartochka.R
import com.pelsaren.kartochka.common.CardInfo
import com.pelsaren.kartochka.common.dp
import com.pelsaren.kartochka.data.model.main.MenuOptionsModel
import com.pelsaren.kartochka.data.model.main.item.CardItemModel
import com.pelsaren.kartochka.main.mainCard.fragments.cards.adapter.MenuAdapter
import com.loopeer.shadow.ShadowView

import org.jetbrains.anko.inputMethodManager

/**
 * Uses the red shadow color when isError is true and the gray one otherwise, both resolved through
 * the given context.
 */
fun ShadowView.setColorShadowAuth(context: Context, isError: Boolean) {
    val color = if (isError) {
        ContextCompat.getColor(context, R.color.shadow_color_red)
    } else {
        ContextCompat.getColor(context, R.color.shadow_color_gray)
    }
    this.setShadowColor(color)
}

fun Activity.hideKeyboard() {
    // Does nothing when no view has focus or the focused view has no window token; flag 0 asks for
    // no special hide behavior.
    currentFocus?.let { view ->
        view.windowToken?.let { token ->
            inputMethodManager.hideSoftInputFromWindow(token, 0)
        }
    }
}

fun formatCardModel(): CardItemModel {

    // Each call builds a new model, so later reassignments of CardInfo's properties do not reach
    // an already returned object.
    val model = CardItemModel()

    model.apply {
        type = CardInfo.type
        inn = CardInfo.innBusiness
        title = CardInfo.fullName
        shortTitle = CardInfo.shortName
        legalAddress = CardInfo.legalAddress
        actualAddress = CardInfo.factAddress
        mailAddress = CardInfo.postalAddress

        okpo = CardInfo.okpo

        // Individuals keep only ogrnip, while any other type keeps kpp and ogrn; the fields that
        // do not apply are set to null, so the returned model carries only one of the two sets.
        if(type.equals("individual")){
            ogrnip = CardInfo.ogrnip
            kpp = null
            ogrn = null
        } else {
            ogrnip = null
            kpp = CardInfo.kpp
            ogrn = CardInfo.ogrn
        }

        okato = CardInfo.okato
        oktmo = CardInfo.oktmo

        bankTitle = CardInfo.nameBank
        bankCorrespondentAccount = CardInfo.correspondentAccount
        bankInn = CardInfo.innBank
        bankBic = CardInfo.bicBank
        bankCheckingAccount = CardInfo.paymentBank
        management = CardInfo.director
        email = CardInfo.email
        phone = CardInfo.numberPhone
        website = CardInfo.site
        cardDesign = CardInfo.cardDesign

        color = CardInfo.colorStyle
    }

    return model
}

fun Context.getCompanyName(title: String): String{
    // Removes every occurrence of both labels anywhere in the title, not only at its start, and
    // does not trim the spaces left behind.
    return title.replace(getString(R.string.text_ip), "")
        .replace(getString(R.string.text_ooo), "")
}

fun setColorComponent(imageView: ImageView, context: Context, color: String) {
    try {
        val colorDrawable = ContextCompat.getDrawable(context, R.drawable.background_default_color)
        // SRC_IN keeps the drawable's shape and alpha but paints it with the parsed color;
        // Color.parseColor expects forms such as #RRGGBB or #AARRGGBB.
        val porterDuff =
            PorterDuffColorFilter(Color.parseColor(color), PorterDuff.Mode.SRC_IN)
        colorDrawable!!.colorFilter = porterDuff
        imageView.background = colorDrawable
    } catch (e: Exception){}
}

/**
 * Returns the popup without showing it, so the caller must call show(). onClick is handed to
 * MenuAdapter.
 */
fun ImageView.initPopupMenu(
    context: Context,
    onClick: (position: Int) -> Unit
): ListPopupWindow {
    val popupWindow = ListPopupWindow(context)
    popupWindow.apply {
        val listItems = ArrayList<MenuOptionsModel>()
        // A modal popup takes focus and closes when the user touches outside it.
        setModal(true)
        // Anchoring to the receiving ImageView places the popup next to that icon.
        anchorView = this@initPopupMenu
        width = dp(260)
        setOnItemClickListener(
            AdapterView.OnItemClickListener { parent: AdapterView<*>?,
                                              view: View?,
                                              position: Int,
                                              id: Long ->
            })
        // Ids 0 to 3 follow insertion order, so each id equals its list index and the position
        // handed to onClick also identifies the option.
        listItems.add(
            MenuOptionsModel(
                0,
                context.getString(R.string.text_open_to_safari),
                R.drawable.ic_safari
            )
        )
        listItems.add(
            MenuOptionsModel(
                1,
                context.getString(R.string.text_download_pdf),
                R.drawable.ic_download
            )
        )
        listItems.add(
            MenuOptionsModel(
                2,
                context.getString(R.string.text_dublication),
                R.drawable.ic_copy
            )
        )
        listItems.add(
            MenuOptionsModel(
                3,
                context.getString(R.string.text_trash),
                R.drawable.ic_trash
            )
        )


        setAdapter(
            MenuAdapter(
                contex = context,
                mSource = listItems,
                onClick = { position ->
                    onClick.invoke(position)
                }))
    }
    return popupWindow

}
