/*
 * Holds the three edit-profile fields as final values and turns them into a UserResource request
 * body.
 */
package uk.co.elnotix.healthystadia.sections.edit_profile.pojo;

import java.io.Serializable;

import uk.co.elnotix.healthystadia.network.resources.UserResource;

/**
 * Immutable snapshot of the edit-profile answers. It is Serializable so it can be kept in a Bundle.
 */
public class EditProfileFormState implements Serializable {
    private final String firstName;
    private final String lastName;
    private final String email;

    public EditProfileFormState(String firstName, String lastName, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Sets only the names and email, so gender, fanOrStaff, marketingOptIn and nationality stay
     * null. A null field here is passed on as null.
     */
    public UserResource createUserResource() {
        UserResource resource = new UserResource();
        resource.setFirstName(firstName);
        resource.setLastName(lastName);
        resource.setEmail(email);

        return resource;
    }
}
