/*
 * A Jackson bean that collects every JSON property without its own field into an insertion-ordered
 * map. On serialization it writes those entries back out as top-level properties.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.norvalia.tracknext.dataSource.domain.DynamicStructureModel;

import java.util.LinkedHashMap;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "additionalProperties"
})
public class DynamicPropertyHolder {

    private LinkedHashMap<String, DynamicStructureModel> dynamicProperties = new LinkedHashMap<>();

    @JsonAnyGetter
    public LinkedHashMap<String, DynamicStructureModel> getDynamicProperties() {
        // Returns the live map, so changes made by callers appear in later serialization.
        return dynamicProperties;
    }

    @JsonAnySetter
    public void setDynamicProperty(String dynamicProperty, DynamicStructureModel dynamicValues) {
        dynamicProperties.put(dynamicProperty, dynamicValues);
    }
}
