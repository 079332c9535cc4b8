/*
 * Groups an input service with its platform input service in one object.
 */
package unnamed

@Retained
class TextInputServices(
    val textInputService: InputService,
    val platformTextInputService: PlatformInputService
)
