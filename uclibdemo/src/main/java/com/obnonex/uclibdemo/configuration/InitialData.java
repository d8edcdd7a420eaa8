/*
 * Declares the demo's seed content as Spring beans: a list of ten artifacts and five ArtifactMap
 * beans, one per artifact type. Each artifact is built by create, which gives it a fresh attribute
 * map holding only its name. One typed helper then stamps the artifact's project and type. Types
 * fizz, buzz and fizzbuzz belong to the FizzBuzz project, and beep and boop belong to SoundMaker.
 */
package com.obnonex.uclibdemo.configuration;

import com.obnonex.uc.model.Artifact;
import com.obnonex.uclibdemo.uc.map.ArtifactMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class InitialData {

    /**
     * Both the artifact helpers and the map beans read these project names, so renaming one here
     * changes both sides together.
     */
    private static final String PROJECT_FIZZBUZZ = "FizzBuzz";
    private static final String PROJECT_SOUNDMAKER = "SoundMaker";

    /**
     * The same constant sets an artifact's type and its map's first argument, which keeps the two
     * equal.
     */
    private static final String TYPE_BEEP = "beep";
    private static final String TYPE_BOOP = "boop";
    private static final String TYPE_FIZZ = "fizz";
    private static final String TYPE_BUZZ = "buzz";
    private static final String TYPE_FIZZBUZZ = "fizzbuzz";

    /**
     * The list holds three fizz, two buzz, one fizzbuzz, one beep and three boop artifacts, in the
     * order they are added.
     */
    @Bean
    List<Artifact> getInitialData() {
        List<Artifact> result = new ArrayList<>();

        result.add(createFizz("3"));
        result.add(createFizz("6"));
        result.add(createFizz("9"));

        result.add(createBuzz("5"));
        result.add(createBuzz("10"));

        result.add(createFizzBuzz("15"));

        result.add(createBeep("CSharp"));

        result.add(createBoop("G"));
        result.add(createBoop("EFlat"));
        result.add(createBoop("GFlat"));

        return result;
    }

    @Bean
    ArtifactMap getBeepMap() {
        // Pairs the beep type id with the SoundMaker project.
        return new ArtifactMap(TYPE_BEEP, "Beep", PROJECT_SOUNDMAKER);
    }

    @Bean
    ArtifactMap getBoopMap() {
        return new ArtifactMap(TYPE_BOOP, "Boop", PROJECT_SOUNDMAKER);
    }

    @Bean
    ArtifactMap getFizzMap() {
        return new ArtifactMap(TYPE_FIZZ, "Fizz", PROJECT_FIZZBUZZ);
    }

    @Bean
    ArtifactMap getBuzzMap() {
        return new ArtifactMap(TYPE_BUZZ, "Buzz", PROJECT_FIZZBUZZ);
    }

    @Bean
    ArtifactMap getFizzBuzzMap() {
        return new ArtifactMap(TYPE_FIZZBUZZ, "FizzBuzz", PROJECT_FIZZBUZZ);
    }

    private static Artifact createFizz(String name) {
        Artifact result = create(name);
        result.setProject(PROJECT_FIZZBUZZ);
        result.setType(TYPE_FIZZ);
        return result;
    }

    private static Artifact createBuzz(String name) {
        Artifact result = create(name);
        result.setProject(PROJECT_FIZZBUZZ);
        result.setType(TYPE_BUZZ);
        return result;
    }

    private static Artifact createFizzBuzz(String name) {
        Artifact result = create(name);
        result.setProject(PROJECT_FIZZBUZZ);
        result.setType(TYPE_FIZZBUZZ);
        return result;
    }

    private static Artifact createBeep(String name) {
        Artifact result = create(name);
        result.setProject(PROJECT_SOUNDMAKER);
        result.setType(TYPE_BEEP);
        return result;
    }

    private static Artifact createBoop(String name) {
        Artifact result = create(name);
        result.setProject(PROJECT_SOUNDMAKER);
        result.setType(TYPE_BOOP);
        return result;
    }

    private static Artifact create(String name) {
        Artifact result = new Artifact();
        // Each artifact gets its own HashMap, so no two artifacts share attributes. For example,
        // createFizz("3") yields name 3, project FizzBuzz and type fizz.
        result.setAttributes(new HashMap<>());
        result.getAttributes().put("name", name);
        return result;
    }
}
