/*
 * Controller whose validate endpoint passes the ApiKey stored on the current request to the
 * service and answers 200 with an empty body when the service returns true.
 */
package com.obnonex.uc.api;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.api.service.IDefaultApiService;
import com.obnonex.uc.exception.InternalException;

import java.util.Optional;

import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.context.request.NativeWebRequest;

@Controller
@RequestMapping("${openapi.planviewUniversalConnector.base-path:}")
public class DefaultApiController implements DefaultApi {
	
	private final NativeWebRequest request;
	private final IDefaultApiService impl;
	
	public DefaultApiController(NativeWebRequest request, IDefaultApiService impl) {
		this.request = request;
		this.impl = impl;
	}
	
	@Override
	public Optional<NativeWebRequest> getRequest() {
		return Optional.ofNullable(request);
	}

    @Override
    public ResponseEntity<Void> validate() {
        NativeWebRequest req = getRequest().orElseThrow(() -> new InternalException("missing native web request"));
        ApiKey apiKey = ApiKey.extractProperty(req);
        
        // A false result becomes an InternalException, not a 401 or other client status; only true
        // yields 200. A missing stored key reaches the service as the blank ApiKey.
        if (impl.validate(apiKey)) {
            return ResponseEntity.ok().build();
        } else {
            throw new InternalException("an unknown error occured");
        }
    }

}
