/*
 * Builds one ServiceGenerator from the app's string resources and installed version name, then has
 * it create the RentelixService; both are singletons of the application component, so this setup
 * runs once.
 */
package com.lorlezo.rentelix.di

import com.lorlezo.rentelix.R
import com.lorlezo.rentelix.api.RentelixService
import com.lorlezo.shared.Config
import com.lorlezo.shared.base.BaseApplication
import com.lorlezo.shared.http.ServiceGenerator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * The API's address, version, service and client credentials are settings: string resources of
 * the app (res/values/api_settings.xml).
 */
@Module
@InstallIn(SingletonComponent::class)
class RentelixModule {

    @Provides
    @Singleton
    fun provideServiceGenerator(): ServiceGenerator {
        // The !! throws if BaseApplication has no context yet.
        val context = BaseApplication.getContext()!!
        val clientId = context.getString(R.string.api_client_id)
        // Config.clientId is set here as a side effect, before the generator exists.
        Config.clientId = clientId
        // A null versionName is sent as an empty string.
        val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        // The arguments are positional, so their order must match the constructor.
        return ServiceGenerator(
            context.getString(R.string.api_base_url),
            context.getString(R.string.api_version),
            context.getString(R.string.api_service),
            clientId,
            context.getString(R.string.api_app_secret),
            appVersion,
            context.getString(R.string.app_name)
        )
    }

    @Provides
    @Singleton
    fun provideRentelixService(serviceGenerator: ServiceGenerator): RentelixService =
        serviceGenerator.createService(RentelixService::class.java)
}
