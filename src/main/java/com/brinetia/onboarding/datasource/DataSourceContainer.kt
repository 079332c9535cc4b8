package com.brinetia.onboarding.datasource

/**
 * Holds elements related to the data sources.
 */
object DataSourceContainer {

    /**
     * Empty placeholder type.
     */
    class Placeholder
}
