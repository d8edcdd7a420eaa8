package com.obnonex.uc.api.service;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.model.PagedOptions;

import jakarta.annotation.Nonnull;

/**
 * Top-level listing of the projects the key can see. This is the entry point for discovering
 * projectIds.
 */
public interface IProjectsApiService {

    /**
     * GET /projects Get all the projects available to the authenticated user.
     * 
     * @param apiKey REQUIRED authentication (Required)
     * @param filter The filter parameter specifies criteria for the search. (optional)
     * @return Successful. (status code 200) or Unauthorized. (status code 401) or Forbidden. (status code 403)
     */
    PagedOptions getProjects(@Nonnull ApiKey apiKey, String filter);

}
