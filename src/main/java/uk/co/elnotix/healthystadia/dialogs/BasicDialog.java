/*
 * Shows a reusable dialog with a title, a message and one or two buttons, and reports clicks and
 * dismissals through RxJava subjects. Texts are held in fields set by a constructor or a show
 * overload, then copied into the views in show() after super.show() has run onCreate, which
 * inflates the layout and binds the views. Each button click emits the dialog itself and then
 * dismisses it, and each dismiss emits on the dismisses stream. A null second button text hides
 * that button.
 */
package uk.co.elnotix.healthystadia.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import uk.co.elnotix.healthystadia.R;

public class BasicDialog extends Dialog implements DialogInteractionInterface {
  @BindView(R.id.button1)
  TextView button1;
  @BindView(R.id.button2)
  TextView button2;
  @BindView(R.id.title)
  TextView titleTextView;
  @BindView(R.id.message)
  TextView messageTextView;
  /**
   * The subjects are never completed, and a subscriber only sees events raised after it
   * subscribes.
   */
  private PublishSubject<DialogInteractionInterface> button1PublishSubject = PublishSubject.create();
  private PublishSubject<DialogInteractionInterface> button2PublishSubject = PublishSubject.create();
  private PublishSubject<Object> dismissesPublishSubject = PublishSubject.create();
  /**
   * Read by show(); a null button2Text selects the one-button layout.
   */
  private String title;
  private String message;
  private String button1Text;
  private String button2Text;

  public BasicDialog(@NonNull Context context, @NonNull String title, @NonNull String message, @NonNull String button1Text, String button2Text) {
    super(context);
    this.title = title;
    this.message = message;
    this.button1Text = button1Text;
    this.button2Text = button2Text;
  }

  /**
   * Leaves every text null, so the caller must use a show overload that supplies them.
   */
  public BasicDialog(@NonNull Context context) {
    super(context);
  }

  /**
   * Resolves the string resources through the context and passes null for the second button, so it
   * is hidden.
   */
  public BasicDialog(@NonNull Context context, @StringRes int title, @StringRes int message, @StringRes int button1) {
    this(context, context.getString(title), context.getString(message), context.getString(button1), null);
  }

  public BasicDialog(@NonNull Context context, @NonNull String title, @NonNull String message, @NonNull String button1Text) {
    this(context, title, message, button1Text, null);
  }

  public BasicDialog(@NonNull Context context, @StringRes int title, @StringRes int message, @StringRes int button1, @StringRes int button2) {
    this(context, context.getString(title), context.getString(message), context.getString(button1), context.getString(button2));
  }

  @OnClick(R.id.button1)
  void button1Clicked() {
    // Emits before dismissing, so a click subscriber runs while the dialog is still showing; the
    // dismiss that follows also emits on the dismisses stream.
    button1PublishSubject.onNext(this);
    dismiss();
  }

  @OnClick(R.id.button2)
  void button2Clicked() {
    button2PublishSubject.onNext(this);
    dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must come before setContentView, because the framework rejects window feature requests once
    // content is added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.dialog_basic);
    Window window = getWindow();
    if (window != null) {
      // A transparent background lets the layout draw its own shape, and the window spans the full
      // width.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    // Binding has to follow setContentView, because the views are looked up in the window's decor
    // view.
    ButterKnife.bind(this);
  }

  public void show(@StringRes int title, @StringRes int message, @StringRes int button1, @StringRes int button2) {
    show(getContext().getString(title), getContext().getString(message), getContext().getString(button1), getContext().getString(button2));
  }

  public void show(@StringRes int title, @StringRes int message, @StringRes int button1) {
    show(getContext().getString(title), getContext().getString(message), getContext().getString(button1));
  }

  public void show(String title, String message, String button1) {
    show(title, message, button1, null);
  }

  /**
   * Overwrites all four texts, so passing null for button2 hides a second button left over from an
   * earlier show.
   */
  public void show(String title, String message, String button1, String button2) {
    this.title = title;
    this.message = message;
    button1Text = button1;
    button2Text = button2;
    show();
  }

  /**
   * Only the message is replaced; the title and button texts from earlier calls are kept.
   */
  public void show(String message) {
    this.message = message;
    show();
  }

  @Override
  public void show() {
    // Runs first because on first display it triggers onCreate, which binds the views; before that
    // the view fields are null.
    super.show();
    titleTextView.setText(title);
    messageTextView.setText(message);
    button1.setText(button1Text);
    // GONE rather than INVISIBLE, so the hidden button takes up no space.
    if (button2Text != null) {
      button2.setVisibility(View.VISIBLE);
      button2.setText(button2Text);
    } else {
      button2.setVisibility(View.GONE);
    }
  }

  @Override
  public void dismiss() {
    super.dismiss();
    // Emits after super.dismiss, so subscribers see the dialog already hidden; a fresh object is
    // sent each time because only the event matters.
    dismissesPublishSubject.onNext(new Object());
  }

  /**
   * Get observable to notify of button one clicks
   *
   * @return {@link DialogInteractionInterface}
   */
  public Observable<DialogInteractionInterface> button1Clicks() {
    // The subject is returned typed as Observable, and each event hands over the dialog as
    // DialogInteractionInterface so a subscriber can only dismiss it.
    return button1PublishSubject;
  }

  /**
   * Get observable to notify of button two clicks
   *
   * @return {@link DialogInteractionInterface}
   */
  public Observable<DialogInteractionInterface> button2Clicks() {
    return button2PublishSubject;
  }

  /**
   * Dismiss events observable
   *
   * @return observable which notifies of any dismiss events
   */
  public Observable<Object> dismisses() {
    return dismissesPublishSubject;
  }
}
