/*
 * Builds Problem objects, either from a UcException or from a status and detail, and writes them
 * to a servlet response as problem+json. If serialising or writing fails, updateResponse falls
 * back to a 500 status, with a plain-text body where it can still write one.
 */
package com.obnonex.uc;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.obnonex.uc.exception.UcException;
import com.obnonex.uc.model.Problem;

import jakarta.annotation.Nonnull;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import java.io.IOException;
import java.io.PrintWriter;

import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;

public final class ProblemUtils {

    public static final String CONTENT_TYPE = "application/problem+json";
    public static final String TYPE_FORMAT = "https://developer.mozilla.org/en-US/docs/Web/HTTP/Status/%d";

    /**
     * One mapper is shared by all calls; an ObjectMapper can be shared across threads once
     * configured, and this one is never reconfigured.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private ProblemUtils() {}

    @Nonnull
    public static Problem create(UcException ex, String instance) {
        return new Problem()
            .status(ex.getStatus().value())
            .title(ex.getTitle())
            .detail(ex.getDetail())
            .type(ex.getType())
            .instance(instance);
    }

    /**
     * Derives type and title from the status: for UNAUTHORIZED the code is 401, the type ends in
     * "/Status/401" and the title is HttpStatus.toString(), "401 UNAUTHORIZED".
     */
    private static Problem create(HttpStatus status, String detail, String uri) {
        int code = status.value();
        String typeLink = TYPE_FORMAT.formatted(code);

        return new Problem()
            .status(code)
            .title(status.toString())
            .detail(detail)
            .type(typeLink)
            .instance(uri);
    }

    public static void updateResponse(HttpServletResponse response, HttpStatus status, String detail, HttpServletRequest request) {
        // The instance field gets the context path, not the request URI, so it can be empty when
        // the application runs at the root.
        Problem problem = create(status, detail, request.getContextPath());

        response.setStatus(status.value());
        response.setContentType(MediaType.APPLICATION_PROBLEM_JSON.toString());

        try {
            // Serialised before the writer is opened, so a failure leaves the response uncommitted.
            String json = MAPPER.writeValueAsString(problem);
            try(PrintWriter writer = response.getWriter()) {
                writer.write(json);
            }
        } catch (JsonProcessingException e) {
            response.setStatus(HttpStatus.INTERNAL_SERVER_ERROR.value());
            // Set before the writer is opened and closed, so that it still takes effect.
            response.setContentType(MediaType.TEXT_PLAIN.toString());
            try(PrintWriter internalWriter = response.getWriter()) {
                internalWriter.write("Unknown Server Error");
            } catch(IOException ex) {}
        } catch (IOException e) {
            response.setStatus(HttpStatus.INTERNAL_SERVER_ERROR.value());
        }

    }
}
