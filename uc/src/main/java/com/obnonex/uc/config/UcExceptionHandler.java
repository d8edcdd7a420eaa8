/*
 * Maps each application exception type to an HTTP error response whose body is a Problem built by
 * ProblemUtils. Each handler also logs a warning and sets the Problem content type header. Every
 * handler passes its status to the inherited handleExceptionInternal, which builds the
 * ResponseEntity. For authentication, invalid-argument and internal errors the status comes from
 * the exception. For create and not-found errors the handler fixes the status itself.
 */
package com.obnonex.uc.config;

import com.obnonex.uc.ProblemUtils;
import com.obnonex.uc.exception.AuthenticationException;
import com.obnonex.uc.exception.CreateException;
import com.obnonex.uc.exception.InternalException;
import com.obnonex.uc.exception.InvalidArgumentException;
import com.obnonex.uc.exception.ItemNotFoundException;
import com.obnonex.uc.model.Problem;

import jakarta.servlet.http.HttpServletRequest;

import java.util.logging.Logger;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.context.request.ServletWebRequest;
import org.springframework.web.context.request.WebRequest;
import org.springframework.web.servlet.mvc.method.annotation.ResponseEntityExceptionHandler;

/**
 * This handler wraps all incoming requests and maps all expected (handled) exceptions.
 */
@ControllerAdvice
public class UcExceptionHandler extends ResponseEntityExceptionHandler {

    private final Logger logger;

    public UcExceptionHandler(Logger logger) {
        this.logger = logger;
    }

    @ExceptionHandler(value = { AuthenticationException.class })
    public ResponseEntity<Object> handleUnauthorized(final AuthenticationException ex,
            ServletWebRequest request) {
        // For this handler, the second argument to ProblemUtils.create is the request URI, read
        // from the underlying servlet request.
        Problem p = ProblemUtils.create(ex,
                request.getNativeRequest(HttpServletRequest.class).getRequestURI());
        logger.warning("Unauthorized access.");
        // The exception's status is 401 UNAUTHORIZED for every AuthenticationException.
        return handleExceptionInternal(ex, p, problemContentTypeHeader(), ex.getStatus(), request);
    }

    @ExceptionHandler(value = { CreateException.class })
    public ResponseEntity<Object> handleCreateException(CreateException ex, WebRequest request) {
        // Here the second argument is the exception's fixed title rather than a URI or an id.
        Problem p = ProblemUtils.create(ex, ex.getTitle());
        logger.warning(ex.getMessage());
        // The status is hard-coded to 400 here and never read from the exception, so changing
        // CreateException.getStatus alone does not change the response.
        return handleExceptionInternal(ex, p, problemContentTypeHeader(), HttpStatus.BAD_REQUEST, request);
    }

    @ExceptionHandler(value = { InvalidArgumentException.class })
    public ResponseEntity<Object> handleInvalidParameterException(InvalidArgumentException ex, WebRequest request) {
        // The offending parameter name is passed as the second argument.
        Problem p = ProblemUtils.create(ex, ex.getParameterName());
        // getDetail combines the parameter name, its value and the message, so the log line
        // carries all three.
        logger.warning(String.format("Invalid parameter detected: %s", ex.getDetail()));
        return handleExceptionInternal(ex, p, problemContentTypeHeader(), ex.getStatus(), request);
    }

    @ExceptionHandler(value = { ItemNotFoundException.class })
    public ResponseEntity<Object> handleArtifactNotFoundException(ItemNotFoundException ex, WebRequest request) {
        // The id of the missing item is passed as the second argument.
        Problem p = ProblemUtils.create(ex, ex.getId());
        logger.warning(ex.getMessage());
        // The status is fixed at 404 here, independent of what the exception reports.
        return handleExceptionInternal(ex, p, problemContentTypeHeader(), HttpStatus.NOT_FOUND, request);
    }

    @ExceptionHandler(value = { InternalException.class })
    public ResponseEntity<Object> handleInternalException(InternalException ex, WebRequest request) {
        Problem p = ProblemUtils.create(ex, ex.getTitle());
        // The log uses getMessage, not getDetail; for InternalException the two return the same
        // text.
        logger.warning("Internal Server Error: " + ex.getMessage());
        return handleExceptionInternal(ex, p, problemContentTypeHeader(), ex.getStatus(), request);
    }

    /**
     * The official Problem MIME type is very specific.
     * 
     * @return headers with proper mime type
     */
    private HttpHeaders problemContentTypeHeader() {
        // A fresh headers object is built on each call, so no response shares a mutable header
        // instance.
        HttpHeaders headers = new HttpHeaders();
        headers.add(HttpHeaders.CONTENT_TYPE, ProblemUtils.CONTENT_TYPE);
        return headers;
    }

}
