/*
 * Forwards four ViewStructure calls through plain functions, each marked DoNotInline so that the
 * platform call stays in its own method. Each function returns exactly what the platform call
 * returns, and newChild may return null as declared.
 */
package unnamed

import android.view.ViewStructure
import androidx.annotation.DoNotInline

public object ViewStructureHelper {
  @DoNotInline
  public fun addChildCount(structure: ViewStructure, num: Int): Int = structure.addChildCount(num)

  @DoNotInline
  public fun newChild(structure: ViewStructure, index: Int): ViewStructure? =
      structure.newChild(index)

  @DoNotInline
  public fun setDimens(
    structure: ViewStructure,
    left: Int,
    top: Int,
    scrollX: Int,
    scrollY: Int,
    width: Int,
    height: Int,
  ): Unit = structure.setDimens(left, top, scrollX, scrollY, width, height)

  @DoNotInline
  public fun setId(
    structure: ViewStructure,
    id: Int,
    packageName: String?,
    typeName: String?,
    entryName: String?,
  ): Unit = structure.setId(id, packageName, typeName, entryName)
}
