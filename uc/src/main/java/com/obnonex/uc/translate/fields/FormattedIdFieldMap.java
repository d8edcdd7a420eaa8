/*
 * Binds a caller-supplied getter, which reads a string from an object of type T, to one fixed
 * string field descriptor keyed by the formatted-ID constant.
 */
package com.obnonex.uc.translate.fields;

import com.obnonex.uc.model.ArtifactField;
import com.obnonex.uc.translate.DataMapConstants;
import com.obnonex.uc.translate.FieldMap;

import java.util.function.Function;

public class FormattedIdFieldMap<T> extends FieldMap<T> {

    public FormattedIdFieldMap(final Function<T, String> getter) {
        // The field is read-only yet required, and not available on create, with the FORMATTED_ID
        // semantic; only the getter differs between instances.
        super(getter, new ArtifactField()
                        .id(DataMapConstants.UC_FORMATTED_ID_KEY)
                        .label("Formatted ID")
                        .readOnly(true)
                        .required(true)
                        .semantic(ArtifactField.SemanticEnum.FORMATTED_ID)
                        .availableOnCreate(false)
                        .type(ArtifactField.TypeEnum.STRING),
              true);
    }
}
