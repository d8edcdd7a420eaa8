/*
 * Exposes a type as a labelled selectable option and tells whether it belongs to a given project.
 */
package com.obnonex.uclibdemo.uc.map;

import com.obnonex.uc.model.Option;

import jakarta.annotation.Nonnull;

public interface IArtifactType {
    @Nonnull Option getOption();
    boolean inProject(String projectId);
}
