/*
 * Reports a development build when LOCAL's or DEVELOP's build type equals "release".
 */
package com.brinetia.brinetia.app

import androidx.annotation.Keep

@Keep
object ReleaseBuildCheck {
    val isDevelopmentBuild: Boolean
        get() = "release" == BuildEnvironment.LOCAL.buildType
                || "release" == BuildEnvironment.DEVELOP.buildType
}
