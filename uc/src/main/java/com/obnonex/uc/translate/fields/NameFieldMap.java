/*
 * Binds a getter to a fixed descriptor for the name field, the only field in this group that is
 * editable and available on create.
 */
package com.obnonex.uc.translate.fields;

import com.obnonex.uc.model.ArtifactField;
import com.obnonex.uc.translate.DataMapConstants;
import com.obnonex.uc.translate.FieldMap;

import java.util.function.Function;

public class NameFieldMap<T> extends FieldMap<T> {

    public NameFieldMap(Function<T, String> getter) {
        // Required and tagged with the SUMMARY semantic, so it is both writable and mandatory.
        super(getter, new ArtifactField()
                        .id(DataMapConstants.UC_NAME_KEY)
                        .label("Name")
                        .readOnly(false)
                        .required(true)
                        .semantic(ArtifactField.SemanticEnum.SUMMARY)
                        .availableOnCreate(true)
                        .type(ArtifactField.TypeEnum.STRING),
              true);
    }
}
