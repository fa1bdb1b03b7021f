package com.norvalia.tracknext.utils;

import androidx.core.content.FileProvider;

/**
 * Adds no behaviour of its own; everything comes from FileProvider.
 */
public class GenericFileProvider extends FileProvider {
}
