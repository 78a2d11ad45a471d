/*
 * Builds the rows of an alert detail list from one AlertDetailPresenter: a header row, one row per
 * detail entry, a what-to-do row and, when contact-us is available, a contact-us row. setState
 * stores the presenter and triggers a full rebind, and every other method reads from it.
 * getItemCount and getItemViewType work out the row layout, onCreateViewHolder inflates a
 * data-binding layout for each numeric type, and onBindViewHolder picks what to bind by holder
 * class. setState must run before the RecyclerView asks for a count, because getItemCount reads
 * the presenter without a null check.
 */
package uk.co.zalmeto.app.alerts.detail;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.zalmeto.app.binding.RowAlertContactUsBinding;
import uk.co.zalmeto.app.binding.RowAlertHeaderBinding;
import uk.co.zalmeto.app.binding.RowAlertSectionBinding;
import uk.co.zalmeto.app.binding.RowAlertWhatToDoBinding;
import uk.co.zalmeto.app.vertical.score.content.UnknownViewHolder;

class AlertsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null until setState is called; it is the single source for the count, the row types and the
     * bound data.
     */
    private AlertDetailPresenter viewState;

    @Override
    public int getItemCount() {
        // With no header the list is empty, even when details exist.
        if (viewState.getHeader() != null) {
            // Header plus details plus the what-to-do row, e.g. 3 details give 1 + 3 + 1 = 5, or 6
            // with contact-us.
            int count = 1 + viewState.getDetails().size() + 1;
            if (viewState.isContactUsAvailable()) return count + 1;
            return count;
        } else {
            return 0;
        }
    }

    // Header row first, then detail rows, then the what-to-do row and an optional contact-us row
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        } else if (position == getItemCount() - 1 - 1 && viewState.isContactUsAvailable()) {
            return 3;
        } else if (position == getItemCount() - 1) {
            if (viewState.isContactUsAvailable()) return 4;
            return 3;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, not the view type, so an UnknownViewHolder is left
        // unbound. Detail rows use position - 1 because the header takes position 0.
        if (holder instanceof OverviewHolder) {
            ((OverviewHolder) holder).bind(viewState.getHeader());
        } else if (holder instanceof AccountHolder) {
            ((AccountHolder) holder).bind((AlertDetailPresenter.DetailRow) viewState.getDetails().get(position - 1));
        } else if (holder instanceof LinksHolder) {
            ((LinksHolder) holder).bind(viewState.getMarker());
        } else if (holder instanceof SummaryHolder) {
            ((SummaryHolder) holder).bind(viewState);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // These cases must match the numbers returned by getItemViewType; any other type gets a
        // bare empty View.
        switch (viewType) {
            case 1: {
                // attachToParent is false because the RecyclerView adds the row view to the parent
                // itself.
                RowAlertHeaderBinding binding = RowAlertHeaderBinding
                        .inflate(inflater, parent, false);
                holder = new OverviewHolder(binding);
                break;
            }
            case 2: {
                RowAlertSectionBinding binding = RowAlertSectionBinding
                        .inflate(inflater, parent, false);
                holder = new AccountHolder(binding);
                break;
            }
            case 3: {
                RowAlertWhatToDoBinding binding = RowAlertWhatToDoBinding
                        .inflate(inflater, parent, false);
                holder = new LinksHolder(binding);
                break;
            }
            case 4: {
                RowAlertContactUsBinding binding = RowAlertContactUsBinding
                        .inflate(inflater, parent, false);
                holder = new SummaryHolder(binding);
                break;
            }
            default: {
                holder = new UnknownViewHolder(new View(parent.getContext()));
                break;
            }
        }
        return holder;
    }

    void setState(AlertDetailPresenter state) {
        viewState = state;
        // The number of rows and their types may change with a new presenter, so the whole list is
        // invalidated.
        notifyDataSetChanged();
    }

    /**
     * Shows the alert header at position 0.
     */
    private static class OverviewHolder extends RecyclerView.ViewHolder {
        private RowAlertHeaderBinding binding;

        OverviewHolder(RowAlertHeaderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        void bind(AlertDetailPresenter.EventHeader header) {
            binding.setAlertHeader(header);
        }
    }

    /**
     * Shows one detail entry; one holder is created per detail row.
     */
    private static class AccountHolder extends RecyclerView.ViewHolder {
        private RowAlertSectionBinding binding;

        AccountHolder(RowAlertSectionBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        void bind(AlertDetailPresenter.DetailRow presenter) {
            binding.setSection(presenter);
        }
    }

    /**
     * Shows the what-to-do text, bound from the presenter's marker.
     */
    private static class LinksHolder extends RecyclerView.ViewHolder {
        private RowAlertWhatToDoBinding binding;

        LinksHolder(RowAlertWhatToDoBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Set once per holder when it is created, not on each bind, so links inside the
            // what-to-do text respond to taps.
            binding.whatToDoText.setMovementMethod(new LinkMovementMethod());
        }

        void bind(AlertDetailPresenter.Marker presenter) {
            binding.setWhatToDoViewModel(presenter);
        }
    }

    /**
     * Binds the whole presenter, not a single row model, to the contact-us layout.
     */
    private static class SummaryHolder extends RecyclerView.ViewHolder {
        private RowAlertContactUsBinding binding;

        SummaryHolder(RowAlertContactUsBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        void bind(AlertDetailPresenter presenter) {
            binding.setContact(presenter);
        }
    }
}
