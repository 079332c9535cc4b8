package com.brinetia.brinetia.chat

/**
 * Plain holder for one emoji reaction on a chat message. Every field has a default, so an empty
 * reaction can be built.
 */
data class Reaction(
        //the emoji associated with this reaction
        var emoji: String = "",
        //the number of times this reaction was found for this chat message
        var count: Int = 0,
        //whether the current user posted this reaction for this chat message
        var userReacted: Boolean = false
)
