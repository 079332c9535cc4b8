package com.brinetia.healthcheck.feature.di

/**
 * Registered by the health check module; nothing in the library resolves it or calls a member of
 * it.
 */
interface Attestation

class AttestationImpl : Attestation
