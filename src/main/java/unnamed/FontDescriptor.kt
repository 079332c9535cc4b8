/*
 * BaseFont subclass whose toString shows null file and weight and the style formatted from 0.
 */
package unnamed

class FontDescriptor : BaseFont() {

    override fun toString(): String {
        return "Font(file=${null}, weight=${null}, style=${FontStyleFormatter.format(0)})"
    }
}
