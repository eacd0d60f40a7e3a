/*
 * Builds the app's dependency graph with Koin: a shared OkHttpClient backed by the platform trust
 * store, a Retrofit-generated API, and modules of singletons, view models, repositories and case
 * factories. Each get() is resolved by type when an instance is first requested, so every
 * requested type must be defined in some loaded module, whatever the order of definitions. The Api
 * singleton reuses the OkHttpClient from coreModule, so both modules must be started together.
 */
package com.example.controlacceso.dependency_injection

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.example.controlacceso.presenter.config.ConfigViewModel
import com.example.controlacceso.presenter.enablements.EnablementsViewModel
import com.example.controlacceso.presenter.home.ScanViewModel
import com.example.controlacceso.presenter.login.LoginViewModel
import com.example.controlacceso.presenter.spectacles.SpectaclesViewModel
import com.example.controlacceso.remote.Api
import com.example.controlacceso.remote.ApiDataSource
import com.example.controlacceso.remote.ApiService
import com.example.controlacceso.repository.AccessRepository
import com.example.controlacceso.repository.DeviceRepository
import com.example.controlacceso.repository.EnablementsRepository
import com.example.controlacceso.repository.LogsRepository
import com.example.controlacceso.util.CAPreferences
import com.example.controlacceso.util.ConnectivityObserver
import com.example.controlacceso.util.ResUtil
import com.example.controlacceso.util.SessionManager
import com.example.controlacceso.util.StringConverterFactory
import com.example.controlacceso.util.SyncManager
import com.example.controlacceso.viewmodel.AccessViewModel
import com.example.controlacceso.viewmodel.DeviceViewModel
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Used in seconds for the connect, read and write timeouts alike, so a slow call can wait up to
 * 180 seconds in each phase.
 */
const val CONNECTION_TIME_OUT: Long = 180

const val SSL_PROTOCOL = "SSL"

fun createOkHttpClient(ctx: Context): OkHttpClient {
    // Platform default trust store
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // Passing a null KeyStore makes the factory load the platform's default trusted certificates.
    trustManagerFactory.init(null as KeyStore?)
    val trustManagers: Array<TrustManager> = trustManagerFactory.trustManagers

    val sslContext = SSLContext.getInstance(SSL_PROTOCOL)
    // The context gets those default trust managers and no key managers, so the client presents no
    // client certificate.
    sslContext.init(null, trustManagers, SecureRandom())

    val loggingInterceptor = HttpLoggingInterceptor()
    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

    return OkHttpClient.Builder().apply {
        connectTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
        readTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
        writeTimeout(CONNECTION_TIME_OUT, TimeUnit.SECONDS)
        // Redirect responses are returned to the caller as they are instead of being followed.
        followRedirects(false)
        // Assumes the first trust manager is an X509TrustManager, otherwise the cast throws when
        // the client is built.
        sslSocketFactory(sslContext.socketFactory, trustManagers[0] as X509TrustManager)
        // Application interceptors run in the order they are added, so the logger sees each call
        // before Chucker does.
        addInterceptor(loggingInterceptor)
        addInterceptor(ChuckerInterceptor(ctx))
    }.build()
}

/**
 * Inline with a reified T so that T::class.java is available to Retrofit without passing a class
 * argument.
 */
inline fun <reified T> createWebService(
    okHttpClient: OkHttpClient,
    url: String
): T {
    // Converters are tried in the order they are added, so StringConverterFactory gets the first
    // chance at each type and lenient Gson handles the rest. Retrofit requires the base URL to end
    // with a slash.
    val retrofit = Retrofit.Builder()
        .baseUrl(url)
        .client(okHttpClient)
        .addConverterFactory(StringConverterFactory())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()

    return retrofit.create(T::class.java)
}

var coreModule = module {
    // Each single definition creates one instance per Koin container, on first request.
    single { CAPreferences(androidContext()) }

    single { createOkHttpClient(androidContext()) }

    single { SessionManager(androidContext(), get()) }
    single { ResUtil(androidContext()) }
    single { SyncManager() }
}

val vmModule = module {
    // Each viewModel definition gives every ViewModel store owner its own instance, kept across
    // configuration changes.
    viewModel {
        AccessViewModel(get(), get(),get(), get())
    }
    viewModel { DeviceViewModel(get()) }
    viewModel { LoginViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { ConfigViewModel(get(), get()) }
    viewModel { EnablementsViewModel(get(), get()) }
    viewModel { SpectaclesViewModel(get()) }
    viewModel { ScanViewModel(get(), get(), get(), get(), get(), get(), get()) }
}

val repoModule = module {
    single {
        AccessRepository(get(), get(), get(), )
    }
    single {
        DeviceRepository(get())
    }
    single {
        LogsRepository(get(), get(), get())
    }
    single {
        EnablementsRepository(get(), get())
    }
}

val casesModule = module {
    // A factory builds a new object on every injection, and each one receives the resolving Scope
    // and the parameters passed at the injection site.
    factory { LoginCaseFactory(this, it) }
    factory { AuthenticateAppCaseFactory(this, it) }
    factory { LogsCaseFactory(this, it) }
    factory { DownloadApkCaseFactory(this, it) }
    factory { GetAccessCaseFactory(this, it) }
    factory { ConfigurationsCaseFactory(this, it) }
    factory { SyncEnablementsCaseFactory(this, it) }
    factory { GetEnablementsCaseFactory(this, it) }
    factory { SpectaclesCaseFactory(this, it) }
    factory { GetLocalAccessCaseFactory(this, it) }
    factory { BurntEntriesCaseFactory(this, it) }
    factory { BurnAccessCaseFactory(this, it) }
}

/**
 * Being a function, each call returns a fresh Module instance.
 */
fun remoteModule(): Module = module {
    factory { ConnectivityObserver(androidContext(), get()) }
    // Callers that ask for ApiDataSource get a new ApiService each time.
    factory<ApiDataSource> {
        ApiService(get())
    }

    // Built once, so all ApiService instances share one Retrofit proxy and the single
    // OkHttpClient.
    single { createWebService<Api>(get(), "https://access-control.example/apims/") }
}
