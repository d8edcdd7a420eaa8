package com.obnonex.uc.api.service;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.model.ArtifactCapabilities;

import jakarta.annotation.Nonnull;

/**
 * Reports which operations the application supports for one project and type pair, so a client can
 * avoid calls that would fail with NotImplementedException.
 */
public interface ICapabilitiesApiService {

    /**
     * GET /projects/{projectId}/artifact-types/{artifactTypeId}/capabilities Get the set of operations
     * supported by the application for the indicated projectId and artifactTypeId combination
     * 
     * @param apiKey         REQUIRED authentication (Required)
     * @param projectId      REQUIRED The project providing the authoritative set of fields. (Required)
     * @param artifactTypeId REQUIRED The artifact type of the requested fields. (Required)
     * @return Successful. (status code 200) or Unauthorized. (status code 401) or Forbidden. (status code 403)
     */
    ArtifactCapabilities getArtifactCapabilities(@Nonnull ApiKey apiKey, String projectId,
            String artifactTypeId);

}
