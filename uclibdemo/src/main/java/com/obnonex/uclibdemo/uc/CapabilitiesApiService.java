/*
 * Answers which capabilities an artifact type has by asking each injected ICapability bean, in
 * list order, whether it supports the type id. The first bean that does supplies the capabilities,
 * so when two beans support one type, the earlier one wins. If none supports it, the call fails
 * with InvalidArgumentException naming the type.
 */
package com.obnonex.uclibdemo.uc;

import com.obnonex.uc.ApiKey;
import com.obnonex.uc.api.service.ICapabilitiesApiService;
import com.obnonex.uc.exception.InvalidArgumentException;
import com.obnonex.uc.model.ArtifactCapabilities;
import com.obnonex.uclibdemo.uc.map.ICapability;

import jakarta.annotation.Nonnull;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CapabilitiesApiService implements ICapabilitiesApiService {

    /**
     * This list should be automatically populated by spring if you've specified 
     * ICapability beans
     */
    @Autowired
    private List<ICapability> capabilities;

    @Override
    public ArtifactCapabilities getArtifactCapabilities(@Nonnull ApiKey key, String projectId, String typeId) {
        for (ICapability cap : this.capabilities) {
            if (cap.isSupported(typeId)) {
                return cap.getCapabilities();
            }
        }
        
        throw new InvalidArgumentException("type", typeId, "invalid type");
    }

}
