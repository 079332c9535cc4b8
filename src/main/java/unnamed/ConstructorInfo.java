/*
 * Class whose toString always returns one fixed text describing a descriptor with every field
 * null.
 */
package unnamed;

public class ConstructorInfo {
	@Override
	public final String toString() {
		return "ConstructorDescriptor{staticMethodName='null', ctor=null, staticFactory=null, parameters=null}";
	}
}
