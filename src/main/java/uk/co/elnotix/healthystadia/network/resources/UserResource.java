/*
 * Carries a user's profile attributes to the JSON:API converter under type users. Callers set only
 * the fields a request needs, and getUser copies the names and email into a local User model.
 * gender, fanOrStaff, marketingOptIn and nationality have setters but no getters, so Jackson only
 * writes them through their annotated fields.
 */
package uk.co.elnotix.healthystadia.network.resources;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.github.jasminb.jsonapi.annotations.Type;

import uk.co.elnotix.healthystadia.database.models.User;

/**
 * Request body of registration and profile updates. Attributes left unset stay null.
 */
@Type("users")
public class UserResource extends BaseResource {
    @JsonProperty("firstName")
    private String firstName;

    @JsonProperty("lastName")
    private String lastName;

    @JsonProperty("email")
    private String email;

    @JsonProperty("gender")
    private String gender;

    @JsonProperty("fanOrStaff")
    private String fanOrStaff;

    /**
     * A boxed Integer, so an opt-in that was never set stays null; setMarketingOptIn takes a
     * primitive int and autoboxes it.
     */
    @JsonProperty("marketingOptIn")
    private Integer marketingOptIn;

    @JsonProperty("nationality")
    private String nationality;

    public UserResource() {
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setFanOrStaff(String fanOrStaff) {
        this.fanOrStaff = fanOrStaff;
    }

    public void setMarketingOptIn(int marketingOptIn) {
        this.marketingOptIn = marketingOptIn;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    /**
     * The local user to store; only names and email are kept on the device. JsonIgnore keeps it
     * out of the attributes.
     */
    @JsonIgnore
    public User getUser() {
        // Builds a new User on each call. Fields still null here are copied as null, and the id is
        // not copied at all.
        final User user = new User();
        user.setEmail(email);
        user.setFirstName(firstName);
        user.setLastName(lastName);
        return user;
    }
}
