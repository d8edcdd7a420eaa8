/*
 * Checks how ApiKey parses an Authorization header value. A Bearer token is split on a
 * four-underscore separator into user and key, a token without the separator becomes the key
 * alone, and any other form gives a key that is not valid.
 */
package com.obnonex.uc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class ApiKeyTest {

    @Test
    void bearerHeaderSplitsIntoUserAndKey() {
        ApiKey key = new ApiKey("Bearer demo____password");
        assertEquals("demo", key.apiUser);
        assertEquals("password", key.apiKey);
    }

    @Test
    void bearerHeaderWithoutSeparatorIsKeyOnly() {
        ApiKey key = new ApiKey("Bearer secret");
        assertEquals("", key.apiUser);
        assertEquals("secret", key.apiKey);
    }

    @Test
    void otherHeadersGiveAnInvalidKey() {
        assertFalse(new ApiKey("Basic ZGVtbzpwYXNzd29yZA==").isValid());
        assertFalse(new ApiKey(null).isValid());
        // Two separators, an empty token after the scheme, a null header and a non-Bearer scheme
        // must each be rejected.
        assertFalse(new ApiKey("Bearer a____b____c").isValid());
        assertFalse(new ApiKey("Bearer ").isValid());
    }
}
