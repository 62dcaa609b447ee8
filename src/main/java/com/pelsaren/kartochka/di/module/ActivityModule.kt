/*
 * Exposes the Activity passed to its constructor as the activity-qualified Context. Dagger cannot
 * create this module itself, so the builder must receive it.
 */
package com.pelsaren.kartochka.di.module

import android.app.Activity
import android.content.Context

import com.pelsaren.kartochka.di.ActivityContext
import com.pelsaren.kartochka.di.PerActivity

import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val activity: Activity) {

    @ActivityContext
    @PerActivity
    @Provides
    fun provideContext(): Context = activity

}
