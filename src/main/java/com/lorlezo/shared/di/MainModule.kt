/*
 * Hands out one app-wide MainService, built by ServiceGenerator from the MainService class.
 */
package com.lorlezo.shared.di

import com.lorlezo.shared.api.MainService
import com.lorlezo.shared.http.ServiceGenerator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class MainModule {

    @Provides
    @Singleton
    fun provideMainService(serviceGenerator: ServiceGenerator): MainService =
        serviceGenerator.createService(MainService::class.java)
}
