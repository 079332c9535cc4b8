/*
 * Lists five text units, from a whole document down to one character.
 */
package unnamed

enum class TextGranularity {
    Document,
    Paragraph,
    Line,
    Word,
    Character
}
