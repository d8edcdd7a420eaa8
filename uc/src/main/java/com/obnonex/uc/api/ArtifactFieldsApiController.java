/*
 * Spring controller for the artifact-fields endpoints. Each method takes the ApiKey that
 * AuthenticationInterceptor stored on the current request, hands it with the call's arguments to
 * IArtifactFieldsApiService, and returns the service result with status 200. No argument checks
 * happen here, so every value passed in reaches the service unchanged.
 */
package com.obnonex.uc.api;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.api.service.IArtifactFieldsApiService;
import com.obnonex.uc.exception.InternalException;
import com.obnonex.uc.model.ArtifactSchema;
import com.obnonex.uc.model.PagedOptions;

import java.util.Optional;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.context.request.NativeWebRequest;

@Controller
@RequestMapping("${openapi.planviewUniversalConnector.base-path:}")
public class ArtifactFieldsApiController implements ArtifactFieldsApi {
    private final IArtifactFieldsApiService impl;
    private final NativeWebRequest request;
	
    public ArtifactFieldsApiController(IArtifactFieldsApiService impl, NativeWebRequest request) {
        this.impl = impl;
        this.request = request;
    }

    @Override
    public Optional<NativeWebRequest> getRequest() {
        return Optional.ofNullable(request);
    }

    @Override
    public ResponseEntity<ArtifactSchema> retrieveArtifactFields(String project, String type) {

        // The optional is empty only when no request was injected; that case is reported as
        // InternalException.
        NativeWebRequest req = getRequest().orElseThrow(() -> new InternalException("missing native web request"));
        // No validity check here: if the attribute was never set, extractProperty yields the blank
        // key and the service receives it.
        ApiKey apiKey = ApiKey.extractProperty(req);

        return ResponseEntity.ok(impl.retrieveArtifactFields(apiKey, project, type));
    }


    @Override
    public ResponseEntity<PagedOptions> retrieveOptions(String fieldId, String project, String type, String cursor) {

        NativeWebRequest req = getRequest().orElseThrow(() -> new InternalException("missing native web request"));
        ApiKey apiKey = ApiKey.extractProperty(req);

        return ResponseEntity.ok(impl.retrieveOptions(apiKey, fieldId, project, type, cursor));
    }


}
