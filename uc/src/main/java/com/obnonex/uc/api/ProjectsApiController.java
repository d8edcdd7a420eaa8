/*
 * Controller that lists projects by cursor. getProjects reads the ApiKey stored on the current
 * request and returns the service's PagedOptions for the given cursor with status 200.
 */
package com.obnonex.uc.api;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.api.service.IProjectsApiService;
import com.obnonex.uc.exception.InternalException;
import com.obnonex.uc.model.PagedOptions;

import java.util.Optional;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.context.request.NativeWebRequest;

@Controller
@RequestMapping("${openapi.planviewUniversalConnector.base-path:}")
public class ProjectsApiController implements ProjectsApi {
	
	private final NativeWebRequest request;
	private final IProjectsApiService impl;
		
	public ProjectsApiController(NativeWebRequest request, IProjectsApiService impl) {
		this.request = request;
		this.impl = impl;
	}
	
	@Override
	public Optional<NativeWebRequest> getRequest() {
		return Optional.ofNullable(request);
	}

	@Override
    public ResponseEntity<PagedOptions> getProjects(String cursor) {
        
        // The cursor goes to the service unchecked, so a null cursor is passed through as is. A
        // missing request becomes InternalException, and a missing key becomes the blank ApiKey.
        NativeWebRequest req = getRequest().orElseThrow(() -> new InternalException("missing native web request"));
        ApiKey apiKey = ApiKey.extractProperty(req);

        return ResponseEntity.ok(impl.getProjects(apiKey, cursor));
    }
    
}
