/*
 * Dagger injector for FaqAnswerFrag, with a nested factory interface that builds such injectors.
 */
package uk.co.zalmeto.app.vertical.faq.contract;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.faq.FaqAnswerFrag;

public interface FaqAnswerContract extends AndroidInjector<FaqAnswerFrag> {
    interface FaqAnswerBinder extends AndroidInjector.Factory<FaqAnswerFrag> {
    }
}
