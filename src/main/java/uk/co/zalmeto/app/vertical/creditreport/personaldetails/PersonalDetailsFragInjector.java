/*
 * Sets a PersonalDetailsFrag's presenter field from a static method; the empty public constructor
 * does no setup.
 */
package uk.co.zalmeto.app.vertical.creditreport.personaldetails;

public final class PersonalDetailsFragInjector {

    public PersonalDetailsFragInjector()
    {

    }

    public static void injectViewModel(PersonalDetailsFrag frag, PersonalDetailsPresenter presenter)
    {
        frag.personalDetailsPresenter = presenter;
    }
}
