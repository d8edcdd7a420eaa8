/*
 * Registers the Jackson module from jackson-databind-nullable as a named Spring bean so that
 * Spring's JSON mapping can read and write JsonNullable values.
 */
package com.obnonex.uc.config;

import org.openapitools.jackson.nullable.JsonNullableModule;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class Settings {

    @Bean(name = "org.openapitools.OpenApiGeneratorApplication.jsonNullableModule")
    com.fasterxml.jackson.databind.Module jsonNullableModule() {
        return new JsonNullableModule();
    }

}
