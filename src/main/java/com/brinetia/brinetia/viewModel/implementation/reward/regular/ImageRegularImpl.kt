/*
 * Regular reward image that uses Image as it stands.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.regular

import com.brinetia.brinetia.viewModel.interfaces.reward.Image

object ImageRegularImpl : Image
