package unnamed

@EnumMarker
enum class TextGranularity {
    Document,
    Paragraph,
    Line,
    Word,
    Character
}
