/*
 * Dagger injector for FaqListFrag, with a nested factory interface that builds such injectors.
 */
package uk.co.zalmeto.app.vertical.faq.contract;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.faq.FaqListFrag;

public interface FaqListContract extends AndroidInjector<FaqListFrag> {
    interface FaqListBinder extends AndroidInjector.Factory<FaqListFrag> {
    }
}
