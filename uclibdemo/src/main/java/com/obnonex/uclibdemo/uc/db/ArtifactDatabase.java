/*
 * Keeps artifacts in memory, keyed by id, and stamps bookkeeping attributes on each write. A save
 * inserts when the artifact's id is null, empty or unknown, giving it a random UUID, revision "0"
 * and equal created and modified times. Otherwise it replaces the stored entry, raising the
 * revision by one and refreshing the modified time. The constructor loads the initial data through
 * the same save path.
 */
package com.obnonex.uclibdemo.uc.db;

import com.obnonex.uc.model.Artifact;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.logging.Logger;

import org.springframework.stereotype.Service;

@Service
public class ArtifactDatabase {
    /**
     * Plain HashMap; reads and writes all go through synchronized methods.
     */
    private final HashMap<String, Artifact> map = new HashMap<>();
    private final Logger logger;

    public ArtifactDatabase(
        List<Artifact> initialData,
        Logger logger
    ) {
        this.logger = logger;
        initialData.forEach(this::save);
    }

    private String genId() {
        return UUID.randomUUID().toString();
    }

    public synchronized String save(Artifact art) {
        // An id that is not found here also counts as new, and the insert branch replaces it with
        // a fresh UUID.
        var prev = this.get(art.getId());
        String updateTime = Instant.now().toString();

        if (prev.isEmpty()) {
            var id = this.genId();
            art.setId(id);
            art.getAttributes().put("revision", "0");
            art.getAttributes().put("modified", updateTime);
            art.getAttributes().put("created", updateTime);

            logger.info("saved new Artifact " + art.getType() + " " + art.getId());
        } else {
            // The stored revision, for example "3", is parsed and becomes "4"; parsing needs a
            // numeric revision attribute, which the insert branch sets to "0".
            var rev = Integer.parseInt(prev.get().getAttributes().get("revision").toString()) + 1;
            art.getAttributes().put("revision", String.valueOf(rev));
            art.getAttributes().put("modified", updateTime);

            logger.info("updated Artifact " + art.getType() + " " + art.getId());
        }

        // The argument object itself is stored, not a copy, so later changes the caller makes to
        // it also show up here.
        this.map.put(art.getId(), art);

        return art.getId();
    }

    public synchronized Optional<Artifact> get(String artifactId) {
        // Null and empty ids both give empty, which is what makes save treat such artifacts as
        // new.
        if (artifactId == null) {
            return Optional.empty();
        }
        if (artifactId.isEmpty()) {
            return Optional.empty();
        }
        if (this.map.containsKey(artifactId)) {
            return Optional.ofNullable(this.map.get(artifactId));
        }
        return Optional.empty();
    }

    public synchronized Collection<Artifact> getAll() {
        // A copy of the stored values, so a later save does not disturb the caller's listing.
        return new ArrayList<>(this.map.values());
    }
}
