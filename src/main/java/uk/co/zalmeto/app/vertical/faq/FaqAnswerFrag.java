/*
 * Shows a single FAQ answer by inflating frag_faq_answer through data binding. When navigation
 * arguments are present, it fills the heading and description from them.
 */
package uk.co.zalmeto.app.vertical.faq;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import net.intellectsoft.experian.R;

import uk.co.zalmeto.app.binding.ScrollTextBinding;
import uk.co.zalmeto.app.utils.base.BaseMvpFragment;
import uk.co.zalmeto.app.utils.base.view.BasePresenter;
import uk.co.zalmeto.app.utils.base.view.SimplePresenter;
import uk.co.zalmeto.app.utils.base.view.View2;

public class FaqAnswerFrag extends BaseMvpFragment implements View2 {
   @Override
   protected BasePresenter getPresenter() {
      // A new SimplePresenter is returned on each call.
      return new SimplePresenter();
   }

   @Override
   protected View2 getView2() {
      return null;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      ScrollTextBinding binding = DataBindingUtil.inflate(inflater, R.layout.frag_faq_answer, container, false);
      // Without arguments the binding keeps its heading and description unset, and the screen
      // still inflates.
      if(this.getArguments() != null) {
         // The question goes to the heading and the answer to the description.
         binding.setHeading(FaqAnswerFragArgs.fromBundle(this.getArguments()).getQuestion());
         binding.setDescription(FaqAnswerFragArgs.fromBundle(this.getArguments()).getAnswer());
      }

      // LinkMovementMethod makes link spans in titleText respond to taps. Without it they are
      // drawn but do nothing.
      binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
      return binding.getRoot();
   }

   @Override
   public String getCurrentQuery() {
      // Returns the same fixed "FAQs" string as FaqListFrag.
      return "FAQs";
   }
}
