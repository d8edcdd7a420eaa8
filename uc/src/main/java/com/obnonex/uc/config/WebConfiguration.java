/*
 * Hooks into Spring MVC configuration to register an AuthenticationInterceptor that shares the
 * injected Logger.
 */
package com.obnonex.uc.config;

import com.obnonex.uc.AuthenticationInterceptor;

import java.util.logging.Logger;

import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@Configuration
public class WebConfiguration implements WebMvcConfigurer {

    private final Logger logger;

    public WebConfiguration(Logger logger) {
        this.logger = logger;
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // No path patterns are added, so the interceptor applies to every handler mapping path.
        registry.addInterceptor(new AuthenticationInterceptor(logger));
    }

}
