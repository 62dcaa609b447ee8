/*
 * Dagger module included in AppComponent that contributes no bindings.
 */
package com.pelsaren.kartochka.di.module

import dagger.Module

@Module
class AndroidModule {


}
