package com.brinetia.common.model.interfaces.pagination

import java.io.Serializable

/**
 * Interface for any class/instance that implements a model of data
 */
interface BrinetiaModel : Serializable
