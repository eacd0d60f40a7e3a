package com.example.controlacceso.dependency_injection

import android.content.Context
import com.example.controlacceso.remote.Api
import com.example.controlacceso.remote.ApiDataSource
import com.example.controlacceso.repository.AccessRepository
import com.example.controlacceso.repository.DeviceRepository
import com.example.controlacceso.repository.EnablementsRepository
import com.example.controlacceso.repository.LogsRepository
import com.example.controlacceso.util.ConnectivityObserver
import com.example.controlacceso.util.StringConverterFactory
import com.example.controlacceso.viewmodel.AccessViewModel
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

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

val vmModule = module {
    viewModel {
        AccessViewModel(get(), get(),get(), get())
    }
}

val remoteModule = module {
    factory { (context: Context) -> ConnectivityObserver(context) }
    factory {
        ApiDataSource(get(), androidContext())
    }

    single<OkHttpClient> { createOkHttpClient(androidApplication()) }


    single {
        Retrofit.Builder()
            .baseUrl("https://access-control.example/apims/")
            .client(get())
            .addConverterFactory(StringConverterFactory())
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonBuilder().setLenient().create()
                )
            )
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .build()
            .create(Api::class.java)
    }

}
