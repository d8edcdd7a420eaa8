/*
 * Starts the application with app.user and app.key set to alice and secret, then checks through
 * MockMvc that validate accepts that pair as a bearer token. The demo login accepted by default is
 * refused with 401, so the properties replace the default credentials rather than adding to them.
 */
package com.obnonex.uclibdemo;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.HttpHeaders;
import org.springframework.test.web.servlet.MockMvc;

/**
 * These properties give this class its own cached application context, separate from the one
 * AppTest uses.
 */
@SpringBootTest(properties = {"app.user=alice", "app.key=secret"})
@AutoConfigureMockMvc
class LoginSettingTest {

    @Autowired
    private MockMvc mvc;

    @Test
    void validateAcceptsOnlyTheConfiguredLogin() throws Exception {
        mvc.perform(get("/validate").header(HttpHeaders.AUTHORIZATION, "Bearer alice____secret"))
            .andExpect(status().isOk());
        mvc.perform(get("/validate").header(HttpHeaders.AUTHORIZATION, "Bearer demo____password"))
            .andExpect(status().isUnauthorized());
    }
}
