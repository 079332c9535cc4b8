package com.brinetia.shared.fraud
