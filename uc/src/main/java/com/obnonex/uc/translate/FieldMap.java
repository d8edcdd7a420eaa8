package com.obnonex.uc.translate;

import com.obnonex.uc.model.ArtifactField;

import java.util.function.Function;

/**
 * Simple class to associate Rally data maps to UC artifact types.
 * 
 * @param <T> The type of data found in the documents
 */
public class FieldMap<T> {
    /** Function used to map an object of type T to a string value */
    public final Function<T, String> mapper;

    /** UC field type for resulting data */
    public final ArtifactField ucType;

    /** Partial field (i.e. also returned in partial artifacts) */
    public final boolean isPartial;

    /**
     * Constructor.
     * 
     * @param mapper    Field accessor
     * @param ucType    UC Field Type
     * @param isPartial If true, include in partial UC results
     */
    public FieldMap(final Function<T, String> mapper, final ArtifactField ucType, final boolean isPartial) {
        // ucType must be non-null, or getUcId will throw.
        this.ucType = ucType;
        this.mapper = mapper;
        this.isPartial = isPartial;
    }

    public final ArtifactField getUcType() {
        return ucType;
    }

    public final String getUcId() {
        // The id comes from the field definition, so two maps that share an ArtifactField share an
        // id.
        return ucType.getId();
    }
}
