package com.brinetia.brinetia.contests
