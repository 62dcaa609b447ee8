/*
 * Qualifier marking a binding as the application-wide Context, distinct from activity-bound ones.
 */
package com.pelsaren.kartochka.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
