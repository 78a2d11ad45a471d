/*
 * Lists FAQ items in a RecyclerView and navigates onward when one is opened. The fragment copies
 * any requested topic id from its arguments into FaqListPresenter.pendingTopic and attaches itself
 * as the presenter's view. It asks the presenter to load only while the adapter is empty, and the
 * presenter then calls showItems and openItem back. The adapter outlives view recreation, so items
 * already loaded are reused.
 */
package uk.co.zalmeto.app.vertical.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import uk.co.zalmeto.app.binding.FaqListBinding;
import uk.co.zalmeto.app.binding.RowFaqItemBinding;
import uk.co.zalmeto.app.deeplink.NavigationExtensionsKt;
import uk.co.zalmeto.app.utils.base.BaseMvpFragment;
import uk.co.zalmeto.app.utils.base.view.View2;
import uk.co.zalmeto.app.utils.content.model.FaqItem;

public class FaqListFrag extends BaseMvpFragment implements FaqListView {
   @Inject
   FaqListPresenter presenter;
   /**
    * Created on the first onCreateView and kept afterwards, so it holds its items across view
    * rebuilds.
    */
   private FaqListFrag.FaqAdapter adapter;

   private String getRequestedTopic() {
      // Returns null when there are no arguments, which the presenter treats as no topic to open.
      return this.getArguments() != null ? FaqListFragArgs.fromBundle(this.getArguments()).getItemId() : null;
   }

   @Override
   public View2 getView2() {
      this.asView();
      return this;
   }

   @Override
   public FaqListPresenter getPresenter() {
      return this.presenter;
   }

   @Override
   public void showItems(List<FaqItem> items) {
      this.adapter.setItems(items);
   }

   @Override
   public void openItem(FaqItem item) {
      // The question and answer text travel as navigation arguments to the next destination.
      NavigationExtensionsKt.go(this, FaqListFragDirections.ActionFactory.createAction(item.getQuestionText(), item.getAnswerText()));
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      FaqListBinding binding = FaqListBinding.inflate(inflater, container, false);
      // Set before onViewCreated calls load, so the topic is already in place when results arrive.
      this.presenter.pendingTopic = this.getRequestedTopic();
      binding.setFaq(this.presenter);
      binding.faqList.setHasFixedSize(true);
      binding.faqList.setLayoutManager(new LinearLayoutManager(container.getContext()));
      if(this.adapter == null) {
         this.adapter = new FaqListFrag.FaqAdapter();
      }

      binding.faqList.setAdapter(this.adapter);
      return binding.getRoot();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      this.presenter.attach(this);
      // An empty adapter triggers load. This happens on first display, and again whenever an
      // earlier load produced no items or failed.
      if(this.adapter.getItemCount() == 0) {
         this.presenter.load();
      }

   }

   public FaqListView asView() {
      return this;
   }

   @Override
   public String getCurrentQuery() {
      return "FAQs";
   }

   private class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
      private List<FaqItem> items;

      public FaqAdapter() {
         this.items = new ArrayList<>();
      }

      @Override
      public int getItemCount() {
         return this.items.size();
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         ((FaqListFrag.ItemViewHolder)holder).bind(this.items.get(position));
         // Tags each row with its position; for example, position 3 gets "row_3".
         holder.itemView.setTag("row_" + position);
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         RowFaqItemBinding binding = RowFaqItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
         return new FaqListFrag.ItemViewHolder(binding, binding.getRoot());
      }

      void setItems(List<FaqItem> items) {
         // The list reference is stored as given, and notifyDataSetChanged rebinds every row.
         this.items = items;
         this.notifyDataSetChanged();
      }
   }

   /**
    * It is non-static so that bind can reach the enclosing fragment's presenter.
    */
   private class ItemViewHolder extends RecyclerView.ViewHolder {
      private RowFaqItemBinding binding;

      public ItemViewHolder(RowFaqItemBinding binding, View itemView) {
         super(itemView);
         this.binding = binding;
      }

      public void bind(FaqItem item) {
         this.binding.setItem(item);
         // The row binding receives the presenter as well as the item.
         this.binding.setFaq(FaqListFrag.this.presenter);
      }
   }
}
