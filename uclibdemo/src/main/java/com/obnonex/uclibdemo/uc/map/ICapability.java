/*
 * Reports which create and update operations are supported and whether a type id is handled.
 */
package com.obnonex.uclibdemo.uc.map;

import com.obnonex.uc.model.ArtifactCapabilities;

import jakarta.annotation.Nonnull;

public interface ICapability {
    @Nonnull ArtifactCapabilities getCapabilities();
    boolean isSupported(String typeId);
}
