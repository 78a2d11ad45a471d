/*
 * Dagger Android injector for ContactUsFrag, with a nested factory interface that builds it.
 */
package uk.co.zalmeto.app.di;

import dagger.android.AndroidInjector;

import uk.co.zalmeto.app.vertical.contact.ContactUsFrag;

public interface ContactUsFragInjector extends AndroidInjector<ContactUsFrag> {
    interface Builder extends AndroidInjector.Factory<ContactUsFrag> {}
}
