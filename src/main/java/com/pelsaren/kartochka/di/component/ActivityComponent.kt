/*
 * Per-activity component over ActivityModule; its scoped activity Context is created once per
 * component instance.
 */
package com.pelsaren.kartochka.di.component

import com.pelsaren.kartochka.di.PerActivity
import com.pelsaren.kartochka.di.module.ActivityModule

import dagger.Component

@PerActivity
@Component(modules = [ActivityModule::class])
interface ActivityComponent {

}
