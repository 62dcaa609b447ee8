/*
 * Scope making same-scoped bindings single instances within each annotated component.
 */
package com.pelsaren.kartochka.di

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
