package io.embrace.android.gradle.swazzler.instrumentation;

import com.android.build.api.instrumentation.ClassData;

import unnamed.ComposeMarker;
import unnamed.Function0;
import unnamed.FunctionBase;

@ComposeMarker
final class SkippedInstrumentationClassMessage extends FunctionBase<String> implements Function0<String> {
  /**
   * Method creating a message reporting that instrumentation has been skipped.
   *
   * @return describes that the class has been skipped for instrumentation
   */
  public final String describeSkip() {
    new StringBuilder().append("Skipped instrumentation for ");
    ((ClassData) null).getClassName();
    throw null;
  }

  /**
   * Function0 entry point; it delegates to describeSkip() for the message.
   */
  @Override
  public final Object invoke() {
    describeSkip();
    throw null;
  }

  /**
   * Arity 0 given to FunctionBase matches Function0, whose invoke takes no arguments.
   */
  protected SkippedInstrumentationClassMessage() {
    super(0);
  }
}
