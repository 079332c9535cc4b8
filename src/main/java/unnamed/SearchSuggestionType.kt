/*
 * Enumerates six search suggestion kinds, including a None constant.
 */
package unnamed

enum class SearchSuggestionType {
    Trending, Autocomplete, Recents, Channels, Text, None
}
