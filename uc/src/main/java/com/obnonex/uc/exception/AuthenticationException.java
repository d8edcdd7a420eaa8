/*
 * Signals a failed authentication as a 401 problem with a fixed title and type. The detail is the
 * exception message, which the no-argument constructor sets to "unauthorized".
 */
package com.obnonex.uc.exception;

import org.springframework.http.HttpStatus;

/**
 * Exception for a request that failed authentication.
 */
public class AuthenticationException extends UcException {

    private static final long serialVersionUID = -7505292175160425751L;

    /**
     * Constructor.
     */
    public AuthenticationException() {
        this("unauthorized");
    }

    /**
     * Constructor.
     * 
     * @param msg message
     */
    public AuthenticationException(final String msg) {
        super(msg);
    }

    @Override
    public String getTitle() {
        return "Unauthorized";
    }

    @Override
    public String getType() {
        return "/problems/unauthorized";
    }

    @Override
    public String getDetail() {
        // The detail is the raw message passed at construction, with no extra formatting.
        return this.getMessage();
    }

    @Override
    public HttpStatus getStatus() {
        return HttpStatus.UNAUTHORIZED;
    }
    
    

}
