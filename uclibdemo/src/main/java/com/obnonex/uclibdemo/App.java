/*
 * Boots the Spring application, scanning both the com.obnonex.uclibdemo and com.obnonex.uc
 * packages for components. It also declares an HTTP bearer security scheme named api-key for the
 * OpenAPI description.
 */
package com.obnonex.uclibdemo;

import io.swagger.v3.oas.annotations.enums.SecuritySchemeType;
import io.swagger.v3.oas.annotations.security.SecurityScheme;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FullyQualifiedAnnotationBeanNameGenerator;

/**
 * Beans are named by their fully qualified class name, so same-named classes in the two scanned
 * packages do not clash.
 */
@SpringBootApplication(nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
@SecurityScheme(type = SecuritySchemeType.HTTP, scheme = "bearer", name = "api-key")
@ComponentScan(basePackages = {"com.obnonex.uclibdemo", "com.obnonex.uc"}, nameGenerator = FullyQualifiedAnnotationBeanNameGenerator.class)
public class App {

    public static void main(String[] args) {
        ConfigurableApplicationContext context = SpringApplication.run(App.class, args);
        // The hook stops the context when the JVM shuts down, so lifecycle beans get their stop
        // callbacks.
        Runtime.getRuntime().addShutdownHook(new Thread(context::stop));
    }

}
