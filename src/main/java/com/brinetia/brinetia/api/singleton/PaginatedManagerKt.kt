package com.brinetia.brinetia.api.singleton
