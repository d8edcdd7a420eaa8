package com.obnonex.uclibdemo.uc;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.api.service.IArtifactFieldsApiService;
import com.obnonex.uc.exception.InvalidArgumentException;
import com.obnonex.uc.model.ArtifactSchema;
import com.obnonex.uc.model.PagedOptions;
import com.obnonex.uclibdemo.uc.map.ISchema;

import jakarta.annotation.Nonnull;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ArtifactFieldsApiService implements IArtifactFieldsApiService {

    /**
     * This list should be automatically populated by spring if you've created ISchema beans
     */
    @Autowired
    private List<ISchema> schemas;

    @Override
    public ArtifactSchema retrieveArtifactFields(@Nonnull ApiKey key, String projectId, String typeId) {
        // The first schema that supports the type wins, so bean order decides which one answers
        // for overlapping types.
        for (ISchema schema : this.schemas) {
            if (schema.isSupported(typeId)) {
                return schema.getSchema();
            }
        }

        // An unmatched type, including null, ends in an invalid-argument error instead of an empty
        // schema.
        throw new InvalidArgumentException("type", typeId, "invalid type");
    }

    @Override
    public PagedOptions retrieveOptions(@Nonnull ApiKey key, String field, String project, String type, String cursor) {
        // The type is checked as for the fields; no field of these schemas carries options, so the
        // list is empty.
        this.retrieveArtifactFields(key, project, type);
        return new PagedOptions();
    }

}
