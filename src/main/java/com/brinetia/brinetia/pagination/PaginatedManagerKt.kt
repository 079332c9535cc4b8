package com.brinetia.brinetia.pagination
