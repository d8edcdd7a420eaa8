/*
 * Checks a caller's ApiKey in two steps. First the key must report itself valid, then its user and
 * key must equal the configured app.user and app.key values. Either failure throws
 * AuthenticationException, and success logs and returns true, so the method never returns false.
 */
package com.obnonex.uclibdemo.uc;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.api.service.IDefaultApiService;
import com.obnonex.uc.exception.AuthenticationException;

import jakarta.annotation.Nonnull;

import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class DefaultApiService implements IDefaultApiService {

    @Autowired
    private Logger logger;

    // the login that is let in: properties 'app.user' and 'app.key', by default the demo login
    @Value("${app.user:demo}")
    private String apiUser;

    @Value("${app.key:password}")
    private String apiKey;

    @Override
    public boolean validate(@Nonnull ApiKey key) {
        if (key.isValid()) {
            validateLogin(key);

            this.logger.info("Login success");
        } else {
            throw new AuthenticationException("Invalid key");
        }

        return true;
    }

    private void validateLogin(ApiKey key) {

        // The configured values are the receivers of equals, so a null user or key on the ApiKey
        // fails to match instead of throwing.
        if (this.apiUser.equals(key.apiUser) && this.apiKey.equals(key.apiKey)) {
            // success
        } else {
            throw new AuthenticationException("unauthorized");
        }

    }
}
