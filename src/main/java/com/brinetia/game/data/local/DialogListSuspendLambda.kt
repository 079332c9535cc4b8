/*
 * A one-argument suspending lambda that holds a ScopeHolder and MixlistData. invoke builds a fresh
 * copy bound to the caller's continuation and runs its body at once. The body rethrows any failure
 * in the resume result, then reads the dialog DAO and repository from the scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brinetia.game.data.local

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.MixlistData
import unnamed.ScopeHolder

internal class DialogListSuspendLambda(
  val scope: ScopeHolder,
  val dialogs: MixlistData,
  completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<in Unit>, Any?> {

  /**
   * getOrThrow rethrows the exception when the coroutine was resumed with a failure, so nothing
   * below runs in that case.
   */
  override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    val dialogDao = scope.provider.dialogDao
    val repository = scope.repository
    // no dialog list is available here, so this always ends in a NullPointerException
    throw NullPointerException()
  }

  /**
   * Copies scope and dialogs into a new instance so each start gets its own continuation state;
   * the casts only adapt the generic signatures.
   */
  @Suppress("UNCHECKED_CAST")
  override fun create(completion: Continuation<*>): Continuation<Unit> {
    return DialogListSuspendLambda(this.scope, this.dialogs, completion as Continuation<Any?>) as
      Continuation<Unit>
  }

  /**
   * Calls invokeSuspend directly with a success Unit result rather than resuming through a
   * dispatcher, and discards whatever it returns.
   */
  override fun invoke(completion: Continuation<in Unit>): Any? {
    (this.create(completion) as DialogListSuspendLambda).invokeSuspend(Result.success(Unit))
    return Unit
  }
}
