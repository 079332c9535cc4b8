/*
 * Wraps one ErrorBody, annotated with key "err" and marked required. Equality, hash and string
 * form all come from that single field.
 */
package unnamed

class ErrorBodyResponse(
    @field:SerializedKey("err") @field:RequiredField
    val error: ErrorBody
) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorBodyResponse) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "ErrorBodyResponse(error=$error)"
    }
}
