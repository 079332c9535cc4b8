package com.brinetia.brinetia.view.sheet.signUp
