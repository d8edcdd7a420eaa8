/*
 * Runs the full Spring Boot application context and drives its REST endpoints through MockMvc:
 * projects, artifact types, fields, options, capabilities, and reading, creating and updating
 * artifacts. It also checks the seeded data, the database bean, the server port and the logger
 * level directly. The helpers layer on one another: send adds a JSON body and hands off to call,
 * call adds the demo bearer login, and firstId and expectProblem build on call's result. Spring
 * caches the context across these test methods, so every test works against the same beans.
 */
package com.obnonex.uclibdemo;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.empty;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.jayway.jsonpath.JsonPath;
import com.obnonex.uc.model.Artifact;
import com.obnonex.uclibdemo.configuration.ServerPortCustomizer;
import com.obnonex.uclibdemo.uc.db.ArtifactDatabase;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.embedded.tomcat.TomcatServletWebServerFactory;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest
@AutoConfigureMockMvc
class AppTest {

    /**
     * The user and key are joined by the separator ApiKey splits on; with no app.user or app.key
     * properties set, this pair is the login that validate accepts.
     */
    private static final String LOGIN = "Bearer demo____password";
    /**
     * Media type that each error response checked through expectProblem must carry.
     */
    private static final String PROBLEM = "application/problem+json";

    @Autowired
    private MockMvc mvc;

    @Autowired
    private List<Artifact> initialData;

    @Autowired
    private ArtifactDatabase database;

    @Autowired
    private ServerPortCustomizer portCustomizer;

    @Autowired
    private Logger logger;

    /**
     * Every request sent through here carries the demo login, so tests that need a missing or
     * different header call mvc.perform directly.
     */
    private ResultActions call(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request.header(HttpHeaders.AUTHORIZATION, LOGIN));
    }

    private ResultActions send(MockHttpServletRequestBuilder request, String json) throws Exception {
        return call(request.contentType(MediaType.APPLICATION_JSON).content(json));
    }

    /**
     * Returns the id of the first listed artifact of the type in the project, so it needs at least
     * one such artifact to exist there.
     */
    private String firstId(String project, String type) throws Exception {
        String json = call(get("/projects/{p}/artifact-types/{t}/artifacts", project, type))
            .andReturn().getResponse().getContentAsString();
        return JsonPath.read(json, "$.items[0].id");
    }

    /**
     * Checks only the status and the problem+json content type, not the body of the error.
     */
    private void expectProblem(ResultActions result, int status) throws Exception {
        result.andExpect(status().is(status)).andExpect(content().contentType(PROBLEM));
    }

    @Test
    void startSeedsTenArtifactsOnTheDefaultPortAndLevel() {
        assertEquals(10, initialData.size());
        initialData.forEach(a -> assertTrue(database.get(a.getId()).isPresent()));
        // A fresh Tomcat factory is passed through the customizer to read the port it would set,
        // without starting a server.
        TomcatServletWebServerFactory factory = new TomcatServletWebServerFactory();
        portCustomizer.customize(factory);
        assertEquals(9099, factory.getPort());
        assertEquals(Level.INFO, logger.getLevel());
    }

    @Test
    void requestWithoutBearerIsRefused() throws Exception {
        // Both a missing header and a Basic header get 401 with a problem body.
        expectProblem(mvc.perform(get("/projects")), 401);
        expectProblem(mvc.perform(get("/projects").header(HttpHeaders.AUTHORIZATION, "Basic abc")), 401);
    }

    @Test
    void validateAcceptsOnlyTheDemoLogin() throws Exception {
        call(get("/validate")).andExpect(status().isOk());
        // The same user with a wrong key is refused, so validate compares the key as well as the
        // user.
        expectProblem(mvc.perform(get("/validate").header(HttpHeaders.AUTHORIZATION, "Bearer demo____wrong")), 401);
    }

    @Test
    void projectsAreListedOnceEach() throws Exception {
        // containsInAnyOrder matches the whole list, so a repeated or extra project id fails the
        // test.
        call(get("/projects")).andExpect(status().isOk())
            .andExpect(jsonPath("$.items[*].id", containsInAnyOrder("FizzBuzz", "SoundMaker")));
    }

    @Test
    void typesBelongToTheirProject() throws Exception {
        call(get("/projects/FizzBuzz/artifact-types")).andExpect(status().isOk())
            .andExpect(jsonPath("$.items[*].id", containsInAnyOrder("fizz", "buzz", "fizzbuzz")));
    }

    @Test
    void fieldsDescribeTheType() throws Exception {
        // contains checks the exact order of the four field ids; an unknown type gives 400, not
        // 404.
        call(get("/projects/FizzBuzz/artifact-types/fizz/fields")).andExpect(status().isOk())
            .andExpect(jsonPath("$.fields[*].id", contains("fmtId", "name", "revision", "modified")));
        expectProblem(call(get("/projects/FizzBuzz/artifact-types/nope/fields")), 400);
    }

    @Test
    void fieldOptionsAreEmptyForAKnownType() throws Exception {
        call(get("/projects/FizzBuzz/artifact-types/fizz/fields/name/options")).andExpect(status().isOk())
            .andExpect(jsonPath("$.items", empty()));
        expectProblem(call(get("/projects/FizzBuzz/artifact-types/nope/fields/name/options")), 400);
    }

    @Test
    void capabilitiesAllowCreateAndUpdate() throws Exception {
        call(get("/projects/FizzBuzz/artifact-types/fizz/capabilities")).andExpect(status().isOk())
            .andExpect(jsonPath("$.createArtifactSupported").value(true))
            .andExpect(jsonPath("$.updateArtifactSupported").value(true));
        expectProblem(call(get("/projects/FizzBuzz/artifact-types/nope/capabilities")), 400);
    }

    @Test
    void searchListsTheProjectsArtifactsOfTheType() throws Exception {
        // A known type asked for under a project that has none of it gives an empty list, while an
        // unknown type gives 400.
        call(get("/projects/SoundMaker/artifact-types/boop/artifacts")).andExpect(status().isOk())
            .andExpect(jsonPath("$.items[*].attributes.name", containsInAnyOrder("G", "EFlat", "GFlat")));
        call(get("/projects/FizzBuzz/artifact-types/boop/artifacts"))
            .andExpect(jsonPath("$.items", empty()));
        expectProblem(call(get("/projects/FizzBuzz/artifact-types/nope/artifacts")), 400);
    }

    @Test
    void listingIsNotDisturbedByASaveMeanwhile() {
        // next is called once before the save so the iterator is already in use; the test passes
        // only if the later next does not throw.
        Iterator<Artifact> listing = database.getAll().iterator();
        listing.next();
        database.save(new Artifact().project("Other").type("other"));
        assertDoesNotThrow(listing::next);
    }

    @Test
    void artifactIsReadById() throws Exception {
        String id = firstId("SoundMaker", "beep");
        // The first beep artifact in SoundMaker is expected to be named CSharp, so this depends on
        // the order in which the seeded data is listed.
        call(get("/artifacts/{id}", id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.project").value("SoundMaker"))
            .andExpect(jsonPath("$.type").value("beep"))
            .andExpect(jsonPath("$.attributes.name").value("CSharp"));
        expectProblem(call(get("/artifacts/nope")), 404);
        // A blank id gives 400, while an id that is simply unknown gives 404.
        expectProblem(call(get("/artifacts/ ")), 400);
    }

    @Test
    void createdArtifactIsReadableWithRevisionZero() throws Exception {
        // The Location header is used as the path variable as it stands, so the test treats it as
        // the bare id.
        String id = send(post("/artifacts"), "{\"project\":\"FizzBuzz\",\"type\":\"fizz\",\"attributes\":{\"name\":\"12\"}}")
            .andExpect(status().isCreated())
            .andReturn().getResponse().getHeader(HttpHeaders.LOCATION);
        call(get("/artifacts/{id}", id)).andExpect(status().isOk())
            .andExpect(jsonPath("$.attributes.name").value("12"))
            .andExpect(jsonPath("$.attributes.revision").value("0"));
        expectProblem(send(post("/artifacts"), "{\"project\":\"FizzBuzz\",\"type\":\"nope\"}"), 400);
        // JSON content type with no body is a plain 400; the content type of that response is not
        // checked.
        call(post("/artifacts").contentType(MediaType.APPLICATION_JSON)).andExpect(status().isBadRequest());
        String seeded = firstId("FizzBuzz", "buzz");
        // A body carrying an existing id still yields a new id, and the seeded artifact stays at
        // revision 0, so the supplied id does not overwrite it.
        String copy = send(post("/artifacts"), "{\"id\":\"" + seeded + "\",\"project\":\"FizzBuzz\",\"type\":\"buzz\",\"attributes\":{\"name\":\"20\"}}")
            .andExpect(status().isCreated())
            .andReturn().getResponse().getHeader(HttpHeaders.LOCATION);
        assertNotEquals(seeded, copy);
        call(get("/artifacts/{id}", seeded)).andExpect(jsonPath("$.attributes.revision").value("0"));
    }

    @Test
    void updatedArtifactShowsTheChangeAndRevisionOne() throws Exception {
        String id = firstId("FizzBuzz", "fizzbuzz");
        // The body names the type and attributes but no project or id; the id comes from the path.
        String body = "{\"type\":\"fizzbuzz\",\"attributes\":{\"name\":\"30\"}}";
        // A 204 with no body, then a read shows the new name and revision "1" after this single
        // update.
        send(put("/artifacts/{id}", id), body).andExpect(status().isNoContent());
        call(get("/artifacts/{id}", id))
            .andExpect(jsonPath("$.attributes.name").value("30"))
            .andExpect(jsonPath("$.attributes.revision").value("1"));
        // Updating an unknown id gives 404 with a problem body.
        expectProblem(send(put("/artifacts/nope"), body), 404);
    }
}
