package app.common;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson 的 LatLng 混入：按 latitude、longitude 两个字段读写，其余属性忽略。
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class LatLngMixIn {

    @JsonCreator
    public LatLngMixIn(@JsonProperty("latitude") double latitude, @JsonProperty("longitude") double longitude) {
    }
}
