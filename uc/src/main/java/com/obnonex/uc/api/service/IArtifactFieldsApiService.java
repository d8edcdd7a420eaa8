package com.obnonex.uc.api.service;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.model.ArtifactSchema;
import com.obnonex.uc.model.PagedOptions;

import jakarta.annotation.Nonnull;

/**
 * Service contract behind the artifact field endpoints. Implementations receive an ApiKey the
 * caller has already authenticated, and report failures by throwing a UcException subclass, which
 * UcExceptionHandler turns into a problem+json response.
 */
public interface IArtifactFieldsApiService {

    /**
     * GET /projects/{projectId}/artifact-types/{artifactTypeId}/fields Get the artifact fields for the
     * indicated artifact type.
     * 
     * @param apiKey         REQUIRED authentication (Required)
     * @param projectId      REQUIRED The project providing the authoritative set of fields. (Required)
     * @param artifactTypeId REQUIRED The artifact type of the requested fields. (Required)
     * @return Successful. (status code 200) or Unauthorized. (status code 401) or Forbidden. (status code 403)
     */
    ArtifactSchema retrieveArtifactFields(@Nonnull ApiKey apiKey, String projectId,
            String artifactTypeId);

    /**
     * GET /projects/{projectId}/artifact-types/{artifactTypeId}/fields/{fieldName}/options Get the options
     * associated with the indicated field. Field options are typically picklist or vocabulary based but that
     * often isn't known ahead of time. Therefore, normally this endpoint will always return a list, which may
     * be of length 0.
     * 
     * @param apiKey         REQUIRED authentication (Required)
     * @param fieldName      REQUIRED (Required)
     * @param projectId      REQUIRED The project providing the authoritative set of fields. (Required)
     * @param artifactTypeId REQUIRED The artifact type of the requested fields. (Required)
     * @param filter         The filter parameter specifies criteria for the search. (optional)
     * @return Successful. (status code 200) or Unauthorized. (status code 401) or Forbidden. (status code 403)
     */
    PagedOptions retrieveOptions(@Nonnull ApiKey apiKey, String fieldName, String projectId,
            String artifactTypeId, String filter);

}
