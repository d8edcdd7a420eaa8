/*
 * Runs before handlers. If the Authorization header yields a non-blank key, that ApiKey is stored
 * as a request attribute and the request proceeds; otherwise the response gets a 401 problem+json
 * body and the request is stopped.
 */
package com.obnonex.uc;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.util.logging.Logger;

import org.springframework.http.HttpStatus;
import org.springframework.web.servlet.HandlerInterceptor;

public class AuthenticationInterceptor implements HandlerInterceptor {
    private final Logger logger;

    public AuthenticationInterceptor(Logger logger) {
        this.logger = logger;
    }
    
    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
        
         ApiKey apiKey = ApiKey.extractHeader(request);
        
        if (apiKey.isValid()) {
            apiKey.emplaceProperty(request);
         
            return true;
        } else {
            logger.info("invalid login format");

            ProblemUtils.updateResponse(response, HttpStatus.UNAUTHORIZED, "invalid login", request);

            // Returning false keeps the handler from running, so the 401 written above is the
            // final response.
            return false;
        }
    }
}
