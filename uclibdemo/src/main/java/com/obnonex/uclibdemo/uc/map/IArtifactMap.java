/*
 * Contract for converting between the model Artifact and a stored form T: create and update checks
 * that may reject by returning empty, conversion to partial and full output, and the type and
 * project served.
 */
package com.obnonex.uclibdemo.uc.map;

import com.obnonex.uc.model.Artifact;
import com.obnonex.uc.model.PartialArtifact;

import jakarta.annotation.Nonnull;

import java.util.Optional;

public interface IArtifactMap<T> {
    Optional<T> toCreate(Artifact artifact);
    Optional<T> toUpdate(Artifact artifact, T original);
    @Nonnull PartialArtifact toPartialArtifact(T artifact);
    @Nonnull Artifact toFullArtifact(T artifact);

    @Nonnull String getArtifactTypeId();
    @Nonnull String getProject();

    boolean isSupported(String typeId);
}
