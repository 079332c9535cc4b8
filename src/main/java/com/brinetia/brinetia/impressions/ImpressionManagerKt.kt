package com.brinetia.brinetia.impressions
