/*
 * Binds a getter that reads a string from an object of type T to a fixed string field descriptor
 * keyed by the ID constant.
 */
package com.obnonex.uc.translate.fields;

import com.obnonex.uc.model.ArtifactField;
import com.obnonex.uc.translate.DataMapConstants;
import com.obnonex.uc.translate.FieldMap;

import java.util.function.Function;

public class IdFieldMap<T> extends FieldMap<T> {

    public IdFieldMap(final Function<T, String> getter) {
        // Same flags as the formatted ID, but its semantic is set to the NULL enum constant rather
        // than a role-specific one.
        super(getter,
                new ArtifactField()
                        .id(DataMapConstants.UC_ID_KEY)
                        .label("ID")
                        .readOnly(true)
                        .required(true)
                        .semantic(ArtifactField.SemanticEnum.NULL)
                        .availableOnCreate(false)
                        .type(ArtifactField.TypeEnum.STRING),
                true);
    }
}
