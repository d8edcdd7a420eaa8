/*
 * Binds a getter to a fixed descriptor for the modification-time field; the getter returns a
 * String even though the descriptor types the field as DATE_TIME.
 */
package com.obnonex.uc.translate.fields;

import com.obnonex.uc.model.ArtifactField;
import com.obnonex.uc.translate.DataMapConstants;
import com.obnonex.uc.translate.FieldMap;

import jakarta.annotation.Nonnull;

import java.util.function.Function;

public class ModifiedDateFieldMap<T> extends FieldMap<T> {

    public ModifiedDateFieldMap(@Nonnull Function<T, String> getter) {
        super(getter,
                new ArtifactField()
                        .id(DataMapConstants.UC_MODIFIED_TIME_KEY)
                        .label("Modified")
                        .readOnly(true)
                        .required(false)
                        .semantic(ArtifactField.SemanticEnum.MODIFIED)
                        .type(ArtifactField.TypeEnum.DATE_TIME)
                        .availableOnCreate(false),
                true);
    }
}
