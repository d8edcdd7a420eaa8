/*
 * Describes one artifact type within one project and converts stored artifacts to and from the
 * shapes that the uc model exchanges. A list of field maps built in the constructor drives both
 * output forms and the schema; each entry pairs a field with a function that reads it from an
 * artifact. The partial form keeps only the entries flagged partial, while the full form keeps
 * every entry and stamps this map's type and project. The create and update checks accept only
 * this map's type id.
 */
package com.obnonex.uclibdemo.uc.map;

import com.obnonex.uc.model.Artifact;
import com.obnonex.uc.model.ArtifactCapabilities;
import com.obnonex.uc.model.ArtifactSchema;
import com.obnonex.uc.model.Option;
import com.obnonex.uc.model.PartialArtifact;
import com.obnonex.uc.translate.FieldMap;
import com.obnonex.uc.translate.fields.FormattedIdFieldMap;
import com.obnonex.uc.translate.fields.IdFieldMap;
import com.obnonex.uc.translate.fields.ModifiedDateFieldMap;
import com.obnonex.uc.translate.fields.NameFieldMap;
import com.obnonex.uc.translate.fields.RevisionFieldMap;

import jakarta.annotation.Nonnull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;
import java.util.function.Predicate;

public class ArtifactMap implements IArtifactType, ICapability, ISchema, IArtifactMap<Artifact> {
    /**
     * The insertion order here is the order in which the schema's fields are added.
     */
    private final ArrayList<FieldMap<Artifact>> mapping = new ArrayList<>();

    @Nonnull
    private final String typeId;
    @Nonnull
    private final String typeName;
    @Nonnull
    private final String project;

    public ArtifactMap(
        @Nonnull String typeId,
        @Nonnull String typeName,
        @Nonnull String project
    ) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.project = project;

        this.mapping.add(new IdFieldMap<>(Artifact::getId));
        this.mapping.add(new FormattedIdFieldMap<>(Artifact::getId));
        // Name, revision and modified are read from the attributes with a cast to String, so a
        // non-string value there throws ClassCastException during conversion.
        this.mapping.add(new NameFieldMap<>(a -> (String) a.getAttributes().get("name")));
        this.mapping.add(new RevisionFieldMap<>(a -> (String) a.getAttributes().get("revision")));
        this.mapping.add(new ModifiedDateFieldMap<>(a -> (String) a.getAttributes().get("modified")));
    }

    @Override
    @Nonnull
    public ArtifactCapabilities getCapabilities() {
        var result = new ArtifactCapabilities();

        result.createArtifactSupported(true);
        result.updateArtifactSupported(true);

        return result;
    }

    @Override
    @Nonnull
    public Option getOption() {
        return new Option()
            .label(this.typeName)
            .id(this.typeId);
    }

    @Override
    public Optional<Artifact> toCreate(Artifact artifact) {
        // Creation also needs a non-null project, but that project is not compared with this map's
        // project.
        if (this.isSupported(artifact.getType()) && artifact.getProject() != null) {
            return Optional.of(artifact);
        }
        return Optional.empty();
    }

    @Override
    public Optional<Artifact> toUpdate(Artifact artifact, Artifact original) {
        // Only non-null incoming values overwrite, and the original is changed in place. For
        // example, stored {name: A, revision: 2} with incoming {name: B, revision: null} gives
        // {name: B, revision: 2}.
        if (this.isSupported(artifact.getType())) {
            //apply specified meta values
            for (var e: artifact.getAttributes().entrySet()) {
                if (e.getValue() != null) {
                    original.getAttributes().put(e.getKey(), e.getValue());
                }
            }
            return Optional.of(original);
        }

        return Optional.empty();
    }

    @Override
    @Nonnull
    public PartialArtifact toPartialArtifact(Artifact artifact) {
        var result = new PartialArtifact();
        result.id(artifact.getId());
        result.setAttributes(this.createAttrs(artifact, false));

        return result;
    }

    @Override
    @Nonnull
    public Artifact toFullArtifact(Artifact artifact) {
        var result = new Artifact();
        result.id(artifact.getId());
        // Type and project come from this map, not from the stored record.
        result.setType(this.typeId);
        result.setProject(this.project);
        result.setAttributes(this.createAttrs(artifact, true));

        return result;
    }

    @Nonnull
    private HashMap<String, Object> createAttrs(Artifact art, boolean allFields) {
        // The full form takes every entry; the partial form takes only the entries whose isPartial
        // flag is set.
        Predicate<FieldMap<?>> isIncluded = m -> (allFields || m.isPartial);
        var attrs = new HashMap<String,Object>();
        this.mapping.stream().filter(isIncluded).forEach(m -> {
            attrs.put(m.getUcId(), m.mapper.apply(art));
        });

        return attrs;
    }

    @Override
    @Nonnull
    public ArtifactSchema getSchema() {
        var schema = new ArtifactSchema();
        // Entries that are IdFieldMap instances, including any subclass, are left out of the
        // schema.
        this.mapping.stream()
            .filter(m -> !(m instanceof IdFieldMap))
            .map(FieldMap::getUcType)
            .forEach(schema::addFieldsItem);

        return schema;
    }

    @Override
    public boolean isSupported(String typeId) {
        return this.typeId.equals(typeId);
    }

    @Override
    @Nonnull
    public String getArtifactTypeId() {
        return this.typeId;
    }

    @Override
    @Nonnull
    public String getProject() {
        return this.project;
    }

    @Override
    public boolean inProject(String projectId) {
        return this.project.equals(projectId);
    }
}
