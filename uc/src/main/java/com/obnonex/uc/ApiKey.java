/*
 * Turns an Authorization header value into an immutable user/key pair and carries it through a
 * request. extractHeader parses the header, emplaceProperty stores the instance as a request
 * attribute, and extractProperty reads it back for controllers. A pair is valid when its key is
 * non-blank; the user may be empty. Equality and hashing cover both fields.
 */
package com.obnonex.uc;

import jakarta.annotation.Nonnull;
import jakarta.servlet.http.HttpServletRequest;

import java.util.Objects;

import org.springframework.web.context.request.NativeWebRequest;

public final class ApiKey {
    
    // request attribute name under which the parsed key is stored
    public static final String API_KEY = "__INT__API_KEY";


    /**
     * Shared fallback that extractProperty returns when no ApiKey is stored, so callers never get
     * null; its isValid is false.
     */
    @Nonnull
    private static final ApiKey BLANK_KEY = new ApiKey();

    public static final String API_KEY_HEADER = "Authorization";

    private static final String SEPARATOR = "____";
    private static final String BEARER_AUTH = "Bearer";

    @Nonnull
    public final String apiUser;    
    
    @Nonnull
    public final String apiKey;


    private ApiKey() {
        this.apiUser = "";
        this.apiKey = "";
    }

    /**
     * Header shapes, traced: null, or anything not starting with "Bearer", gives a blank user and
     * key. "Bearer u1____k1" gives user "u1" and key "k1". "Bearer k1" gives user "" and key "k1".
     * "Bearer u1____k1____x" splits into three parts, so both are blank.
     */
    public ApiKey(String header) {
        if (header == null) {
            apiUser = "";
            apiKey = "";
        } else if(header.startsWith(BEARER_AUTH)) {
            // only the "Bearer" prefix is removed; the word may stand in the user or key
            String baseKey = header.substring(BEARER_AUTH.length()).trim();

            if (baseKey.contains(SEPARATOR)) {
                // split takes a regex, but four underscores have no special meaning there.
                // Trailing empty parts are dropped, so "u1____" gives one part and both fields
                // blank, while "____k1" gives an empty user and key "k1".
                String[] parts = baseKey.trim().split(SEPARATOR);

                // i expect these parts to be correct
                if (parts.length == 2) {
                    String user = parts[0];
                    String key = parts[1];

                    this.apiUser = user == null ? "" : user;
                    this.apiKey = key == null ? "" : key;
                } else {
                    apiUser = "";
                    apiKey = "";
                }
            } else {
                apiUser = "";
                this.apiKey = baseKey;
            }
        } else {
            apiUser = "";
            apiKey = "";
        }
    }
    
    /**
     * Only the key is checked, so a header with a key but no user passes.
     */
    public boolean isValid() {
        return !this.apiKey.isBlank();
    }

    @Nonnull
    public static ApiKey extractHeader(HttpServletRequest request) {
        return new ApiKey(request.getHeader(API_KEY_HEADER));
    }

    @Nonnull
    public static ApiKey extractProperty(NativeWebRequest request) {
        // Reads the same request attribute that emplaceProperty writes; a missing value, or a
        // value of another type, falls back to BLANK_KEY.
        Object potentialKey = request.getAttribute(API_KEY, NativeWebRequest.SCOPE_REQUEST);
       
        if (potentialKey instanceof ApiKey key) {
            return key;
        } else {
            return BLANK_KEY;
        }
    }

    public void emplaceProperty(HttpServletRequest request) {
        request.setAttribute(API_KEY, this);
    }

    @Override
    public int hashCode() {
        return Objects.hash(apiKey, apiUser);
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
           
        if (!(obj instanceof ApiKey other))
            return false;

        return Objects.equals(this.apiKey, other.apiKey)
            && Objects.equals(this.apiUser, other.apiUser);
    }
}
