/*
 * Shows a summary after a journey to a match, with the stadium name, journey stats, parking
 * instructions when they apply and a prize-draw note when the journey qualifies. show(match) calls
 * super.show() first, so onCreate has inflated the layout and bound the views before they are
 * filled. The single button only dismisses, and every dismiss emits on the dismisses stream.
 */
package uk.co.elnotix.healthystadia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.application.enums.TransportType;
import uk.co.elnotix.healthystadia.database.models.Journey;
import uk.co.elnotix.healthystadia.database.models.Match;
import uk.co.elnotix.healthystadia.views.JourneyStatsView;

public class JourneyCompleteDialog extends Dialog {

  @BindView(R.id.stadium_name)
  TextView stadiumNameTextView;
  @BindView(R.id.stats)
  JourneyStatsView statsView;
  @BindView(R.id.parking_instructions)
  TextView parkingInstructionsTextView;
  @BindView(R.id.parking_section)
  LinearLayout parkingSection;
  @BindView(R.id.prize_draw)
  TextView prizeDrawText;
  private PublishSubject<Object> dismissPublishSubject = PublishSubject.create();
  /**
   * Set in show before setParkingInfo runs, which reads the stadium and the journey from it.
   */
  private Match match;

  @OnClick(R.id.button)
  void onButtonClick() {
    dismiss();
  }

  public JourneyCompleteDialog(@NonNull Context context) {
    super(context);
  }

  /**
   * Show the journey summary information for the given match
   *
   * @param match to show information for
   */
  public void show(@NonNull Match match) {
    // Must come first, because on first display it runs onCreate, which binds the view fields used
    // below.
    super.show();
    this.match = match;
    stadiumNameTextView.setText(match.getStadium().getName());
    setParkingInfo();
    Journey journey = match.getJourney();
    statsView.showInfoForJourney(journey);
    // GONE, not INVISIBLE, so a non-qualifying journey leaves no gap.
    prizeDrawText.setVisibility(journey.qualifiesForPrizeDraw() ? View.VISIBLE : View.GONE);
  }

  @Override
  public void dismiss() {
    // Emits before super.dismiss, the opposite order to BasicDialog, so subscribers run while the
    // dialog is still showing.
    dismissPublishSubject.onNext(new Object());
    super.dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_journey_complete);
    Window window = getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    ButterKnife.bind(this);
  }

  /**
   * Get observable for dismiss events
   *
   * @return observable which notifies of any dismiss events
   */
  public Observable<Object> dismisses() {
    return dismissPublishSubject;
  }

  /**
   * Determine if parking information available and set it
   */
  private void setParkingInfo() {
    String parkingInfo = match.getStadium().getParkingInfo(getContext());
    // The section is hidden for walking journeys or when there is no parking text (null or empty);
    // for example, a cycle journey with non-empty text shows it. The text is fetched even for
    // walking journeys.
    if (match.getJourney().getTransportType() == TransportType.WALK || parkingInfo == null || parkingInfo.isEmpty()) {
      parkingSection.setVisibility(View.GONE);
    } else {
      parkingSection.setVisibility(View.VISIBLE);
      parkingInstructionsTextView.setText(parkingInfo);
    }
  }
}
