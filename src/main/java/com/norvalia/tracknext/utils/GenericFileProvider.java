package com.norvalia.tracknext.utils;

import unnamed.BaseFileProvider;

/**
 * Adds no behaviour of its own; everything comes from BaseFileProvider.
 */
public class GenericFileProvider extends BaseFileProvider {
}
