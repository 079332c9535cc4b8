package com.brinetia.timetracking.model.singleton.time
