/*
 * Connects one artifact type and project, described by an IArtifactMap, to the shared
 * ArtifactDatabase. Reads filter the stored records by project and type before the map converts
 * them to partial or full form. Writes pass the incoming artifact through the map's create or
 * update check and then store it, returning the id that the database holds.
 */
package com.obnonex.uclibdemo.uc.adapter;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.model.Artifact;
import com.obnonex.uc.model.PartialArtifact;
import com.obnonex.uclibdemo.uc.db.ArtifactDatabase;
import com.obnonex.uclibdemo.uc.map.IArtifactMap;

import java.util.List;
import java.util.Optional;

public class ArtifactAdapter implements IArtifactAdapter {
    private final ArtifactDatabase database;
    private final IArtifactMap<Artifact> map;

    public ArtifactAdapter(IArtifactMap<Artifact> map, ArtifactDatabase database) {
        this.map = map;
        this.database = database;
    }

    @Override
    public boolean handles(String typeId) {
        return this.map.isSupported(typeId);
    }

    @Override
    public List<PartialArtifact> getAllPartial(String projectId) {
        // Filters by the project id passed in, not by the map's own project, and then by this
        // map's type id; each match is reduced to its partial form.
        return this.database.getAll().stream()
            .filter(a -> a.getProject().equals(projectId))
            .filter(a -> a.getType().equals(this.map.getArtifactTypeId()))
            .map(this.map::toPartialArtifact)
            .toList();
    }

    @Override
    public Optional<Artifact> get(String artifactId) {
        var stored = this.database.get(artifactId);

        // only artifacts of this map's project and type are visible
        if (
            stored.isPresent()
            && (
                !this.map.getProject().equals(stored.get().getProject())
                || !this.map.getArtifactTypeId().equals(stored.get().getType())
            )
        ) {
            return Optional.empty();
        }

        return stored.map(this.map::toFullArtifact);
    }

    @Override
    public Optional<String> save(Artifact artifact) {
        // Any id in the body is cleared, so the database always assigns a new one.
        return this.map.toCreate(artifact).map(a -> a.id(null)).map(this.database::save);
    }

    @Override
    public Optional<String> update(Artifact artifact) {
        // Empty when no record has this id or when the map rejects the type. Otherwise the stored
        // record, with the incoming non-null attributes merged in, is saved again; because its id
        // is known, the database treats this as an update and raises the revision.
        var orig = this.database.get(artifact.getId());
        return orig.flatMap(o -> this.map.toUpdate(artifact, o)).map(this.database::save);
    }

    @Override
    public void postProcess(ApiKey key, String artifactId) {
    }

    @Override
    public String getSupported() {
        return this.map.getArtifactTypeId();
    }
}
