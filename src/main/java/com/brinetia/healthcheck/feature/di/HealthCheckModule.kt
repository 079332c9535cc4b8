/*
 * Koin module for the health-check feature: the scheduler, network configuration, Retrofit,
 * attestation data source and clock are shared singletons, while the evaluator, API, nonce
 * provider and attestation are built anew on each lookup. The network chain runs in order: a
 * configuration built from the Android Context and default settings feeds one shared Retrofit.
 */
package com.brinetia.healthcheck.feature.di

import android.content.Context
import com.brinetia.healthcheck.data.api.HealthCheckApi
import com.brinetia.healthcheck.feature.safetyNetAttestation.nonceProvider.NonceProvider
import com.brinetia.healthcheck.feature.workManager.Clock
import com.brinetia.healthcheck.feature.workManager.Evaluator
import com.brinetia.healthcheck.feature.manager.HealthCheckScheduler
import com.brinetia.healthcheck.feature.repository.AttestationRepository
import com.brinetia.healthcheck.feature.safetyNetAttestation.nonceProvider.IntegrityNonceProvider
import com.brinetia.healthcheck.feature.workManager.ResultEvaluator
import org.koin.dsl.module
import retrofit2.Retrofit
import unnamed.AttestationDataSource
import unnamed.DefaultNetworkSettings
import unnamed.NetworkFactory

internal val module = module {
    single<HealthCheckScheduler> {
        WorkManagerScheduler(get())
    }
    factory<Evaluator> { ResultEvaluator(get()) }
    single {
        NetworkFactory.createConfiguration(get<Context>(), DefaultNetworkSettings)
    }
    single { NetworkFactory.createRetrofit(get()) }
    // A factory, so each injection calls Retrofit.create again, while the Retrofit behind it stays
    // shared.
    factory { get<Retrofit>().create(HealthCheckApi::class.java) }

    single<AttestationDataSource> { AttestationRepository(get(), get()) }
    factory<NonceProvider> { IntegrityNonceProvider(get()) }
    factory<Attestation> { AttestationImpl() }
    single { Clock() }
}
