package com.brinetia.brinetia.privatechat

// The private chat screen is built by view.activity.chat.PrivateChatActivity (same "conversation"
// extra, same layout); callers of this package reach it under its old name.
typealias PrivateChatActivity = com.brinetia.brinetia.view.activity.chat.PrivateChatActivity
