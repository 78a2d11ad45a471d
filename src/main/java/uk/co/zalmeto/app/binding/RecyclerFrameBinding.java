/*
 * Abstract binding base for a layout with a RecyclerView inside a FrameLayout container, holding
 * the ItemListViewModel that a subclass binds; it declares no setter of its own.
 */
package uk.co.zalmeto.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.co.zalmeto.app.itemlist.ItemListViewModel;

public abstract class RecyclerFrameBinding
  extends ViewDataBinding
{
  public final FrameLayout container;
  protected ItemListViewModel model;
  public final RecyclerView recyclerView;
  
  protected RecyclerFrameBinding(Object paramObject, View paramView, int paramInt, RecyclerView paramRecyclerView, FrameLayout paramFrameLayout)
  {
    super(paramObject, paramView, paramInt);
    this.recyclerView = paramRecyclerView;
    this.container = paramFrameLayout;
  }
}
