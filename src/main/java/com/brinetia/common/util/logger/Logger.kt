package com.brinetia.common.util.logger

/**
 * This is the single shared instance. Nothing is logged until setLogger or LOGGER supplies a
 * LoggerKind.
 */
object Logger : LoggerWrapper() {
    // nothing really to do here, all functions are in the parent class
}
