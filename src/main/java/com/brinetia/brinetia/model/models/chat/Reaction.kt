package com.brinetia.brinetia.model.models.chat

/** The model package's name for the emoji reaction that chat/Reaction.kt holds. */
typealias Reaction = com.brinetia.brinetia.chat.Reaction
