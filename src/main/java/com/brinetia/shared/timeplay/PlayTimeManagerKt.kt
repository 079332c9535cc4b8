package com.brinetia.shared.timeplay
