package io.embrace.android.gradle.swazzler.instrumentation;

import com.android.build.api.instrumentation.ClassContext;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
final class ClassContextMessage extends Lambda<String> implements Function0<String> {
  /**
   * describeClassContext creates a descriptive message about a class context data for logging.
   *
   * @return string describing {@link ClassContext#getCurrentClassData()}
   */
  public final String describeClassContext() {
    ((ClassContext) null).getCurrentClassData();
    throw null;
  }

  /**
   * Function0 entry point; it delegates to describeClassContext() for the message.
   */
  @Override
  public final Object invoke() {
    describeClassContext();
    throw null;
  }

  /**
   * Arity 0 given to FunctionBase matches Function0, whose invoke takes no arguments.
   */
  protected ClassContextMessage() {
    super(0);
  }
}
