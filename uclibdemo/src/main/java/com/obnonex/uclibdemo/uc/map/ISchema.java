/*
 * Supplies a type's field schema and tells whether a type id is handled.
 */
package com.obnonex.uclibdemo.uc.map;

import com.obnonex.uc.model.ArtifactSchema;

import jakarta.annotation.Nonnull;

public interface ISchema {
    @Nonnull ArtifactSchema getSchema();
    boolean isSupported(String typeId);
}
