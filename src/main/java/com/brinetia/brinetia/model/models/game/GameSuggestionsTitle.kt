/*
 * A suggested, non-category SearchGameQuery with an empty query string and no members of its own.
 */
package com.brinetia.brinetia.model.models.game

class GameSuggestionsTitle : SearchGameQuery("", true)
