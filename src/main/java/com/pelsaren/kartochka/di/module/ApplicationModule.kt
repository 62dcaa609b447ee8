/*
 * Dagger module that returns the application's input method manager; the provider has no scope, so
 * each injection repeats the system-service lookup and cast.
 */
package com.pelsaren.kartochka.di.module

import android.app.Application
import android.content.Context
import android.view.inputmethod.InputMethodManager

import dagger.Module
import dagger.Provides

@Module
class ApplicationModule(private val application: Application) {

    @Provides
    fun provideInputMethod(): InputMethodManager =
        application.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
