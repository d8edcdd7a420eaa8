/*
 * Controller that returns the ArtifactCapabilities the service gives for a project and type. It
 * reads the ApiKey stored on the current request and answers with status 200.
 */
package com.obnonex.uc.api;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.api.service.ICapabilitiesApiService;
import com.obnonex.uc.exception.InternalException;
import com.obnonex.uc.model.ArtifactCapabilities;

import java.util.Optional;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.context.request.NativeWebRequest;

@Controller
@RequestMapping("${openapi.planviewUniversalConnector.base-path:}")
public class CapabilitiesApiController implements CapabilitiesApi {
	
	private final ICapabilitiesApiService impl;
    private final NativeWebRequest request;

    public CapabilitiesApiController(ICapabilitiesApiService impl, NativeWebRequest request) {
        this.impl = impl;
        this.request = request;
    }

    @Override
    public ResponseEntity<ArtifactCapabilities> getArtifactCapabilities(String projectId, String typeId) {
        // projectId and typeId are not checked here, unlike in the artifacts controller, so null
        // or blank values go straight to the service. A missing request is reported as
        // InternalException, and a missing key becomes the blank ApiKey.
        NativeWebRequest req = getRequest().orElseThrow(() -> new InternalException("missing native web request"));
        ApiKey apiKey = ApiKey.extractProperty(req);

        return ResponseEntity.ok(impl.getArtifactCapabilities(apiKey, projectId, typeId));
	}

	@Override
	public Optional<NativeWebRequest> getRequest() {
		return Optional.ofNullable(request);
	}

}
