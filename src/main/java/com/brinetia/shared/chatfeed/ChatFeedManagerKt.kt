package com.brinetia.shared.chatfeed
