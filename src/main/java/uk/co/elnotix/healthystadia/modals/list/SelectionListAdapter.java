/*
 * Shows a RecyclerView list of SelectionListItem options where the user checks one item (SINGLE)
 * or several (MULTIPLE), all tracked in one shared set of selected items. In MULTIPLE mode
 * position 0 is an extra select-all row, and each option sits one position later. Each holder gets
 * Rx subscriptions on its checkbox when it is created: these write to the set and refresh affected
 * rows, while onBindViewHolder reads the set to redraw a row. The subscriptions are held in a
 * CompositeDisposable that is cleared when the adapter is detached, and getSelected returns a
 * sorted copy of the set.
 */
package uk.co.elnotix.healthystadia.modals.list;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxCompoundButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import uk.co.elnotix.healthystadia.R;
import uk.co.elnotix.healthystadia.interfaces.SelectionListItem;

public class SelectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  /**
   * Holds the checked state for every option: bound rows read it, and checkbox events write to it.
   * Being a set, repeated selections of the same item collapse into one.
   */
  private Set<SelectionListItem> selectedItemSet;
  private final ArrayList<SelectionListItem> options;
  private final SelectionMode selectionMode;
  private CompositeDisposable compositeDisposable = new CompositeDisposable();
  private String selectAllText = "";
  /**
   * The position of the item last checked in SINGLE mode, so that row can be redrawn unchecked
   * when another item is picked. It is NO_POSITION until the first check.
   */
  private int lastSelectedPositionSingleSelection = RecyclerView.NO_POSITION;

  public SelectionListAdapter(SelectionMode selectionMode, ArrayList<SelectionListItem> options, Collection<SelectionListItem> selectedOptions) {
    this.selectionMode = selectionMode;
    this.options = options;
    // Copied into a new HashSet, so later changes don't reach the caller's collection. The options
    // list, by contrast, is kept by reference.
    selectedItemSet = new HashSet<>(selectedOptions);
  }

  public ArrayList<SelectionListItem> getSelected() {
    ArrayList<SelectionListItem> results = new ArrayList<>(selectedItemSet);
    // A HashSet has no stable order, so results are sorted by SelectionListItem's natural
    // ordering.
    Collections.sort(results);
    return results;
  }

  public void setSelectAllText(@NonNull String selectAllText) {
    this.selectAllText = selectAllText;
    if (selectionMode == SelectionMode.MULTIPLE) {
      notifyItemChanged(0);
    }
  }

  private interface ItemViewType {
    int ITEM = 0;
    int SELECT_ALL = 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (selectionMode == SelectionMode.MULTIPLE && position == 0) {
      return ItemViewType.SELECT_ALL;
    } else {
      return ItemViewType.ITEM;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selection_list_item, parent, false);

    ViewHolder holder;
    // Both kinds of row inflate the same layout. Only the holder type decides how a row behaves.
    if (viewType == ItemViewType.SELECT_ALL) {
      final SelectAllViewHolder selectAllHolder = new SelectAllViewHolder(view);
      holder = selectAllHolder;

      // checkClicks emits the box's state after the click. Checking it selects every option, and
      // unchecking it clears the whole set.
      compositeDisposable.add(selectAllHolder.checkClicks()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(isChecked -> {
            if (isChecked) {
              selectAll();
            } else {
              deselectAll();
            }
          }));
    } else {
      final ItemViewHolder itemHolder = new ItemViewHolder(view);
      holder = itemHolder;

      compositeDisposable.add(itemHolder.checkChanges()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(event -> {
            if (event.isChecked()) {
              // Example: the set is {A} and the user checks B in SINGLE mode. The set is cleared,
              // B is added, and A's stored row is refreshed so it shows unchecked.
              boolean newChoice = selectionMode == SelectionMode.SINGLE && selectedItemSet.size() > 0 && !selectedItemSet.contains(event.getItem());
              if (newChoice) {
                selectedItemSet.clear();
              }
              selectedItemSet.add(event.getItem());
              if (newChoice && lastSelectedPositionSingleSelection != RecyclerView.NO_POSITION) {
                notifyItemChanged(lastSelectedPositionSingleSelection);
              }
              // Recorded after the refresh, so the row redrawn above is the old one and not the
              // new one.
              lastSelectedPositionSingleSelection = itemHolder.getAdapterPosition();
            } else {
              selectedItemSet.remove(event.getItem());
            }
          }));

      // Any click on an item box can change whether every option is selected, so the select-all
      // row is redrawn in MULTIPLE mode.
      compositeDisposable.add(itemHolder.checkClicks()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(ignored -> {
            if (selectionMode == SelectionMode.MULTIPLE) {
              notifyItemChanged(0);
            }
          }));
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ViewHolder) {
      ViewHolder viewHolder = (ViewHolder) holder;
      // A one-row list gets a card background, and otherwise the first and last rows get their own
      // ends. Example: with 3 rows, rows 0, 1 and 2 get start, middle and end backgrounds.
      if (getItemCount() == 1) {
        viewHolder.layout.setBackgroundResource(R.drawable.card_opaque);
      } else if (position == 0) {
        viewHolder.layout.setBackgroundResource(R.drawable.list_item_background_start);
      } else if (position == getItemCount() - 1) {
        viewHolder.layout.setBackgroundResource(R.drawable.list_item_background_end);
      } else {
        viewHolder.layout.setBackgroundResource(R.drawable.list_item_background);
      }
    }

    if (holder instanceof ItemViewHolder) {
      // getItem skips past the select-all row when it is present.
      SelectionListItem item = getItem(position);
      ItemViewHolder itemHolder = (ItemViewHolder) holder;
      itemHolder.setup(item);
    } else if (holder instanceof SelectAllViewHolder) {
      ((SelectAllViewHolder) holder).setup();
    }
  }

  @Override
  public int getItemCount() {
    int size = options.size();
    if (selectionMode == SelectionMode.MULTIPLE) {
      // The extra row is the select-all header.
      ++size;
    }
    return size;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // Disposes every checkbox subscription made in onCreateViewHolder. clear, unlike dispose,
    // keeps the container usable if the adapter is attached again.
    compositeDisposable.clear();
    super.onDetachedFromRecyclerView(recyclerView);
  }

  private SelectionListItem getItem(int position) {
    // Example: in MULTIPLE mode, position 1 maps to options index 0.
    return options.get(selectionMode == SelectionMode.MULTIPLE ? position - 1 : position);
  }

  private void selectAll() {
    selectedItemSet.addAll(options);
    // Every row can change, including the select-all row, so the whole list is redrawn.
    notifyDataSetChanged();
  }

  private void deselectAll() {
    selectedItemSet.clear();
    notifyDataSetChanged();
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layout) LinearLayout layout;
    @BindView(R.id.icon) ImageView iconView;
    @BindView(R.id.text) TextView textView;
    @BindView(R.id.checkbox) CheckBox checkBox;

    public ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.layout)
    void onCellClick() {
      // Tapping anywhere on the row goes through the checkbox, so the same click and change
      // streams fire. A disabled box (the chosen item in SINGLE mode) is left as it is.
      if (checkBox.isEnabled()) {
        checkBox.performClick();
      }
    }
  }

  class SelectAllViewHolder extends ViewHolder {

    public SelectAllViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // The select-all row shows text and a checkbox but no icon.
      iconView.setVisibility(View.GONE);
    }

    public void setup() {
      textView.setText(selectAllText);
      // The box is checked only when every option is in the set.
      checkBox.setChecked(selectedItemSet.containsAll(options));
    }

    public Observable<Boolean> checkClicks() {
      return RxView.clicks(checkBox).map(ignored -> checkBox.isChecked());
    }
  }

  class ItemViewHolder extends ViewHolder {
    private SelectionListItem item;
    private Context context;

    public ItemViewHolder(View itemView) {
      super(itemView);
      context = itemView.getContext();
    }

    public void setup(SelectionListItem item) {
      // Stored so that change events from this box report the item now bound, because holders are
      // reused for different positions.
      this.item = item;

      // Setup the image
      if (item.getIconDrawableResId() != null) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageResource(item.getIconDrawableResId());
      } else {
        iconView.setVisibility(View.GONE);
      }

      // Setup the text
      textView.setText(item.getLocalisedName(context));

      // Setup if its selected
      checkBox.setChecked(selectedItemSet.contains(item));
    }

    public SelectionListItem getItem() {
      return item;
    }

    public Observable<CheckChangeEvent> checkChanges() {
      return RxCompoundButton.checkedChanges(checkBox)
          .doOnNext(isChecked -> {
            if (selectionMode == SelectionMode.SINGLE) {
              // A checked box is disabled in SINGLE mode, so tapping the chosen item cannot leave
              // nothing selected. The box is enabled again once it turns unchecked.
              checkBox.setEnabled(!isChecked);
            }
          })
          .map(isChecked -> new CheckChangeEvent(isChecked, item));
    }

    public Observable<Object> checkClicks() {
      return RxView.clicks(checkBox);
    }
  }
}
