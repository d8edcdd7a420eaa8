/*
 * Controller for listing artifact types. getTypes fetches the ApiKey stored on the current request
 * and returns the service's PagedOptions for the project and cursor with status 200; both values
 * are passed on unchecked.
 */
package com.obnonex.uc.api;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.api.service.IArtifactTypesApiService;
import com.obnonex.uc.exception.InternalException;
import com.obnonex.uc.model.PagedOptions;

import java.util.Optional;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.context.request.NativeWebRequest;

@Controller
@RequestMapping("${openapi.planviewUniversalConnector.base-path:}")
public class ArtifactTypesApiController implements ArtifactTypesApi {

    private final IArtifactTypesApiService impl;
    private final NativeWebRequest request;

    public ArtifactTypesApiController(IArtifactTypesApiService impl, NativeWebRequest request) {
        this.impl = impl;
        this.request = request;
    }

    @Override
    public Optional<NativeWebRequest> getRequest() {
        return Optional.ofNullable(request);
    }

    @Override
    public ResponseEntity<PagedOptions> getTypes(String project, String cursor) {

        // A missing request becomes InternalException, while a missing key becomes the blank
        // ApiKey rather than an error.
        NativeWebRequest req = getRequest().orElseThrow(() -> new InternalException("missing native web request"));
        ApiKey apiKey = ApiKey.extractProperty(req);

        return ResponseEntity.ok(impl.getTypes(apiKey, project, cursor));
    }
   
    
}
