/*
 * A private no-op function object that returns Unit when invoked.
 */
package com.brinetia.common.util.web

private class UnitSupplier : () -> Unit {
    override fun invoke() = Unit
}
