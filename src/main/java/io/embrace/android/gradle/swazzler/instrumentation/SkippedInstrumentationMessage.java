package io.embrace.android.gradle.swazzler.instrumentation;

import com.android.build.api.instrumentation.ClassData;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
final class SkippedInstrumentationMessage extends Lambda<String> implements Function0<String> {
  /**
   * The skipped class, captured when the message supplier is created.
   */
  private final ClassData classData;

  /**
   * Method creating a message reporting that instrumentation has been skipped.
   *
   * @return describes that the class has been skipped for instrumentation
   */
  public final String describeSkip() {
    return new StringBuilder().append("Skipped instrumentation for ").append(classData.getClassName()).toString();
  }

  /**
   * Function0 entry point; it delegates to describeSkip() for the message.
   */
  @Override
  public final Object invoke() {
    return describeSkip();
  }

  /**
   * Arity 0 given to FunctionBase matches Function0, whose invoke takes no arguments.
   */
  protected SkippedInstrumentationMessage(ClassData classData) {
    super(0);
    this.classData = classData;
  }
}
