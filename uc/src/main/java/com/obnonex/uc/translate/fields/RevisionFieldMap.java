/*
 * Binds a getter that reads a string from an object of type T to a fixed descriptor for the
 * revision field.
 */
package com.obnonex.uc.translate.fields;

import com.obnonex.uc.model.ArtifactField;
import com.obnonex.uc.translate.DataMapConstants;
import com.obnonex.uc.translate.FieldMap;

import java.util.function.Function;

public class RevisionFieldMap<T> extends FieldMap<T> {

    public RevisionFieldMap(Function<T, String> getter) {
        // Read-only, optional and unavailable on create, with the REVISION semantic; the value is
        // typed as STRING rather than as a number.
        super(getter, new ArtifactField()
                        .id(DataMapConstants.UC_REVISION_KEY)
                        .label("Revision")
                        .readOnly(true)
                        .required(false)
                        .semantic(ArtifactField.SemanticEnum.REVISION)
                        .availableOnCreate(false)
                        .type(ArtifactField.TypeEnum.STRING),
              true);
    }
}
