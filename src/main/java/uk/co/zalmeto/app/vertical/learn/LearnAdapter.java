/*
 * Shows content pages in a RecyclerView, with the first row as a featured card and every later row
 * as a compact card. getItemViewType picks the row kind from the position, and onCreateViewHolder
 * inflates the matching layout and holder. onBindViewHolder then hands the holder to the bind
 * method for its kind, which fills the text and labels and loads the thumbnail through the
 * ImageLoader. When a row is tapped, its holder reads the page from the shared list at its current
 * adapter position and passes it to the OnPageClickListener.
 */
package uk.co.zalmeto.app.vertical.learn;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.utils.image.ImageLoader;
import uk.co.zalmeto.app.vertical.entities.ContentPage;

public class LearnAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ImageLoader imageLoader;
    /**
     * Held by reference and indexed directly by position in both binding and click handling, so
     * its order decides which page is featured.
     */
    private final List<ContentPage> pages;
    private final OnPageClickListener listener;

    public LearnAdapter(ImageLoader imageLoader, List<ContentPage> pages, OnPageClickListener listener) {
        this.imageLoader = imageLoader;
        this.pages = pages;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast matches because onCreateViewHolder built this holder class for the same type
        // value that getItemViewType returned.
        switch (holder.getItemViewType()) {
            case ViewHolderType.FEATURED:
                bindFeaturedViewHolder((FeaturedViewHolder) holder, position);
                break;

            case ViewHolderType.NORMAL:
                bindNormalViewHolder((NormalViewHolder) holder, position);
                break;

            default:
                // Only FEATURED and NORMAL are ever returned by getItemViewType, so this is
                // reached only if that mapping gains a new value without a matching case here.
                throw new IllegalStateException("Never happen case");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case ViewHolderType.FEATURED:
                // attachToRoot is false because RecyclerView attaches the row itself; the parent
                // is passed only so layout params from the XML are applied.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learn_featured, parent, false);
                holder = new FeaturedViewHolder(view, listener);

                break;

            case ViewHolderType.NORMAL:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_learn_normal, parent, false);
                holder = new NormalViewHolder(view, listener);

                break;

            default:
                throw new IllegalStateException("Never happen case");
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is featured: with three pages, positions 0, 1 and 2 give FEATURED,
        // NORMAL and NORMAL.
        return position == 0 ? ViewHolderType.FEATURED : ViewHolderType.NORMAL;
    }

    private void bindFeaturedViewHolder(FeaturedViewHolder holder, int position) {
        ContentPage content = pages.get(position);
        holder.videoLength.setText(content.getDuration());
        holder.itemContent.setText(content.getIntroduction());

        // The title view is made visible and filled only when the page has a title.
        if (content.getTitle() != null) {
            holder.itemTitle.setVisibility(View.VISIBLE);
            holder.itemTitle.setText(content.getTitle());
        }

        // The featured label and the play icon both follow the video flag; articles hide the icon
        // with GONE, so it takes no space.
        if (content.getVideoArticle()) {
            holder.featuredName.setText(holder.featuredName.getContext().getString(R.string.learn_title_featured_video));
            holder.videoPlayButton.setVisibility(View.VISIBLE);
        } else {
            holder.featuredName.setText(holder.featuredName.getContext().getString(R.string.learn_title_featured_article));
            holder.videoPlayButton.setVisibility(View.GONE);
        }

        // The featured image uses fit-center scaling, while normal rows use center-crop.
        imageLoader.loadFitCenter(content.getThumbnailImage(), holder.videoImage);
    }

    private void bindNormalViewHolder(NormalViewHolder holder, int position) {
        ContentPage content = pages.get(position);
        imageLoader.loadCenterCrop(content.getThumbnailImage(), holder.itemImage);
        holder.itemTitle.setText(content.getTitle());
        holder.itemDate.setText(content.getPublicationDate());

        holder.itemDuration.setText(content.getDuration());

        if (content.getVideoArticle()) {
            holder.itemType.setText(holder.itemType.getContext().getString(R.string.learn_title_video));
            holder.playButton.setVisibility(View.VISIBLE);
        } else {
            holder.itemType.setText(holder.itemType.getContext().getString(R.string.learn_title_article));
            // INVISIBLE keeps the icon's space, so article rows keep the same layout as video
            // rows, unlike GONE in the featured card.
            holder.playButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Source-only retention: the annotation only lets lint check which ints are passed as view
     * types and is dropped after compilation.
     */
    @IntDef({ViewHolderType.FEATURED, ViewHolderType.NORMAL})
    @Retention(RetentionPolicy.SOURCE)
    private @interface ViewHolderType {
        int FEATURED = 1;
        int NORMAL = 2;
    }

    /**
     * Receives the page of the row that was tapped.
     */
    public interface OnPageClickListener {
        void onPageClick(ContentPage page);
    }

    class FeaturedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView videoImage;
        TextView featuredName;
        TextView videoLength;
        ImageView videoPlayButton;
        TextView itemTitle;
        TextView itemContent;

        private final OnPageClickListener listener;

        FeaturedViewHolder(View itemView, OnPageClickListener listener) {
            super(itemView);
            this.listener = listener;
            videoImage = itemView.findViewById(R.id.videoImage);
            featuredName = itemView.findViewById(R.id.featuredName);
            videoLength = itemView.findViewById(R.id.videoLength);
            videoPlayButton = itemView.findViewById(R.id.videoPlayButton);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            itemContent = itemView.findViewById(R.id.itemContent);

            // The click is registered on the learnItem child rather than on the whole itemView, so
            // only taps inside that view open the page.
            itemView.findViewById(R.id.learnItem).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION occurs when the row has been removed or the layout is not yet updated;
            // returning early avoids indexing pages with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ContentPage contentPage = pages.get(getAdapterPosition());
            listener.onPageClick(contentPage);
        }
    }

    class NormalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView itemImage;
        TextView itemTitle;
        TextView itemType;
        TextView itemDuration;
        TextView itemDate;
        ImageView playButton;
        private final OnPageClickListener listener;

        public NormalViewHolder(View itemView, OnPageClickListener listener) {
            super(itemView);
            this.listener = listener;
            itemImage = itemView.findViewById(R.id.itemImage);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            itemType = itemView.findViewById(R.id.itemType);
            itemDuration = itemView.findViewById(R.id.itemDuration);
            itemDate = itemView.findViewById(R.id.itemDate);
            playButton = itemView.findViewById(R.id.playButton);

            itemView.findViewById(R.id.learnItem).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Same guard as in the featured holder: taps on a row without a current adapter
            // position are ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            ContentPage contentPage = pages.get(getAdapterPosition());
            listener.onPageClick(contentPage);
        }
    }
}
