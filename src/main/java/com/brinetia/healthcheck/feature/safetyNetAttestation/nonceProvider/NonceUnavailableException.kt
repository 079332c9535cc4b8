package com.brinetia.healthcheck.feature.safetyNetAttestation.nonceProvider

class NonceUnavailableException : Exception("No integrity token was returned")
