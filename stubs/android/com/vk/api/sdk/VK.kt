// Stand-in for com.vk.api.sdk.VK (the VK sign-in SDK, which no registry here serves). Nothing in
// this project signs in with VK, so initialize does nothing; it only lets AppStart run.
package com.vk.api.sdk

import android.content.Context

object VK {

    @JvmStatic
    fun initialize(context: Context) {
    }
}
