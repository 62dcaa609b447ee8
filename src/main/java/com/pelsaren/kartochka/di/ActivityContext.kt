/*
 * Qualifier marking a Context binding as the activity-bound one, kept at runtime.
 */
package com.pelsaren.kartochka.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityContext
