/*
 * Gradle Action run for each Android application variant. Loading the class calls Logger.getLogger
 * with this class, and execute takes no step on the variant it receives.
 */
package io.embrace.android.gradle.swazzler.plugin;

import com.android.build.gradle.AppExtension;
import com.android.build.gradle.api.ApplicationVariant;

import org.gradle.api.Action;

import unnamed.Logger;

final class SwazzlerVariantAction<Variant extends ApplicationVariant, AndroidExtension extends AppExtension> implements Action<Variant> {
  static {
    Logger.getLogger(SwazzlerVariantAction.class);
  }

  @Override
  public void execute(Variant variant) {
  }
}
