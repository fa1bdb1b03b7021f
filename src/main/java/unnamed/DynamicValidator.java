package unnamed;

import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;

/** A dynamic field whose required rule can be switched on (a rule) or off (null) from outside. */
public interface DynamicValidator {

    void applyRequired(DynamicStructureModel.ValidationBean.RequiredBean required);
}
