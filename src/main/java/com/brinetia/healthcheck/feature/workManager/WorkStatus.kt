package com.brinetia.healthcheck.feature.workManager

enum class WorkStatus {
    SUCCESS,
    FAILURE
}
