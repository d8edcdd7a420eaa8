/*
 * Reports a rejected create request as 400 Bad Request, with a fixed title and type and with the
 * constructor message as its detail.
 */
package com.obnonex.uc.exception;

import org.springframework.http.HttpStatus;

public class CreateException extends UcException {

    private static final long serialVersionUID = 385284089316638776L;

    /**
     * @param msg message
     */
    public CreateException(String msg) {
        super(msg);
    }

    @Override
    public String getTitle() {
        return "Invalid Create Request";
    }

    @Override
    public String getType() {
        return "/problems/invalid-create-request";
    }

    @Override
    public String getDetail() {
        return this.getMessage();
    }

    @Override
    public HttpStatus getStatus() {
        // UcExceptionHandler hard-codes 400 for this type, so this value is not what sets the
        // response status.
        return HttpStatus.BAD_REQUEST;
    }

}
