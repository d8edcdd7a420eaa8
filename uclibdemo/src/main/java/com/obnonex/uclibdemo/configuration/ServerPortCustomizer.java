/*
 * Sets the embedded web server's port from Settings.getPort while Spring Boot builds the server
 * factory. The listening port therefore comes from the app.port property, with 9099 as the
 * default.
 */
package com.obnonex.uclibdemo.configuration;

import org.springframework.boot.web.server.ConfigurableWebServerFactory;
import org.springframework.boot.web.server.WebServerFactoryCustomizer;
import org.springframework.stereotype.Component;

@Component
public class ServerPortCustomizer implements WebServerFactoryCustomizer<ConfigurableWebServerFactory> {

    private final Settings settings;

    public ServerPortCustomizer(Settings settings) {
        this.settings = settings;
    }

    @Override
    public void customize(ConfigurableWebServerFactory factory) {
        factory.setPort(this.settings.getPort());
    }
}
