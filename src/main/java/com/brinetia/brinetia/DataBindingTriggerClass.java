package com.brinetia.brinetia;

import androidx.databinding.BindingBuildInfo;

/**
 * An empty class to trigger the databinding code generation.
 */
@BindingBuildInfo
public class DataBindingTriggerClass {

}
