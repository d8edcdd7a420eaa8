/*
 * Controller for creating, reading, searching and updating artifacts. Each method first rejects
 * missing required arguments with InvalidArgumentException, then reads the ApiKey stored on the
 * current request and delegates to IArtifactsApiService, turning the service result into a 201,
 * 200 or 204 response. Argument checks run before the request lookup, so bad input is reported
 * even when no request is available.
 */
package com.obnonex.uc.api;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.api.service.IArtifactsApiService;
import com.obnonex.uc.exception.InternalException;
import com.obnonex.uc.exception.InvalidArgumentException;
import com.obnonex.uc.model.Artifact;
import com.obnonex.uc.model.PagedPartialArtifacts;

import java.util.Optional;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.context.request.NativeWebRequest;

@Controller
@RequestMapping("${openapi.planviewUniversalConnector.base-path:}")
public class ArtifactsApiController implements ArtifactsApi {
	
	private final IArtifactsApiService impl;
	private final NativeWebRequest request;
	
	public ArtifactsApiController(IArtifactsApiService impl, NativeWebRequest request) {
		this.request = request;
		this.impl = impl;
	}

	@Override
	public Optional<NativeWebRequest> getRequest() {
		return Optional.ofNullable(request);
	}

	@Override
	public ResponseEntity<Void> createArtifact(Artifact artifact) {
		if (artifact == null) {
			throw new InvalidArgumentException("artifact", "null" , "artifact must have a value");
		}

		NativeWebRequest req = getRequest().orElseThrow(() -> new InternalException("missing native web request"));
		ApiKey apiKey = ApiKey.extractProperty(req);

		// The service returns the new artifact's id, which is sent as-is in the Location header;
		// no URI is built around it.
		String id = impl.createArtifact(apiKey, artifact);

		return ResponseEntity.status(HttpStatus.CREATED)
			.header(HttpHeaders.LOCATION, id)
			.build();
	}

	@Override
	public ResponseEntity<Artifact> retrieveArtifact(String id) {
		// Blank ids count as missing, so " " is rejected the same as null.
		if (id == null || id.isBlank()) {
			throw new InvalidArgumentException("id", "null" , "id must have a value");
		}

		NativeWebRequest req = getRequest().orElseThrow(() -> new InternalException("missing native web request"));
		ApiKey apiKey = ApiKey.extractProperty(req);

		return ResponseEntity.ok(impl.retrieveArtifact(apiKey, id));
	}

	@Override
	public ResponseEntity<PagedPartialArtifacts> searchArtifacts(String project, String type, String cursor) {
		if (project == null || project.isBlank()) {
			throw new InvalidArgumentException("project", "null" , "project must have a value");
		}

        if (type == null || type.isBlank()) {
			throw new InvalidArgumentException("type", "null" , "type must have a value");
		}

		NativeWebRequest req = getRequest().orElseThrow(() -> new InternalException("missing native web request"));
		ApiKey apiKey = ApiKey.extractProperty(req);

		// Unlike project and type, cursor is not checked and may reach the service as null or
		// blank.
		return ResponseEntity.ok(impl.searchArtifacts(apiKey, project, type, cursor));
	}

	@Override
	public ResponseEntity<Void> updateArtifact(String id, Artifact artifact) {
		if (id == null || id.isBlank()) {
			throw new InvalidArgumentException("id", "null" , "id must have a value");
		}

		if (artifact == null) {
			throw new InvalidArgumentException("artifact", "null" , "artifact must have a value");
		}

		NativeWebRequest req = getRequest().orElseThrow(() -> new InternalException("missing native web request"));
		ApiKey apiKey = ApiKey.extractProperty(req);

		// A false result from the service is not turned into a client error but thrown as
		// InternalException; only true gives 204 with no body.
		if (impl.updateArtifact(apiKey, id, artifact)) {
			return ResponseEntity.status(HttpStatus.NO_CONTENT).build();
		} else {
			throw new InternalException("an unknown error occured");
		}
	}
}
