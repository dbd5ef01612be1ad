package uk.co.elnotix.healthystadia.network.resources;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.github.jasminb.jsonapi.IntegerIdHandler;
import com.github.jasminb.jsonapi.annotations.Id;

/**
 * Holds the JSON:API id of every resource. It is sent as a string and read back as a number; a
 * resource built locally without an id sends none.
 */
public abstract class BaseResource {
    @Id(IntegerIdHandler.class)
    private Integer id;

    public BaseResource() {
    }

    /**
     * JsonIgnore keeps the id out of the attributes; the converter writes it beside them. Only
     * resources that came with an id may call this.
     */
    @JsonIgnore
    public int getId() {
        return id;
    }

    @JsonIgnore
    public void setId(int id) {
        this.id = id;
    }
}
