/*
 * Implements WithProgressRing without overriding it, so getProgressRing returns null.
 */
package com.brinetia.common.viewModel.interfaces.drawable

class WithNullProgressRingImpl : WithProgressRing
