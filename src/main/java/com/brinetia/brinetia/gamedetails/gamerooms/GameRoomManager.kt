package com.brinetia.brinetia.gamedetails.gamerooms
