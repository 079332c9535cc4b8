/*
 * Declares callbacks that turn one or two boolean flags and an OutlineContext, and sometimes a
 * BuildTarget with an integer flags value, into a BuildResult. asyncResultForTarget takes the same
 * inputs as resultForTarget but yields an AsyncBuildResult. The alternate variants share their
 * signatures with the primary forms.
 */
package unnamed

interface StateTransitionCallbacks {
  fun resultForFlags(first: Boolean, second: Boolean, context: OutlineContext): BuildResult
  fun resultForFlag(flag: Boolean, context: OutlineContext): BuildResult
  fun resultForTarget(
    first: Boolean,
    second: Boolean,
    target: BuildTarget,
    context: OutlineContext,
    flags: Int,
  ): BuildResult

  fun alternateResultForFlags(first: Boolean, second: Boolean, context: OutlineContext): BuildResult
  fun alternateResultForFlag(flag: Boolean, context: OutlineContext): BuildResult
  fun asyncResultForTarget(
    first: Boolean,
    second: Boolean,
    target: BuildTarget,
    context: OutlineContext,
    flags: Int,
  ): AsyncBuildResult

  fun resultForContext(context: OutlineContext): BuildResult
  fun extraResultForFlag(flag: Boolean, context: OutlineContext): BuildResult
}
