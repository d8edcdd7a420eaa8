package com.obnonex.uc.api.service;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.model.PagedOptions;

import jakarta.annotation.Nonnull;

/**
 * Lists the artifact types of a project, paged in the same PagedOptions shape that projects and
 * field options use.
 */
public interface IArtifactTypesApiService {

    /**
     * GET /projects/{projectId}/artifact-types Get all the artifact types associated with the indicated
     * project.
     * 
     * @param apiKey    REQUIRED authentication (Required)
     * @param projectId REQUIRED The project providing the authoritative set of fields. (Required)
     * @param filter    The filter parameter specifies criteria for the search. (optional)
     * @return Successful. (status code 200) or Unauthorized. (status code 401) or Forbidden. (status code 403)
     */
    PagedOptions getTypes(@Nonnull ApiKey apiKey, String projectId, String filter);

}
