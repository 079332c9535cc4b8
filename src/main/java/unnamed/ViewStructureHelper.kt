package unnamed

import android.view.ViewStructure

@ApiSpecific
public object ViewStructureHelper {
  /**
   * Each wrapper forwards its arguments unchanged to the same-named ViewStructure method.
   */
  @DoNotInline
  @ApiSpecific
  public fun addChildCount(structure: ViewStructure, num: Int): Int = structure.addChildCount(num)

  @DoNotInline
  @ApiSpecific
  public fun newChild(structure: ViewStructure, index: Int): ViewStructure? =
      structure.newChild(index)

  @DoNotInline
  @ApiSpecific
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
  @ApiSpecific
  public fun setId(
    structure: ViewStructure,
    id: Int,
    packageName: String?,
    typeName: String?,
    entryName: String?,
  ): Unit = structure.setId(id, packageName, typeName, entryName)
}
