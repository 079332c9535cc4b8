package com.brinetia.brinetia.model.singleton.chat
