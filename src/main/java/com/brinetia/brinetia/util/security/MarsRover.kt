package com.brinetia.brinetia.util.security

import androidx.annotation.Keep

@Keep
object MarsRover {
    @JvmField
    var loaded = false
    external fun getMove1(): Boolean
    external fun getMove2(): Boolean
    external fun getMove3(): Boolean
    external fun getMove4(): Boolean
    external fun getMove5(): Boolean
    external fun getMove6(): Boolean
    external fun getMove7(): Boolean
    external fun getMove8(): Boolean
    external fun getMove9(): Boolean
    external fun getMove10(): Boolean
    external fun getMove11(): Boolean
    external fun getMove12(): Boolean
    external fun getMove13(): Boolean
}
