/*
 * Sets up the application process. The constructor records the instance for static context access,
 * attachBaseContext installs MultiDex, and onCreate initializes Kotpref and the VK SDK before
 * building the Dagger component.
 */
package com.pelsaren.kartochka.app

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.chibatching.kotpref.Kotpref
import com.pelsaren.kartochka.di.component.AppComponent
import com.pelsaren.kartochka.di.component.DaggerAppComponent
import com.pelsaren.kartochka.di.module.ApplicationModule
import com.pelsaren.kartochka.di.module.FragmentModule
import com.pelsaren.kartochka.di.module.HttpModule
import com.pelsaren.kartochka.di.module.RoomModule
import com.pelsaren.kartochka.di.module.RxThreadModule
import com.vk.api.sdk.VK

class AppStart : Application() {

    /**
     * Built in onCreate. Fragments read it in onAttach, which runs after the Application's
     * onCreate.
     */
    lateinit var component: AppComponent

    init {
        // Set during construction, so applicationContext() works from that point on.
        instance = this
    }

    companion object {
        private var instance: AppStart? = null

        fun applicationContext(): Context {
            return instance!!.applicationContext
        }
    }

    override fun onCreate() {
        super.onCreate()
        Kotpref.init(this)

        initVk()
        createComponent()
    }

    private fun initVk() {
        VK.initialize(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    protected fun createComponent() {
        component = DaggerAppComponent.builder()
            .applicationModule(ApplicationModule(this@AppStart))
            .httpModule(HttpModule())
            .fragmentModule(FragmentModule())
            .rxThreadModule(RxThreadModule())
            .roomModule(RoomModule(this@AppStart))
            .build()
    }
}
