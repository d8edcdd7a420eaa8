/*
 * Marks an operation the application does not support, reported as 501 Not Implemented with a
 * fixed title and type and the constructor message as its detail.
 */
package com.obnonex.uc.exception;

import org.springframework.http.HttpStatus;

public class NotImplementedException extends UcException {

    private static final long serialVersionUID = -5710198944326813952L;

    /**
     * @param msg message
     */
    public NotImplementedException(String msg) {
        super(msg);
    }

    @Override
    public String getTitle() {
        return "Not Implemented";
    }

    @Override
    public String getType() {
        return "/problems/not-implemented";
    }

    @Override
    public String getDetail() {
        return this.getMessage();
    }

    @Override
    public HttpStatus getStatus() {
        // A 501 tells callers the operation is unsupported, unlike the 500 returned by
        // InternalException.
        return HttpStatus.NOT_IMPLEMENTED;
    }
}
