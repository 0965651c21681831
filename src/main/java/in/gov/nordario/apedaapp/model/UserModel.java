package in.gov.nordario.apedaapp.model;

/**
 * An id and a display name, one entry of a picker list.
 */
public class UserModel {
    private String id, name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
