package com.obnonex.uc.exception;

import org.springframework.http.HttpStatus;

/**
 * Manifestation of an RuntimeException intended to be used in the controllers whenever a non-200 status code is
 * desired.
 * 
 */
public abstract class UcException extends RuntimeException {

    /**
     * This is an unchecked exception, so service interfaces do not need to declare it.
     */
    private static final long serialVersionUID = 131640971670691437L;

    /**
     * Constructor.
     */
    public UcException() {
        super();
    }

    /**
     * Constructor.
     * 
     * @param msg   message
     * @param cause inner cause of the exception
     */
    public UcException(final String msg, final Throwable cause) {
        super(msg, cause);
    }

    /**
     * Constructor.
     * 
     * @param msg message
     */
    public UcException(final String msg) {
        super(msg);
    }

    /**
     * Constructor.
     * 
     * @param cause inner cause of the exception
     */
    public UcException(final Throwable cause) {
        super(cause);
    }

    /**
     * The title of the occurrence to present to the user.
     * 
     * @return a human readable title for the problem
     */
    public abstract String getTitle();

    /**
     * The link to administrative documentation. This might be a URI to internal documentation or to public
     * documentation on HTTP status codes.
     * 
     * @return the typeId
     */
    public abstract String getType();


    /**
     * A more detailed description of the problem as appropriate for information to be conveyed to the end user.
     * 
     * @return the detail
     */
    public abstract String getDetail();

    /**
     * The HTTP status code for this type of exception
     * 
     * @return the status code
     */
    public abstract HttpStatus getStatus();

}
