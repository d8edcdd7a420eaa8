/*
 * Lists projects by collecting the project of every injected IArtifactMap bean. Distinct drops
 * repeats and keeps first-occurrence order, so maps over FizzBuzz, FizzBuzz and SoundMaker yield
 * FizzBuzz then SoundMaker. Each option uses the project name as both its label and its id.
 */
package com.obnonex.uclibdemo.uc;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.api.service.IProjectsApiService;
import com.obnonex.uc.model.Artifact;
import com.obnonex.uc.model.Option;
import com.obnonex.uc.model.PagedOptions;
import com.obnonex.uclibdemo.uc.map.IArtifactMap;

import jakarta.annotation.Nonnull;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProjectsApiService implements IProjectsApiService {

    /**
     * This list should be automatically populated by spring if you've specified 
     * IArtifactMap beans
     */
    @Autowired
    private List<IArtifactMap<Artifact> > maps;

    @Override
    public PagedOptions getProjects(@Nonnull ApiKey key, String cursor) {
        PagedOptions result = new PagedOptions();

        this.maps.stream()
            .map(IArtifactMap::getProject)
            .distinct()
            .map( p -> new Option().label(p).id(p) )
            .forEach(result::addItemsItem);

        return result;
    }

}
