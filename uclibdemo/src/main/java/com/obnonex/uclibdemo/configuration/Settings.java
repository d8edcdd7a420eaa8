/*
 * Reads the port and log level from properties, including an optional uclibdemo.properties file in
 * the working directory, and exposes a shared Logger bean set to that level. Because
 * ignoreResourceNotFound is set, startup proceeds when the file is absent.
 */
package com.obnonex.uclibdemo.configuration;

import jakarta.annotation.Nonnull;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

@Configuration
@PropertySource(value = "file:uclibdemo.properties", ignoreResourceNotFound = true)
public class Settings {

    private static final int DEFAULT_PORT = 9099;

    private final Logger logger = Logger.getLogger("uclibdemo");

    // property 'app.port', default to 9099 unless overridden by spring with valid Integer
    @Value("${app.port:" + DEFAULT_PORT + "}")
    private int port = DEFAULT_PORT;

    /**
     * This is the level applied to the logger: INFO unless log.level is set.
     */
    @Value("${log.level:INFO}")
    private Level level = Level.INFO;

    public int getPort() {
        return this.port;
    }

    @Nonnull
    @Bean
    Logger getLogger() {
        // The level is applied once, when the bean is created, before any other bean receives the
        // logger.
        this.logger.setLevel(this.level);
        return this.logger;
    }
}
