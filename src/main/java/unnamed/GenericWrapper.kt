/*
 * Declares a generic subclass of WrapperBase that passes its source straight up.
 */
package unnamed

class GenericWrapper<T>(source: WrapperSource) : WrapperBase<T>(source)
