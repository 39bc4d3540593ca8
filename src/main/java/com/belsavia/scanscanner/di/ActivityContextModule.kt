/*
 * Rebinds the Hilt activity context as an unqualified Context, so consumers can inject Context
 * without the qualifier.
 */
package com.belsavia.scanscanner.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ActivityContext

@Module
object ActivityContextModule {

    @Provides
    fun provideContext(
        @ActivityContext context: Context
    ): Context {
        return context
    }
}
