package com.brinetia.brinetia.fraud
