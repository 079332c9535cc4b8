/*
 * Maps each build environment to its build type name.
 */
package com.brinetia.brinetia.app

enum class BuildEnvironment(val buildType: String) {
    LOCAL("debug"),
    DEVELOP("dev"),
    PRODUCTION("release");
}
