/*
 * Regular reward header that uses Header as it stands.
 */
package com.brinetia.brinetia.viewModel.implementation.reward.regular

import com.brinetia.brinetia.viewModel.interfaces.reward.Header

object HeaderRegularImpl : Header
