package com.obnonex.uc.api.service;

import com.obnonex.uc.ApiKey;

import jakarta.annotation.Nonnull;

/**
 * A credential check that should run on each request, so that revoked keys take effect
 * immediately.
 */
public interface IDefaultApiService {

    /**
     * GET /validate Validate the client. The implementation is up to the application, but this should be
     * evaluated on each request to empower the application to enforce any restrictions it wishes.
     * 
     * @param apiKey REQUIRED authentication (Required)
     * @return Successful. (status code 200) or Unauthorized. (status code 401) or Forbidden. (status code 403)
     */
    boolean validate(@Nonnull ApiKey apiKey);

}
