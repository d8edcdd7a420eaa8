/*
 * Serves create, read, search and update of artifacts by wrapping each injected IArtifactMap in an
 * ArtifactAdapter over one shared ArtifactDatabase. Each call picks the first adapter, in list
 * order, that handles the artifact or type id, and an unmatched type raises
 * InvalidArgumentException. After a create or update is stored, the adapter's postProcess runs on
 * a four-thread pool, so the call returns before post-processing finishes.
 */
package com.obnonex.uclibdemo.uc;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.api.service.IArtifactsApiService;
import com.obnonex.uc.exception.InternalException;
import com.obnonex.uc.exception.InvalidArgumentException;
import com.obnonex.uc.exception.ItemNotFoundException;
import com.obnonex.uc.model.Artifact;
import com.obnonex.uc.model.PagedPartialArtifacts;
import com.obnonex.uc.model.PartialArtifact;
import com.obnonex.uclibdemo.uc.adapter.ArtifactAdapter;
import com.obnonex.uclibdemo.uc.adapter.IArtifactAdapter;
import com.obnonex.uclibdemo.uc.db.ArtifactDatabase;
import com.obnonex.uclibdemo.uc.map.IArtifactMap;

import jakarta.annotation.Nonnull;
import jakarta.annotation.PreDestroy;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Logger;

import org.springframework.stereotype.Service;

@Service
public class ArtifactsApiService implements IArtifactsApiService {

    /**
     * Post-processing runs on separate threads, so that process times for
     * background items do not slow down the UC users' experience.
     */
    private final ExecutorService background;

    private final Logger logger;

    /**
     * One adapter per artifact map, all backed by the same database.
     */
    private final List<IArtifactAdapter> handlers = new ArrayList<>();

    /**
     * @param maps
     * @param db
     * @param logger
     */
    public ArtifactsApiService(List<IArtifactMap<Artifact>> maps, ArtifactDatabase db, Logger logger) {
        // The handler order follows the injected map list, and that order decides which adapter
        // wins when more than one handles a type.
        maps.stream()
                .map(m->new ArtifactAdapter(m, db))
                .forEach(this.handlers::add);
        // Four threads cap how many postProcess jobs run at once, and further jobs queue.
        this.background = Executors.newFixedThreadPool(4);

        this.logger = logger;
    }

    @PreDestroy
    public void shutdown() {
        // Queued post-processing still runs, but no new jobs are accepted and this call does not
        // wait for them.
        this.background.shutdown();
    }

    @Override
    public String createArtifact(@Nonnull ApiKey key, @Nonnull Artifact artifact) {

        IArtifactAdapter handler = this.handlers.stream()
                .filter(h -> h.handles(artifact))
                .findFirst()
                .orElseThrow(() -> new InvalidArgumentException("artifact", artifact.getType(), "invalid type id"));
                
        this.logger.info("Found handler: " + handler.getSupported());

        // An empty Optional from save becomes an InternalException, so a save that returns no id
        // queues no post-processing.
        String resultId = handler.save(artifact).orElseThrow(()->new InternalException("trying to save non-request to request database"));

        // post-process in the background
        this.background.submit(()->{
            handler.postProcess(key, resultId);
        });

        return resultId;
    }

    @Override
    public Artifact retrieveArtifact(@Nonnull ApiKey key, @Nonnull String artifactId) {
        // Each adapter is asked in turn, and flatMap drops empty results. Because the stream is
        // lazy, adapters after the first hit are not queried. An id that no adapter returns raises
        // ItemNotFoundException.
        return this.handlers.stream()
            .map( (h) -> h.get(artifactId))
            .flatMap(Optional::stream)
            .findFirst()
            .orElseThrow(()->new ItemNotFoundException(artifactId));
    }

    @Override
    public PagedPartialArtifacts searchArtifacts(@Nonnull ApiKey key, @Nonnull String projectId,
        @Nonnull String type, String cursor) {
            
        // Here the match is on the type id string rather than on a whole artifact.
        IArtifactAdapter handler = this.handlers.stream()
            .filter( h -> h.handles(type))
            .findFirst()
            .orElseThrow(() -> new InvalidArgumentException("artifact", type, "invalid type id"));

        List<PartialArtifact> parts = handler.getAllPartial(projectId);

        PagedPartialArtifacts result = new PagedPartialArtifacts();

        // All partial artifacts the adapter returns for the project go into one page.
        result.setItems(parts);

        return result;
    }

    @Override
    public boolean updateArtifact(@Nonnull ApiKey key, @Nonnull String id, @Nonnull Artifact artifact) {
        IArtifactAdapter handler = this.handlers.stream()
            .filter(h -> h.handles(artifact))
            .findFirst()
            .orElseThrow(() -> new InvalidArgumentException("artifact", artifact.getType(), "invalid type id"));

        // The id argument replaces whatever id the body carries before the update.
        artifact.id(id);

		// An empty Optional is reported as ItemNotFoundException, with the artifact's type and id
		// in the message.
		String resultId = handler.update(artifact)
		    .orElseThrow( () -> new ItemNotFoundException("item not found in database: "+artifact.getType()+" "+artifact.getId()));

        // post-process in the background
        this.background.submit(()->{
            handler.postProcess(key, resultId);
        });

        // True is returned once the update is stored, while post-processing may still be running.
        return true;
    }
}
