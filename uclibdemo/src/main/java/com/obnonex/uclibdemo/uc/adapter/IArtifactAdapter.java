package com.obnonex.uclibdemo.uc.adapter;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.model.Artifact;
import com.obnonex.uc.model.PartialArtifact;

import java.util.List;
import java.util.Optional;

/**
 * One adapter per supported artifact type.
 */
public interface IArtifactAdapter {
    /**
     * Dispatches on the artifact's type id only.
     */
    default boolean handles(Artifact artifact) {
        return this.handles(artifact.getType());
    }

    boolean handles(String typeId);

    String getSupported();

    /** Get All Artifacts in The Specified Project */
    List<PartialArtifact> getAllPartial(String projectId);

    /** Get The Artifact with the Specified Id */
    Optional<Artifact> get(String artifactId);

    /** Save The Artifact if it's new, return Optional.empty() if it's not supported */
    Optional<String> save(Artifact artifact);

    /** Save The Artifact if Valid, and Supported (i.e. valid, supported attributes), or Return Nothing */
    Optional<String> update(Artifact artifact);

    /**
     * Hook run after a save or update for the given artifact id.
     */
    void postProcess(ApiKey key, String artifactId);
}
