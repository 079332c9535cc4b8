/*
 * Empty Serializable base type that model classes extend, with no members of its own.
 */
package com.brinetia.brinetia

import java.io.Serializable

abstract class BrinetiaModel : Serializable
