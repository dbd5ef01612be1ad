/*
 * Mutable model for one user row, holding email, first name and last name, each read and written
 * through plain getters and setters that check nothing.
 */
package uk.co.elnotix.healthystadia.database.models;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * The registered fan, keyed by email. Fields are package-private for the generated User_Table.
 */
public class User extends BaseModel {

    String email;

    String firstName;

    String lastName;

    /**
     * DBFlow needs a public no-argument constructor to build rows when loading; it leaves every
     * field null.
     */
    public User() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
}
