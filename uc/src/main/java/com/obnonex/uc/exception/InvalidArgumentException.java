/*
 * Describes a bad request parameter as a 400 error, keeping the parameter name and the offending
 * value alongside the message.
 */
package com.obnonex.uc.exception;

import org.springframework.http.HttpStatus;

public class InvalidArgumentException extends UcException {

    private static final long serialVersionUID = -1811686739804675071L;

    private final String parameterName;
    /**
     * This may be null, in which case String.format prints it as "null" in the detail.
     */
    private final String value;

    /**
     * Constructor
     * 
     * @param parameterName parameter name
     * @param value         value (can be null)
     * @param msg               message
     */
    public InvalidArgumentException(final String parameterName, final String value, final String msg) {
        super(msg);
        this.parameterName = parameterName;
        this.value = value;
    }

    @Override
    public String getTitle() {
        return "Invalid parameter";
    }

    @Override
    public String getType() {
        return "/problems/invalid-parameter";
    }

    @Override
    public String getDetail() {
        // For example, parameter filter, value abc and message unsupported give "Invalid parameter
        // filter (abc): unsupported".
        return String.format("Invalid parameter %s (%s): %s", parameterName, value, this.getMessage());
    }

    @Override
    public HttpStatus getStatus() {
        return HttpStatus.BAD_REQUEST;
    }

    /**
     * UcExceptionHandler passes this name as the second argument when it builds the Problem.
     */
    public String getParameterName() {
        return this.parameterName;
    }

}
