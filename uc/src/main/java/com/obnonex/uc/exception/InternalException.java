/*
 * Represents a server-side failure mapped to 500 Internal Server Error. The title and type are
 * fixed, and the detail is the message given at construction.
 */
package com.obnonex.uc.exception;

import org.springframework.http.HttpStatus;

public class InternalException extends UcException {

    private static final long serialVersionUID = -2697136339673763104L;

    /**
     * @param msg message
     */
    public InternalException(String msg) {
        super(msg);
    }

    @Override
    public String getTitle() {
        return "Internal Server Error";
    }

    @Override
    public String getType() {
        return "/problems/servererror";
    }

    @Override
    public String getDetail() {
        return this.getMessage();
    }

    @Override
    public HttpStatus getStatus() {
        // UcExceptionHandler reads this value for the response, so it sets the code the client
        // receives.
        return HttpStatus.INTERNAL_SERVER_ERROR;
    }

}
