/*
 * Holds one sign-up form's answers and turns them into a UserResource for sending. Only the first
 * nationality is used, and the email opt-in flag becomes 1 or 0.
 */
package uk.co.elnotix.healthystadia.sections.signup.pojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import uk.co.elnotix.healthystadia.network.resources.UserResource;

public class SignUpFormState implements Serializable {
    private final String firstName;
    private final String lastName;
    private final String email;
    private final String gender;
    /**
     * The field is declared as ArrayList, a Serializable type, rather than as the List interface.
     */
    private final ArrayList<Nationality> nationality;
    private final String fanOrStaff;

    public SignUpFormState(String firstName, String lastName, String email, String gender, List<Nationality> nationality, String fanOrStaff) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.gender = gender;
        // Copies the caller's list so later changes to it do not reach this state. A null list
        // throws NullPointerException here.
        this.nationality = new ArrayList<>(nationality);
        this.fanOrStaff = fanOrStaff;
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

    public String getGender() {
        return gender;
    }

    public List<Nationality> getNationality() {
        // Returns the internal list itself, so a caller that edits it changes this state.
        return nationality;
    }

    public String getFanOrStaff() {
        return fanOrStaff;
    }

    public UserResource createUserResource(boolean optedInToEmails) {

        UserResource resource = new UserResource();
        resource.setFirstName(firstName);
        resource.setLastName(lastName);
        resource.setEmail(email);
        resource.setGender(gender);
        resource.setFanOrStaff(fanOrStaff);
        // For example, true sends 1 and false sends 0.
        resource.setMarketingOptIn(optedInToEmails ? 1 : 0);
        // With an empty list the resource's nationality stays unset. With [A, B], only A's
        // toString() is sent.
        if (nationality.size() > 0) {
            resource.setNationality(nationality.get(0).toString());
        }

        return resource;
    }
}
