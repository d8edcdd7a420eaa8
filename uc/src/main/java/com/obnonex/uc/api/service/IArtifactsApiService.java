package com.obnonex.uc.api.service;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.model.Artifact;
import com.obnonex.uc.model.PagedPartialArtifacts;

import jakarta.annotation.Nonnull;

/**
 * Artifact CRUD and search. All of its methods require a non-null key, and the id arguments are
 * non-null as well.
 */
public interface IArtifactsApiService {

    /**
     * 
     * @param apiKey             REQUIRED authentication (Required)
     * @param artifact           REQUIRED (Required)
     * @return Successful. (status code 200) or Unauthorized. (status code 401) or Forbidden. (status code 403)
     */
    String createArtifact(@Nonnull ApiKey apiKey, @Nonnull Artifact artifact);

    /**
     * GET /artifacts/{artifactId} Get the data for the indicated artifact.
     * 
     * @param apiKey             REQUIRED authentication (Required)
     * @param artifactId         REQUIRED (Required)
     * @return Successful. (status code 200) or Unauthorized. (status code 401) or Forbidden. (status code 403)
     */
    Artifact retrieveArtifact(@Nonnull ApiKey apiKey, @Nonnull String artifactId);

    /**
     * GET /projects/{projectId}/artifact-types/{artifactTypeId}/artifacts Search for artifacts belonging to the
     * indicated project and artifact type using the indicated query.
     * 
     * @param apiKey             REQUIRED authentication (Required)
     * @param projectId          REQUIRED The project providing the authoritative set of fields. (Required)
     * @param artifactTypeId     REQUIRED The artifact type of the requested fields. (Required)
     * @param filter             The filter parameter specifies criteria for the search. (optional)
     * @return Successful. (status code 200) or Unauthorized. (status code 401) or Forbidden. (status code 403)
     */
    PagedPartialArtifacts searchArtifacts(@Nonnull ApiKey apiKey, @Nonnull String projectId, @Nonnull String artifactTypeId, String filter);

    /**
     * PUT /artifacts/{artifactId} Update the indicated artifact.
     * 
     * @param apiKey             REQUIRED authentication (Required)
     * @param artifactId         REQUIRED (Required)
     * @param artifact           REQUIRED (Required)
     * @return Successful. (status code 200) or Unauthorized. (status code 401) or Forbidden. (status code 403)
     */
    boolean updateArtifact(@Nonnull ApiKey apiKey, @Nonnull String artifactId, @Nonnull Artifact artifact);

}
