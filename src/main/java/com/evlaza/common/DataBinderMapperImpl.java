package com.evlaza.common;

/**
 * The data-binding mapper of the common module. The module has no layouts of its own, so, like
 * the adapters library's mapper, it binds nothing.
 */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
