/*
 * Lists the artifact types of one project by filtering every IArtifactType bean that Spring
 * injects. Each type that reports itself as in the given project contributes its option, in
 * injection order. All matches return in a single PagedOptions, and a project that no type belongs
 * to gives an empty list.
 */
package com.obnonex.uclibdemo.uc;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.api.service.IArtifactTypesApiService;
import com.obnonex.uc.model.PagedOptions;
import com.obnonex.uclibdemo.uc.map.IArtifactType;

import jakarta.annotation.Nonnull;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ArtifactTypesApiService implements IArtifactTypesApiService {

    /**
     * This list should be automatically populated by spring if you've specified IArtifactType beans
     */
    @Autowired
    private List<IArtifactType> types;

    @Override
    public PagedOptions getTypes(@Nonnull ApiKey key, String projectId, String cursor) {
        PagedOptions result = new PagedOptions();

        this.types.stream()
                .filter(t -> t.inProject(projectId))
                .map(IArtifactType::getOption)
                .forEach(result::addItemsItem);

        return result;
    }

}
