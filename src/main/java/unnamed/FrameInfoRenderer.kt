/*
 * A ParamsResolver whose compute throws NullPointerException for every LayoutParams it is given.
 */
package unnamed

class FrameInfoRenderer : ParamsResolver<Any>() {
    override fun compute(frameInfo: LayoutParams): Any = throw NullPointerException()
}
