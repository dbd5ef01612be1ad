/*
 * Accesses the User table, treating its first row as the user. getUser is a one-off read, user()
 * emits one value per subscription, and userChanges runs getUser through a LiveData wrapper over
 * the User table. updateUser writes names and email from a network resource.
 */
package uk.co.elnotix.healthystadia.database.repos;

import com.raizlabs.android.dbflow.rx2.language.RXSQLite;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import io.reactivex.Observable;

import uk.co.elnotix.healthystadia.database.models.User;
import uk.co.elnotix.healthystadia.database.models.User_Table;
import uk.co.elnotix.healthystadia.database.utils.LiveData;
import uk.co.elnotix.healthystadia.network.resources.UserResource;

public class UserRepository {

    public User getUser() {
        return getUserQuery().querySingle();
    }

    public Observable<User> user() {
        return RXSQLite.rx(getUserQuery())
                .querySingle()
                .toObservable();
    }

    private final LiveData<User> userLiveData = new LiveData<User>(User.class) {
        @Override
        public User queryData() {
            return getUser();
        }
    };

    public Observable<User> userChanges() {
        return userLiveData.getObservable();
    }

    /**
     * The update has no where clause, so first name, last name and email are written to every row
     * in the User table.
     */
    public void updateUser(UserResource userResource) {
        SQLite.update(User.class)
                .set(User_Table.firstName.eq(userResource.getFirstName()),
                        User_Table.lastName.eq(userResource.getLastName()),
                        User_Table.email.eq(userResource.getEmail()))
                .execute();
    }

    /**
     * Has no filter, so querySingle returns whichever row the query yields first.
     */
    private From<User> getUserQuery() {
        return SQLite.select()
                .from(User.class);
    }
}
