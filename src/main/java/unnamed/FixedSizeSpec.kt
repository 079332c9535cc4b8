package unnamed

class FixedSizeSpec<T>(@JvmField val size: Int) : ConvertibleSpec<T> {

    override fun equals(other: Any?): Boolean {
        // The type argument plays no part, so FixedSizeSpec<String>(4) equals
        // FixedSizeSpec<Int>(4).
        return other is FixedSizeSpec<*> && other.size == size
    }

    override fun hashCode() = size

    override fun convert(converter: SpecConverter): ConvertedSpec {
        return createConverter(converter)
    }

    override fun createConverter(converter: SpecConverter): SizedConvertedSpec {
        return FixedSizeConvertedSpec(size)
    }

}
