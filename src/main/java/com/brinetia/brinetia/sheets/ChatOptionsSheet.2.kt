package com.brinetia.brinetia.sheets
