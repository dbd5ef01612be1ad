/*
 * Supplies the bindings for the stadium info screen, all tied to the one StadiumInfoActivity
 * passed to the constructor. The stadium comes from the activity's launch intent, the model pairs
 * that stadium with the activity, and the presenter is built from the view and the model. Under
 * @ActivityScope each is created once per component.
 */
package uk.co.elnotix.healthystadia.sections.stadium_info.dagger;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

import uk.co.elnotix.healthystadia.database.models.Stadium;
import uk.co.elnotix.healthystadia.scopes.ActivityScope;
import uk.co.elnotix.healthystadia.sections.stadium_info.StadiumInfoActivity;
import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.DefaultStadiumInfoView;
import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoModel;
import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoPresenter;
import uk.co.elnotix.healthystadia.sections.stadium_info.mvp.StadiumInfoView;

@Module
public class StadiumInfoModule {

    private final StadiumInfoActivity activity;


    public StadiumInfoModule(final StadiumInfoActivity activity) {
        this.activity = activity;
    }



    @Provides
    @ActivityScope
    public StadiumInfoView stadiumInfoView() {
        return new DefaultStadiumInfoView(activity);
    }

    @Provides
    @ActivityScope
    public StadiumInfoPresenter stadiumInfoPresenter(final StadiumInfoView view, final StadiumInfoModel stadiumInfoModel) {
        return new StadiumInfoPresenter(view, stadiumInfoModel);
    }

    @Provides
    @ActivityScope
    public StadiumInfoModel stadiumInfoModel(Stadium stadium) {
        return new StadiumInfoModel(activity, stadium);
    }

    @Provides
    @ActivityScope
    public Activity activity() {
        return activity;
    }


    /**
     * Reads the extra stored under StadiumInfoActivity.STADIUM. If the intent lacks it this
     * returns null, which the factory rejects with NullPointerException; a value that is not a
     * Stadium fails the cast with ClassCastException.
     */
    @Provides
    @ActivityScope
    public Stadium stadium() {
        return ((Stadium) activity
                .getIntent()
                .getSerializableExtra(StadiumInfoActivity.STADIUM));
    }

}
