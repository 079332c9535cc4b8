/*
 * Zero-arity Kotlin lambda whose invoke always returns one constant message. It says that
 * onPageStarted, whose JVM descriptor takes a WebView, a String and a Bitmap and returns void, was
 * swazzled through an added override.
 */
package io.embrace.android.gradle.swazzler.instrumentation.visitor;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
final class WebViewPageStartedLog extends Lambda<String> implements Function0<String> {
  @Override
  public final Object invoke() {
    return "WebViewClientClassAdapter: Swazzled method onPageStarted (Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V (added override)";
  }

  protected WebViewPageStartedLog() {
    super(0);
  }
}
