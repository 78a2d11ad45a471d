/*
 * Feeds a RecyclerView a header row, then every string of every section in order, then a footer
 * row. toItemPosition maps adapter positions to rows. getItemViewType picks a type from a row's
 * place within its section, and onCreateViewHolder turns that type into a SectionStyle with the
 * matching background. onBindViewHolder then fills the holder with the row text, its ItemPosition
 * and the presenter. Every holder gets that presenter as its listener, and it may be null.
 */
package uk.co.zalmeto.app.vertical.more;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.binding.LogoutRowBinding;
import uk.co.zalmeto.app.binding.RowMoreHeaderBinding;
import uk.co.zalmeto.app.binding.RowMoreSectionBinding;

public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The header uses 1, the footer 6 and section rows 2 to 5 from SectionStyle; all six must stay
     * distinct for onCreateViewHolder to tell them apart.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 6;

    /**
     * Starts empty, so the count is 2 (header and footer only) until setSections is called.
     */
    private List<SectionRows> sections = new ArrayList<>();
    private Context context;

    @Nullable
    private MorePresenter listener;

    SectionAdapter(@Nullable MorePresenter listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * Stores the caller's list itself and rebinds everything, since positions and view types of
     * all rows may shift.
     */
    void setSections(List<SectionRows> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (SectionRows section : sections) {
            count += section.getItems().size();
        }
        // +2 for the header and footer rows
        return count + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Starts as the header type. A mapped ItemPosition means a section row; otherwise any
        // position other than 0 is the footer.
        int type = 1;
        ItemPosition sectionItemPosition = toItemPosition(position);
        if (sectionItemPosition != null) {
            SectionRows section = sections.get(sectionItemPosition.getSection());
            // A one-row section gets TYPE_ONLY before the first/last checks run. With sections [a,
            // b, c] and [d], positions 1 to 4 get TOP, MIDDLE, BOTTOM and ONLY, and position 5 is
            // the footer.
            if (section.getItems().size() == 1) {
                type = SectionStyle.TYPE_ONLY;
            } else if (sectionItemPosition.getItem() == 0) {
                type = SectionStyle.TYPE_TOP;
            } else if (sectionItemPosition.getItem() == section.getItems().size() - 1) {
                type = SectionStyle.TYPE_BOTTOM;
            } else {
                type = SectionStyle.TYPE_MIDDLE;
            }
        } else if (position != 0) {
            type = TYPE_FOOTER;
        }
        return type;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class, not view type. An item holder whose position no longer
        // maps to a section row is left as it was.
        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).bind(listener);
        } else if (holder instanceof ItemHolder) {
            ItemHolder itemHolder = (ItemHolder) holder;
            ItemPosition itemPosition = toItemPosition(position);
            if (itemPosition != null) {
                itemHolder.bind(getRowText(itemPosition), itemPosition, listener);
            }
        } else if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).bind(listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        LayoutInflater vi = LayoutInflater.from(parent.getContext());
        // Any type other than header or footer becomes a section row; SectionStyle.create gives an
        // unknown type no background and every flag false.
        if (viewType == TYPE_HEADER) {
            RowMoreHeaderBinding binding = RowMoreHeaderBinding.inflate(vi, parent, false);
            vh = new HeaderHolder(binding);
        } else if (viewType == TYPE_FOOTER) {
            LogoutRowBinding binding = LogoutRowBinding.inflate(vi, parent, false);
            vh = new FooterHolder(binding);
        } else {
            RowMoreSectionBinding binding = RowMoreSectionBinding.inflate(vi, parent, false);
            // The style is fixed once per holder at creation because the view type already decides
            // it; rebinding only changes text, position and listener.
            vh = new ItemHolder(binding, SectionStyle.create(viewType, context.getResources(), context.getTheme()));
        }
        return vh;
    }

    /**
     * Expects indexes produced by toItemPosition, so both are in range for the current sections.
     */
    private String getRowText(ItemPosition position) {
        return sections.get(position.getSection()).getItems().get(position.getItem());
    }

    // Maps an adapter position to a section/row pair by walking all sections
    // null for the header (first position) and for the footer
    private ItemPosition toItemPosition(int position) {
        // Counts rows section by section, so the cost grows with the position. With sections of 3
        // and 1 rows, position 4 gives searched 3, which maps to section 1, row 0. Position 5 runs
        // past every row and returns null.
        int searched = position - 1; // -1 due to header
        if (searched < 0) {
            return null;
        }
        int i = 0;
        for (int s = 0; s < sections.size(); s++) {
            SectionRows section = sections.get(s);
            for (int r = 0; r < section.getItems().size(); r++) {
                if (i == searched) {
                    return new ItemPosition(s, r);
                }
                i++;
            }
        }
        return null;
    }

    /**
     * Visual settings for a section row by its place in the section. A top row rounds its top. A
     * bottom row draws separators above and below. A middle row draws one below. A single row
     * draws one above and rounds its top.
     */
    public static class SectionStyle {
        /**
         * These values double as adapter view types and must not collide with the header (1) or
         * footer (6) types.
         */
        private static final int TYPE_ONLY = 5;
        private static final int TYPE_BOTTOM = 3;
        private static final int TYPE_MIDDLE = 4;
        private static final int TYPE_TOP = 2;

        /**
         * Public fields read by the row binding after ItemHolder passes the style through
         * setSectionAction.
         */
        public boolean separatorTop, roundedTop, separatorBottom;
        @Nullable
        public Drawable background;

        private SectionStyle(boolean separatorTop,
                             boolean roundedTop,
                             @Nullable Drawable background,
                             boolean separatorBottom) {
            this.separatorTop = separatorTop;
            this.roundedTop = roundedTop;
            this.background = background;
            this.separatorBottom = separatorBottom;
        }

        /**
         * Loads the background with the given theme so theme attributes inside the drawable
         * resolve.
         */
        public static SectionStyle create(int viewType, Resources res, Resources.Theme theme) {
            boolean separatorTop = false, separatorBottom = false, roundedTop = false;
            @Nullable Drawable background = null;

            if (viewType == TYPE_TOP) {
                roundedTop = true;
                background = res.getDrawable(R.drawable.top_section_row_background, theme);
            } else if (viewType == TYPE_BOTTOM) {
                background = res.getDrawable(R.drawable.bottom_section_row_background, theme);
                separatorTop = true;
                separatorBottom = true;
            } else if (viewType == TYPE_MIDDLE) {
                background = res.getDrawable(R.drawable.middle_section_row_background, theme);
                separatorBottom = true;
            } else if (viewType == TYPE_ONLY) {
                separatorTop = true;
                roundedTop = true;
                background = res.getDrawable(R.drawable.only_section_row_background, theme);
            }

            return new SectionStyle(separatorTop, roundedTop, background, separatorBottom);
        }
    }

    /**
     * Applies its style once at creation; bind then swaps the title, position and listener on
     * every reuse.
     */
    private class ItemHolder extends RecyclerView.ViewHolder {
        private RowMoreSectionBinding binding;

        ItemHolder(RowMoreSectionBinding binding, SectionStyle style) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.setSectionAction(style);
        }

        void bind(String string, ItemPosition position, @Nullable MorePresenter listener) {
            binding.setSectionTitle(string);
            binding.setSectionItem(position);
            binding.setSectionModel(listener);
        }
    }

    /**
     * Logout row at the last position, bound with the presenter as its item.
     */
    private class FooterHolder extends RecyclerView.ViewHolder {
        private LogoutRowBinding binding;

        FooterHolder(LogoutRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(@Nullable MorePresenter listener) {
            binding.setItem(listener);
        }
    }

    /**
     * Row at position 0, bound with the presenter as its header model.
     */
    private class HeaderHolder extends RecyclerView.ViewHolder {
        private RowMoreHeaderBinding binding;

        HeaderHolder(RowMoreHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(@Nullable MorePresenter listener) {
            binding.setHeaderModel(listener);
        }
    }
}
