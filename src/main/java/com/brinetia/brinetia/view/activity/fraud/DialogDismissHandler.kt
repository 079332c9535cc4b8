package com.brinetia.brinetia.view.activity.fraud

/**
 * Holds a block and runs it when invoked,
 * so that a lambda can be passed in
 */
class DialogDismissHandler(private val block: () -> Any?) {

    /**
     * The block's result is discarded; invoke always returns Unit.
     */
    operator fun invoke(){
        block()
    }

}
